package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import calls.Host;
import calls.Toasts;

import com.app.core.AppStart;
import com.app.model.ShareB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * U3: the router maps the app's address schemes to screens: url:// and urls:// to the web page
 * (signed in or not), http to the web page, tel: to the dialer.
 */
@RunWith(RobolectricTestRunner.class)
public class UrlSchemeTest {
    @Test
    public void schemesOpenTheirScreens() {
        List<String> pages = new ArrayList<>();
        BaseUrlRouterActivity router = new AppStart.Router() {
            @Override
            public void openWebPage(String url, boolean login) {
                pages.add((login ? "login " : "") + url);
            }
        };
        AppStart.start("http://127.0.0.1:1", router);
        Host host = Robolectric.buildActivity(Host.class).setup().get();

        router.openUrl("url://h5.example/help");
        router.openUrl("urls://h5.example/task");
        router.openUrl("https://h5.example/rules");
        assertEquals(List.of("login url://h5.example/help", "urls://h5.example/task", "https://h5.example/rules"), pages);

        router.openUrl("tel:10086");
        Intent dial = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());
    }

    /**
     * What the router can't read opens nothing: an unknown scheme shows its "unrecognised" toast,
     * an app:// address of no known page or with broken parameters is not handled, a link the
     * web page can't parse loads as it is, an empty one is ignored.
     */
    @Test
    public void unknownAndMalformedAddressesOpenNothing() {
        List<String> opened = new ArrayList<>();
        BaseUrlRouterActivity router = new AppStart.Router() {
            @Override
            public void openWebPage(String url, boolean login) {
                opened.add(url);
            }

            @Override
            public void shareContent(ShareB share) {
                opened.add("share " + share.url);
            }
        };
        AppStart.start("http://127.0.0.1:1", router);
        Host host = Robolectric.buildActivity(Host.class).setup().get();

        router.openUrl("ftp://h5.example/file");
        assertTrue(Toasts.shown("无法识别的地址"));
        assertFalse(router.handleAppScheme("app://no/such/page", "{}", null));
        assertFalse(router.handleAppScheme("app://share/", "not json", null));
        assertFalse(router.interceptUrl(null));
        assertFalse(router.interceptUrl("https://h5.example/pay?payment_type=unionpay&order_id=1"));
        assertTrue(opened.isEmpty());
        assertNull(shadowOf(host).getNextStartedActivity());

        router.openUrl("");
        assertFalse(host.isFinishing());
    }
}
