package app.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import calls.Host;

import com.app.core.AppStart;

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
}
