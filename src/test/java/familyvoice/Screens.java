package familyvoice;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import app.analytics.ApiFacade;
import app.api.BaseUrlRouterActivity;

import com.app.activity.CoreActivity;
import com.app.core.AppStart;
import com.app.core.Waits;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.SmsToken;
import com.app.model.protocol.bean.User;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicReference;

import standin.server.StandInServer;

/** The app against the stand-in server: its runtime started, a user signed in through the app's login, screens opened by the router's intent. */
final class Screens {
    static BaseUrlRouterActivity router;

    private Screens() {
    }

    static void start() throws Exception {
        router = AppStart.router();
        AppStart.start(StandInServer.start(0), router);
    }

    /** Signs in with an SMS code through the app's login calls; the app keeps the session. */
    static User signIn(String mobile) throws Exception {
        AtomicReference<SmsToken> token = new AtomicReference<>();
        ApiFacade.getWishApi().requestSmsToken("login", mobile, "", new RequestDataCallback<SmsToken>() {
            @Override
            public void dataCallback(SmsToken result) {
                token.set(result);
            }
        });
        Waits.until(() -> token.get() != null);
        AtomicReference<User> user = new AtomicReference<>();
        ApiFacade.getWishApi().fetchUser(mobile, StandInServer.smsCode(mobile), token.get().getSms_token(), "",
                new RequestDataCallback<User>() {
                    @Override
                    public void dataCallback(User result) {
                        user.set(result);
                    }
                });
        Waits.until(() -> user.get() != null);
        return user.get();
    }

    /** Runs the main looper, its clock moving on, until a condition holds (replies come from OkHttp's threads). */
    static void until(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; requests " + StandInServer.requests());
            }
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** The text of the app's latest toast (its own toast view). */
    static String toast() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        return toast == null ? null : ((android.widget.TextView) toast.getView().findViewById(com.app.core.R.id.txt_toast_message)).getText().toString();
    }

    /**
     * Opens the activity the router has just asked for, with the router's intent. Umeng's
     * MobclickAgent (common 9.4.4) fails the JVM's bytecode verifier, so the screen records no
     * statistics here.
     */
    static <T extends CoreActivity> T opened(Class<T> type) {
        Intent intent = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity();
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).create();
        controller.get().setNeedStatistical(false);
        return controller.start().postCreate(null).resume().visible().get();
    }
}
