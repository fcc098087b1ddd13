package com.app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.analytics.ApiFacade;
import app.api.AppController;
import app.api.BaseUrlRouterActivity;

import calls.Host;

import com.app.activity.WebActivity;
import com.app.core.Waits;
import com.app.model.form.WebForm;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.PaymentsP;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import standin.server.StandInServer;

import testsupport.SignedIn;

/** A popup:// address opens the server's page in a web dialog, which its close link shuts. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WebViewDialogTest {
    @After
    public void stop() {
        StandInServer.stop();
    }

    @Test
    public void popupLoadsThePageAndClosesOnItsLink() throws Exception {
        SignedIn.user();
        BaseUrlRouterActivity router = ApiFacade.getAppHost();
        Robolectric.buildActivity(Host.class).setup();
        AtomicReference<PaymentsP> order = new AtomicReference<>();
        ApiFacade.getGiftApi().getChannelPayments("3", "p6", "", new RequestDataCallback<PaymentsP>() {
            @Override
            public void dataCallback(PaymentsP result) {
                order.set(result);
            }
        });
        Waits.until(() -> order.get() != null);
        String path = order.get().getUrl().substring(StandInServer.baseUrl().length() + 1);

        router.openUrl("popup://" + path);
        WebViewDialog popup = (WebViewDialog) ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertTrue(shadowOf(popup.webView).getLastLoadedUrl(), shadowOf(popup.webView).getLastLoadedUrl().startsWith(order.get().getUrl()));

        shadowOf(popup.webView).getWebViewClient().shouldOverrideUrlLoading(popup.webView, "app://popup/close");
        assertFalse(popup.isShowing());
    }

    /**
     * The page's script bridge (JsCallback.getClientUrl): a link the page hands over closes the
     * popup and opens through the app's router.
     */
    @Test
    public void scriptBridgeHandsLinksToTheRouter() throws Exception {
        SignedIn.server();
        BaseUrlRouterActivity router = ApiFacade.getAppHost();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        router.openUrl("popup://m/task");
        WebViewDialog popup = (WebViewDialog) ShadowDialog.getLatestDialog();

        WebViewDialog bridge = (WebViewDialog) shadowOf(popup.webView).getJavascriptInterface("JsCallback");
        assertEquals("JsCallback", bridge.getClientUrl("url://m/rules"));
        Waits.until(() -> !popup.isShowing());
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        String url = AppController.getInstance().<WebForm>parseIntentExtra(page).getUrl();
        assertTrue(url, url.startsWith(StandInServer.baseUrl() + "/m/rules"));
    }
}
