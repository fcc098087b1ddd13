package b.e.a.r.m.setting_auth.aboutme;

import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import b.e.a.r.m.setting_auth.R;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.activity.AboutMeAuthBearActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;

/**
 * About us shows the app's version; its two links open the user agreement and the privacy
 * policy pages.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = "com.umeng")
public class AboutUsTest {

    /** The client config before the test: the runtime outlives it. */
    private final Object config = app.api.AppController.getInstance().getObjectOption("auth_version", false);

    @After
    public void stopServer() {
        app.analytics.ServiceFactory.userApi().putStorage("auth_version", config);
        StandInServer.stop();
    }

    @Test
    public void versionAndLinks() throws Exception {
        app.navigation.AppRouter router = ProfileApp.start();
        ProfileApp.signIn("13800000091", "关于用户");

        // the page of the restricted districts (the login's client config says which)
        com.app.model.protocol.ClientConfigP district = new com.app.model.protocol.ClientConfigP();
        district.setIs_auth_block_district(true);
        app.analytics.ServiceFactory.userApi().putStorage("auth_version", district);
        router.toAboutMe();
        AboutMeAuthBearActivity page = ProfileApp.openNext(AboutMeAuthBearActivity.class);
        // the manifest's versionName
        testsupport.Screen.text(page.getWindow().getDecorView(), "V1.0.0");

        TextView links = page.findViewById(R.id.tv_user_privacy_policy);
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class);
        spans[0].onClick(links);
        assertTrue(webPage().startsWith(StandInServer.baseUrl() + "/m/product_channels/agree?"));
        spans[1].onClick(links);
        assertTrue(webPage().startsWith(StandInServer.baseUrl() + "/m/product_channels/privacy?"));
    }

    /** The address of the web page the router opened (on the server, with the session). */
    private static String webPage() {
        com.app.model.form.WebForm form = app.api.AppController.getInstance().parseIntentExtra(ProfileApp.nextStarted());
        return form.getUrl();
    }
}
