package com.bravatro.kiwi.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.analytics.ApiFacade;
import app.api.AppController;

import calls.Host;

import com.app.activity.WebActivity;
import com.app.core.Waits;
import com.app.model.form.WebForm;
import com.app.model.protocol.bean.Recharge;
import com.app.model.protocol.bean.User;
import com.bravatro.kiwi.R;

import json.JsonUtil;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.activity.KiwiUserDetailActivity;
import k.i.w.i.m.person.MeTabTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

import testsupport.Screen;
import testsupport.SignedIn;
import testsupport.Tap;

/**
 * The web recharge prompt shows the server's text and buttons; a button opens its page through
 * the router and closes the prompt.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WebRechargeDialogTest {
    @After
    public void stop() {
        StandInServer.stop();
    }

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

    /**
     * A user's page (by the profile link the app's lists carry): the gift panel's 充值 shows the server's web
     * recharge prompt, whose button opens the recharge page of the server.
     */
    @Test
    public void giftPanelsRechargeOpensTheRechargePage() throws Exception {
        ProfileApp.start();
        User other = ProfileApp.signIn("13800000076", "小美");
        ProfileApp.signIn("13800000077", "小王");
        ProfileApp.host();
        ApiFacade.getAppHost().openUrl("app://users/profile?user_id=" + other.getId());
        View profile = ProfileApp.openNext(KiwiUserDetailActivity.class).getWindow().getDecorView();
        Screen.text(profile, "小美"); // the page has the user: its buttons act now
        Tap.on(profile, "关注");
        Tap.on(profile, "送礼物");
        Screen.text(profile, "玫瑰"); // the panel's gifts (and its recharge) came
        Tap.on(profile, "充值");

        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof WebRechargeDialog);
        View prompt = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screen.text(prompt, "当前余额0钻石");
        Tap.on(prompt, "去充值");
        WebActivity page = ProfileApp.openNext(WebActivity.class);
        Waits.until(() -> Screen.shows(page.findViewById(com.app.base.R.id.widget_web)));
        android.webkit.WebView web = MeTabTest.webView(page.getWindow().getDecorView());
        Waits.until(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith(StandInServer.baseUrl() + "/m/recharge?"));
    }
}
