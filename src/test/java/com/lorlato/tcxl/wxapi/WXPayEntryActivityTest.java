package com.lorlato.tcxl.wxapi;

import static org.junit.Assert.assertTrue;

import app.analytics.ApiFacade;

import calls.Host;
import calls.SignedIn;

import com.app.core.Waits;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.PaymentsP;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import calls.Toasts;

import java.util.concurrent.atomic.AtomicReference;

import standin.server.StandInServer;
import wxpay.WeChatPayManager;

/**
 * WeChat's answer to a payment reaches the entry activity, which hands it to the payment in
 * progress and closes.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WXPayEntryActivityTest {
    @After
    public void stop() {
        StandInServer.stop();
    }

    @Test
    public void cancelledAnswerIsToldAndTheActivityCloses() throws Exception {
        SignedIn.start("13800000003", ApiFacade.getAppHost());
        Robolectric.buildActivity(Host.class).setup();
        AtomicReference<PaymentsP> order = new AtomicReference<>();
        ApiFacade.getGiftApi().getChannelPayments("1", "p6", "", new RequestDataCallback<PaymentsP>() {
            @Override
            public void dataCallback(PaymentsP result) {
                order.set(result);
            }
        });
        Waits.until(() -> order.get() != null);
        WeChatPayManager.getInstance().pay(order.get());

        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        PayResp answer = new PayResp();
        answer.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(answer);

        assertTrue(Toasts.shown("支付已取消"));
        assertTrue(entry.isFinishing());
    }
}
