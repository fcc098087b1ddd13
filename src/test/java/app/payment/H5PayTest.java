package app.payment;

import static org.junit.Assert.assertTrue;

import app.analytics.ApiFacade;

import calls.Host;
import calls.SignedIn;

import com.app.core.Waits;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.PaymentsP;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import calls.Toasts;

import java.util.concurrent.atomic.AtomicReference;

import standin.server.StandInServer;

/** A web page's "pay with WeChat" link goes to the WeChat SDK with the order the server signs. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class H5PayTest {
    @After
    public void stop() {
        StandInServer.stop();
    }

    @Test
    public void weixinLinkOfAWebOrderEndsUnpaid() throws Exception {
        SignedIn.start("13800000001", ApiFacade.getAppHost());
        Robolectric.buildActivity(Host.class).setup();

        AtomicReference<PaymentsP> order = new AtomicReference<>();
        ApiFacade.getGiftApi().getChannelPayments("3", "p30", "web", new RequestDataCallback<PaymentsP>() {
            @Override
            public void dataCallback(PaymentsP result) {
                order.set(result);
            }
        });
        Waits.until(() -> order.get() != null);
        String page = order.get().getUrl();
        assertTrue(page, page.contains("/pay/orders/"));

        String id = page.substring(page.lastIndexOf('/') + 1);
        assertTrue(ApiFacade.getAppHost().interceptUrl(page + "?payment_type=weixin&order_id=" + id));
        Waits.until(() -> Toasts.shown("支付失败"));
    }
}
