package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.analytics.ApiFacade;

import calls.Host;
import calls.Toasts;

import com.app.activity.WebActivity;
import com.app.model.form.WebForm;
import com.app.model.protocol.bean.User;
import com.bravatro.assemble.activity.MainActivity;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.activity.KiwiReportActivity;
import k.i.w.i.m.report.ReportWidgetKiwi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import testsupport.Screen;
import testsupport.SignedIn;

/**
 * The router maps the app's address schemes to screens: url:// and urls:// to the web page
 * (signed in or not), http to the web page, tel: to the dialer.
 */
@RunWith(RobolectricTestRunner.class)
public class UrlSchemeTest {
    @Test
    public void schemesOpenTheirScreens() throws Exception {
        SignedIn.server();
        BaseUrlRouterActivity router = ApiFacade.getAppHost();
        Host host = Robolectric.buildActivity(Host.class).setup().get();

        List<String> pages = new ArrayList<>();
        for (String url : List.of("url://h5.example/help", "urls://h5.example/task", "https://h5.example/rules")) {
            router.openUrl(url);
            pages.add(webPage(host));
        }
        assertEquals(List.of("http://h5.example/help", "https://h5.example/task", "https://h5.example/rules"), pages);

        router.openUrl("tel:10086");
        Intent dial = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());
    }

    /** A tabbar:// address opens the main page on the tab it names. */
    @Test
    public void tabbarAddressOpensItsTab() throws Exception {
        SignedIn.user();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ApiFacade.getAppHost().openUrl("tabbar://" + MainActivity.TAB_CHAT + "&refresh=1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue(main.isChatTabSelected());
    }

    /**
     * What the router can't read opens no page of its own: an unknown scheme shows its "unrecognised" toast,
     * an app:// address of no known page or with broken parameters goes to the main page, a link the
     * web page can't parse loads as it is, an empty one is ignored.
     */
    @Test
    public void unknownAndMalformedAddressesOpenNothing() throws Exception {
        SignedIn.server();
        BaseUrlRouterActivity router = ApiFacade.getAppHost();
        Host host = Robolectric.buildActivity(Host.class).setup().get();

        router.openUrl("ftp://h5.example/file");
        assertTrue(Toasts.shown("无法识别的地址"));
        assertFalse(router.interceptUrl(null));
        assertFalse(router.interceptUrl("https://h5.example/pay?payment_type=unionpay&order_id=1"));
        assertNull(shadowOf(host).getNextStartedActivity());
        // an app:// address of no known page, or with broken parameters, goes to the main page
        assertTrue(router.handleAppScheme("app://no/such/page", "{}", null));
        assertEquals(MainActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertTrue(router.handleAppScheme("app://share/", "not json", null));
        assertEquals(MainActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        router.openUrl("");
        assertFalse(host.isFinishing());
    }

    /**
     * The chat's anti-fraud tip's link (app://complain, the address the first commit writes for it)
     * opens the report page on the chat's user.
     */
    @Test
    public void complaintLinkOpensTheReportPage() throws Exception {
        User other = SignedIn.user();
        SignedIn.user();
        Robolectric.buildActivity(Host.class).setup();
        ApiFacade.getAppHost().openUrl("app://complain?user_id=" + other.getId());
        KiwiReportActivity report = ProfileApp.openNext(KiwiReportActivity.class);
        ReportWidgetKiwi widget = report.findViewById(k.i.w.i.m.assemble.R.id.widget);
        assertEquals(other.getId(), widget.presenter.form.getUserid());
        Screen.text(report.getWindow().getDecorView(), "骚扰谩骂");
    }

    /** The address of the web page the router has just opened. */
    private static String webPage(Host host) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        return AppController.getInstance().<WebForm>parseIntentExtra(intent).getUrl();
    }
}
