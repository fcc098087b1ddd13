package com.app.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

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

import java.lang.reflect.Method;

import k.i.w.i.m.assemble.activity.KiwiEditInfoActivity;
import k.i.w.i.m.assemble.activity.KiwiRelationshipActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.concurrent.atomic.AtomicReference;

import standin.server.StandInServer;

import testsupport.MainPage;
import testsupport.Screen;
import testsupport.SignedIn;
import testsupport.Tap;

import wxpay.WeChatPayManager;

/** The in-app web page the router opens loads its page from the server and shows it; its script's links open through the app. */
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
     * A web page's "pay with WeChat" link goes to WeChat; paid, the page loads the order's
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

    /**
     * The page's script bridge: a page opened from the main page (the Me tab's 密友, the relations page's
     * question mark: the intimacy rules) hands an address to its JsCallback, which opens it.
     */
    @Test
    public void pageScriptOpensAnAppLink() throws Exception {
        SignedIn.user();
        View main = MainPage.open().getWindow().getDecorView();
        Tap.on(main, "我的");
        Tap.on(main, "密友");
        Activity relations = opened(KiwiRelationshipActivity.class);
        View question = relations.findViewById(k.i.w.i.m.assemble.R.id.iv_question);
        assertTrue(Screen.shows(question));
        question.performClick();
        WebActivity page = opened(WebActivity.class);
        WebView web = findWebView(page.getWindow().getDecorView());

        // a page's script reaches only the methods marked for it, on a thread of its own
        Object bridge = shadowOf(web).getJavascriptInterface("JsCallback");
        Method call = bridge.getClass().getMethod("getClientUrl", String.class);
        assertNotNull(call.getAnnotation(JavascriptInterface.class));
        Thread script = new Thread(() -> {
            try {
                call.invoke(bridge, "app://users/edit_profile");
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        script.start();
        script.join();
        Activity editor = opened(KiwiEditInfoActivity.class);
        Screen.text(editor.getWindow().getDecorView(), "我的头像");
    }

    /** The screen the app asks to start next, of that class (those started before it skipped). */
    private static <T extends Activity> T opened(Class<T> type) throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        AtomicReference<Intent> intent = new AtomicReference<>();
        Waits.until(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && type.getName().equals(next.getComponent().getClassName())) {
                intent.set(next);
            }
            return intent.get() != null;
        });
        return Robolectric.buildActivity(type, intent.get()).setup().get();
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
