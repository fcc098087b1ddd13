package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import calls.Host;

import com.app.core.AppStart;
import com.app.model.BaseRuntimeData;
import com.app.model.RuntimeData;
import com.app.model.form.PayForm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The router's URL dispatch: what a web page's link or a client URL turns into. */
@RunWith(RobolectricTestRunner.class)
public class BaseUrlRouterTest {
    private final List<String> calls = new ArrayList<>();
    private BaseUrlRouterActivity router;

    @Before
    public void startApp() {
        router = new AppStart.Router() {
            @Override
            public boolean payWithWeixinSdk(PayForm form) {
                calls.add("weixin " + form.orderId);
                return true;
            }

            @Override
            public void downloadApk(String url) {
                calls.add("download " + url);
            }
        };
        AppStart.start("http://127.0.0.1:1", router);
    }

    @Test
    public void paymentAndDownloadLinksAreTakenOverAndPlainPagesLoad() {
        assertTrue(router.interceptUrl("https://h5.example/pay?payment_type=weixin&order_id=77"));
        assertTrue(router.interceptUrl("https://h5.example/app.apk?action_type=download"));
        assertFalse(router.interceptUrl("https://h5.example/help"));

        assertEquals("weixin 77", calls.get(0));
        assertEquals("download https://h5.example/app.apk?action_type=download", calls.get(1));
        assertEquals(2, calls.size());
    }

    @Test
    public void loginSuccessSchemeKeepsTheUser() {
        assertTrue(router.handleAppScheme("app://users/login_success", "{\"user_id\":\"42\"}", null));
        assertEquals("42", RuntimeData.getInstance().getUserId());
    }

    /**
     * A page's "back to the app" link closes the web page; the service chat page is kept from a
     * user who isn't signed in.
     */
    @Test
    public void backLinkClosesThePageAndServiceChatWantsSignIn() {
        Host page = Robolectric.buildActivity(Host.class).setup().get();
        BaseRuntimeData.getInstance().setLoginStatus(false);
        assertTrue(router.interceptUrl("https://h5.example/customer_messages/index"));
        assertFalse(page.isFinishing());
        assertTrue(router.interceptUrl("https://h5.example/paid?action_type=back_app"));
        assertTrue(page.isFinishing());
        assertTrue(calls.isEmpty());
    }
}
