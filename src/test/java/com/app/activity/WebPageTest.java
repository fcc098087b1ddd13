package com.app.activity;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import app.analytics.ApiFacade;
import app.api.BaseUrlRouterActivity;

import calls.Host;

import com.app.core.Waits;
import com.app.model.PayManager;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.PaymentsP;
import com.lorlato.tcxl.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.concurrent.atomic.AtomicReference;

import standin.server.StandInServer;

import testsupport.Screen;
import testsupport.SignedIn;

import wxpay.WeChatPayManager;

/** U1: the in-app web page the router opens loads its page from the server and shows it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WebPageTest {
    @After
    public void stop() {
        StandInServer.stop();
    }

    @Test
    public void webActivityLoadsTheServersPage() throws Exception {
        SignedIn.user();
        BaseUrlRouterActivity router = ApiFacade.getAppHost();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        AtomicReference<PaymentsP> order = new AtomicReference<>();
        ApiFacade.getGiftApi().getChannelPayments("3", "p6", "", new RequestDataCallback<PaymentsP>() {
            @Override
            public void dataCallback(PaymentsP result) {
                order.set(result);
            }
        });
        Waits.until(() -> order.get() != null);

        router.openWebActivity(WebActivity.class, order.get().getUrl(), true);
        Intent intent = shadowOf(host).getNextStartedActivity();
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView web = findWebView(page.getWindow().getDecorView());
        Waits.until(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith(order.get().getUrl()));
        // the page's web area is on screen, with no network-error notice over a good load
        Waits.until(() -> Screen.shows(page.findViewById(com.app.base.R.id.widget_web)));
        assertNull(Screen.find(page.getWindow().getDecorView(), "网络不给力"));
    }

    /**
     * P4: a web page's "pay with WeChat" link goes to WeChat; paid, the page loads the order's
     * result address.
     */
    @Test
    public void paidWebOrderLoadsItsResultPage() throws Exception {
        SignedIn.user();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        AtomicReference<PaymentsP> order = new AtomicReference<>();
        ApiFacade.getGiftApi().getChannelPayments("1", "p6", "", new RequestDataCallback<PaymentsP>() {
            @Override
            public void dataCallback(PaymentsP result) {
                order.set(result);
            }
        });
        Waits.until(() -> order.get() != null);
        String result = order.get().getResult_url();
        String id = result.substring(result.lastIndexOf('/') + 1);

        ApiFacade.getAppHost().openUrl("url://m/recharge");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        WebView web = findWebView(page.getWindow().getDecorView());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                StandInServer.baseUrl() + "/m/recharge?payment_type=weixin&order_id=" + id));
        Waits.until(() -> PayManager.getInstance() == WeChatPayManager.getInstance()
                && result.equals(WeChatPayManager.getInstance().payment.getResult_url()));

        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(paid);
        Waits.until(() -> result.equals(shadowOf(web).getLastLoadedUrl()));
    }

    static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
