package testsupport;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import app.analytics.ApiFacade;
import app.analytics.ServiceFactory;
import app.chat.push.MessageListener;
import app.chat.push.SubscriberEntry;
import app.chat.push.WsMessageHandler;
import app.image.BasePresenter;
import appinfo.AppBuildInfo;

import com.app.core.Waits;
import com.app.model.AppConfig;
import com.app.model.BaseRuntimeData;
import com.app.model.RuntimeData;
import com.app.util.SPManager;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.ClientConfigP;
import com.app.model.protocol.bean.SmsToken;
import com.app.model.protocol.bean.User;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import standin.server.StandInServer;

/**
 * The app under Robolectric, talking to the stand-in server, with a user signed in. A test calls
 * {@code User me = SignedIn.user();} (in a Robolectric test, after the application is created, e.g.
 * first thing in the test or its {@code @Before}): the stand-in server is started if it isn't
 * running (once per test JVM; {@code StandInServer.stop()} in a test is fine, the next call starts
 * it again), the app's runtime (as KiwiApplication started it, with the app's router) is pointed
 * at it, then a new phone number
 * signs in through the app's own login calls (the SMS code the stand-in issued, {@code
 * /api/users/login}, which stores the session), completes its profile and loads the client config
 * the way the login page does. {@link #server()} only starts and points; {@link #signIn(String)}
 * signs a given number in and leaves a new user's profile open. Then open a screen with its
 * router intent, e.g. {@code Robolectric.buildActivity(KiwiXxxActivity.class, intent).setup()},
 * and wait for replies with {@code Waits.until(...)}; {@link #toast()} reads the message shown; {@code StandInServer.userId/requests/push}
 * set up and check the server's side.
 */
public final class SignedIn {
    private static final AtomicInteger numbers = new AtomicInteger(1000);
    private static Context lastApp;

    private SignedIn() {
    }

    /** Starts the stand-in server when needed and points the app at it; returns its URL. */
    public static String server() throws Exception {
        String url = StandInServer.start(0);
        Context app = ApplicationProvider.getApplicationContext();
        if (app != lastApp && SPManager.getInstance() != null) {
            // nor does an earlier test's socket, its server gone, keep reconnecting on the main
            // thread through this test's idle
            WsMessageHandler.getInstance().stopConnection();
            // the replies to requests an earlier test left in flight land on its screens before they
            // are let go (a main page's top menus, answered late, drew on no current page)
            java.lang.reflect.Field client = com.app.model.net.HTTPCaller.class.getDeclaredField("client");
            client.setAccessible(true);
            okhttp3.OkHttpClient http = (okhttp3.OkHttpClient) client.get(com.app.model.net.HTTPCaller.Instance());
            long end = System.currentTimeMillis() + 5_000;
            while (http != null && http.dispatcher().runningCallsCount() + http.dispatcher().queuedCallsCount() > 0
                    && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            // nor does the image loader an earlier application made decode for that application's
            // screen density (a picture fitted to this one's window was drawn smaller than it)
            com.bumptech.glide.Glide.tearDown();
            // a new test: the app's SPManager keeps the first test's preferences, so no session
            // carries over from the tests before
            BaseRuntimeData.getInstance().setLoginStatus(false);
            // nor is an earlier test's screen the current one the router starts from
            RuntimeData.getInstance().setCurrentActivity(null);
            // nor does an earlier test's last tap make this test's first one a double tap
            java.lang.reflect.Field lastTap = util.ClickUtil.class.getDeclaredField("lastClickTime");
            lastTap.setAccessible(true);
            lastTap.setLong(null, 0L);
            // nor do the screens an earlier test left open take this test's socket messages: their
            // chat lists, told of a family, reloaded their menus before the sign-in kept its session,
            // were answered with an anonymous one (-100), and signed this test's user out
            java.lang.reflect.Field listeners = SubscriberEntry.class.getDeclaredField("listeners");
            listeners.setAccessible(true);
            for (SubscriberEntry entry : WsMessageHandler.getInstance().subscriberMap.values()) {
                for (Object listener : new java.util.ArrayList<>((java.util.List<?>) listeners.get(entry))) {
                    Object screen = listener instanceof BasePresenter ? ((BasePresenter) listener).getIView() : null;
                    Context owner = screen instanceof androidx.fragment.app.Fragment ? ((androidx.fragment.app.Fragment) screen).getContext()
                            : screen instanceof android.view.View ? ((android.view.View) screen).getContext()
                            : screen instanceof Context ? (Context) screen : null;
                    if (owner != null && owner.getApplicationContext() != app) {
                        entry.removeListener((MessageListener) listener);
                    }
                }
            }
        }
        lastApp = app;
        RuntimeData runtime = RuntimeData.getInstance();
        AppConfig config = runtime.getAppConfig();
        if (!url.equals(runtime.getCurrentServerUrl())) {
            // KiwiApplication started the runtime on the build's server setting
            config.urls = AppBuildInfo.encodeUrls(url);
            ServiceFactory.userApi().init(app, config, BaseRuntimeData.getInstance());
        }
        return url;
    }

    /** A new user signed in with a profile, the client config loaded. */
    public static User user() throws Exception {
        for (int attempt = 1; ; attempt++) {
            User user = signIn(newMobile());
            if (user.isIs_new_user()) {
                User form = new User();
                form.setSex(1);
                form.setNickname("测试" + user.getId());
                form.setAge("25");
                user = await(cb -> ApiFacade.getWishApi().completeProfile(form, null, cb));
                // -100: a late reply to a request an earlier test sent (with its own session, which a
                // restarted server doesn't know) gave the app an anonymous session: sign in again
                if (user.getError() == -100 && attempt < 3) {
                    continue;
                }
                assertEquals(user.getError_reason(), 0, user.getError());
            }
            break;
        }
        ClientConfigP config = await(cb -> ApiFacade.getGiftApi().getClientConfig(cb));
        ServiceFactory.userApi().putStorage("auth_version", config);
        return BaseRuntimeData.getInstance().getUser();
    }

    /** Signs the number in with the SMS code the stand-in issued; returns the login reply. */
    public static User signIn(String mobile) throws Exception {
        server();
        SmsToken token = await(cb -> ApiFacade.getWishApi().requestSmsToken("login", mobile, "86", cb));
        assertEquals(token.getError_reason(), 0, token.getError());
        User user = await(cb -> ApiFacade.getWishApi().loginByMobile(mobile, StandInServer.smsCode(mobile),
                token.getSms_token(), "86", cb));
        assertEquals(user.getError_reason(), 0, user.getError());
        return user;
    }

    /** A phone number no user has signed in with yet. */
    public static String newMobile() {
        return "138" + String.format("%08d", numbers.incrementAndGet());
    }

    /** The text of the latest toast the app showed (its toast layout's message), or null. */
    public static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return null;
        }
        android.widget.TextView text = toast.getView().findViewById(com.app.core.R.id.txt_toast_message);
        return text == null ? null : text.getText().toString();
    }

    /** Sends a request through the app's API and waits for its reply. */
    public static <T> T await(java.util.function.Consumer<RequestDataCallback<T>> request) throws Exception {
        AtomicReference<T> reply = new AtomicReference<>();
        request.accept(new RequestDataCallback<T>() {
            @Override
            public void dataCallback(T result) {
                reply.set(result);
            }
        });
        Waits.until(() -> reply.get() != null);
        return reply.get();
    }
}
