package com.bravatro.kiwi.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import calls.Host;

import com.app.core.Waits;
import com.app.model.protocol.bean.Recharge;
import com.bravatro.kiwi.R;

import json.JsonUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import calls.Toasts;

import standin.server.StandInServer;

import testsupport.SignedIn;

/**
 * The diamond recharge dialog lists the server's products and channels; a WeChat order goes to
 * the WeChat SDK, which is not on this host, and the payment fails.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RechargeDialogTest {
    @After
    public void stop() {
        StandInServer.stop();
    }

    @Test
    public void diamondOrderThroughWeChatIsNotPaid() throws Exception {
        SignedIn.user();
        Robolectric.buildActivity(Host.class).setup();
        Recharge recharge = JsonUtil.parseObject("{\"type\":\"diamond\",\"content\":\"钻石余额不足，请充值\"}", Recharge.class);

        // a reply of -401 (AppBasePresenter) or the call's recharge button hands this to the router
        app.analytics.ApiFacade.getAppHost().showRechargeDialog(recharge);
        RechargeDialog dialog = (RechargeDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("钻石余额不足，请充值", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());

        // nothing chosen yet: the dialog asks for a choice and sends no order
        dialog.findViewById(R.id.tv_pay).performClick();
        Waits.until(() -> dialog.productAdapter != null);
        assertTrue(Toasts.shown("请选择充值金额和支付方式"));

        RecyclerView products = dialog.findViewById(R.id.rv_products);
        RecyclerView channels = dialog.findViewById(R.id.rv_channels);
        products.measure(0, 0);
        products.layout(0, 0, 1080, 600);
        channels.measure(0, 0);
        channels.layout(0, 0, 1080, 600);
        assertEquals(3, products.getAdapter().getItemCount());
        products.getChildAt(1).performClick();
        channels.getChildAt(0).performClick();
        assertEquals("微信支付", dialog.channelAdapter.getSelectedChannel().getName());

        dialog.findViewById(R.id.tv_pay).performClick();
        Waits.until(() -> Toasts.shown("支付失败"));
        assertFalse(dialog.isShowing());
    }
}
