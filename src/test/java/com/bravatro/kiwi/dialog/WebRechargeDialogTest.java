package com.bravatro.kiwi.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import app.api.AppController;

import calls.Host;

import com.app.activity.WebActivity;
import com.app.model.form.WebForm;
import com.app.model.protocol.bean.Recharge;
import com.bravatro.kiwi.R;

import json.JsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;

import testsupport.SignedIn;

/**
 * P2: the web recharge prompt shows the server's text and buttons; a button opens its page through
 * the router and closes the prompt.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WebRechargeDialogTest {
    @Test
    public void buttonOpensItsRechargePage() throws Exception {
        SignedIn.server();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Recharge recharge = JsonUtil.parseObject("{\"type\":\"web\",\"rechargeNormalWeb\":true,\"content\":\"余额不足\",\"tips\":\"充值<b>送钻石</b>\","
                + "\"buttons\":[{\"content\":\"去充值\",\"client_url\":\"url://m/recharge\"},"
                + "{\"content\":\"取消\",\"client_url\":\"\"}]}", Recharge.class);

        // what the gift panels and the call screen hand to the router
        app.analytics.ApiFacade.getAppHost().openRecharge(recharge);
        WebRechargeDialog dialog = (WebRechargeDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("余额不足", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("充值送钻石", ((TextView) dialog.findViewById(R.id.tv_tip)).getText().toString());
        TextView go = dialog.findViewById(R.id.tv_recharge);
        assertEquals("去充值", go.getText().toString());

        go.performClick();
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        String url = AppController.getInstance().<WebForm>parseIntentExtra(page).getUrl();
        assertTrue(url, url.startsWith(StandInServer.baseUrl() + "/m/recharge"));
        assertFalse(dialog.isShowing());
    }
}
