package familyvoice;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import app.analytics.ApiFacade;
import app.api.BaseUrlRouterActivity;

import com.app.activity.CoreActivity;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.SmsToken;
import com.app.model.protocol.bean.User;

import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicReference;

import standin.server.StandInServer;

/** The app against the stand-in server: its runtime as KiwiApplication started it, a user signed in through the app's login, screens opened by its router's (AppRouter's) intent. */
final class Screens {
    static BaseUrlRouterActivity router;

    private Screens() {
    }

    static void start() throws Exception {
        testsupport.SignedIn.server();
        router = ApiFacade.getAppHost();
        // The runtime outlives a test: the screens of this one start from a page of its own.
        com.app.model.RuntimeData.getInstance().setCurrentActivity(
                Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get());
    }

    /** Signs in with an SMS code through the app's login calls; the app keeps the session. A new user completes the profile (a nickname). */
    static User signIn(String mobile) throws Exception {
        SmsToken token = call(cb -> ApiFacade.getWishApi().requestSmsToken("login", mobile, "", cb));
        User user = call(cb -> ApiFacade.getWishApi().loginByMobile(mobile, StandInServer.smsCode(mobile), token.getSms_token(), "", cb));
        if (!user.isIs_new_user()) return user;
        User form = new User();
        form.setSex(1);
        form.setNickname("用户" + mobile.substring(7));
        form.setAge("25");
        Screens.<User>call(cb -> ApiFacade.getWishApi().completeProfile(form, null, cb));
        user.setNickname(form.getNickname()); // the sign-in's user (its sid), with the nickname
        return user;
    }

    /** Waits for a request's reply; the reply the app's callback got. */
    static <T> T call(java.util.function.Consumer<RequestDataCallback<T>> request) throws InterruptedException {
        AtomicReference<T> reply = new AtomicReference<>();
        request.accept(new RequestDataCallback<T>() {
            @Override
            public void dataCallback(T result) {
                reply.set(result);
            }
        });
        until(() -> reply.get() != null);
        return reply.get();
    }

    /** The signed-in user creates a family through the app's family API. */
    static com.app.model.protocol.bean.Family createFamily(String name) throws InterruptedException {
        return call(cb -> ApiFacade.getFamilyApi().createFamily("family/avatar.png", name, cb));
    }

    /** Runs the main looper, its clock moving on, until a condition holds (replies come from OkHttp's threads). */
    static void until(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; requests " + StandInServer.requests());
            }
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** A view of the screen once it is there (pages of a pager are added as the looper runs). */
    static <V extends android.view.View> V view(android.app.Activity activity, int id) throws InterruptedException {
        until(() -> activity.findViewById(id) != null);
        return activity.findViewById(id);
    }

    /** Lays out a list in a phone-sized box, so its rows exist as views. */
    static void layout(android.view.View view) {
        view.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The text of the app's latest toast (its own toast view). */
    static String toast() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        return toast == null ? null : ((android.widget.TextView) toast.getView().findViewById(com.app.core.R.id.txt_toast_message)).getText().toString();
    }

    /** Opens the activity the router has asked for (at once, or once its request is answered), with the router's intent. */
    static <T extends CoreActivity> T opened(Class<T> type) throws InterruptedException {
        org.robolectric.shadows.ShadowApplication app = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext());
        // the page of that class: a page a late reply opened before it is passed over
        java.util.concurrent.atomic.AtomicReference<Intent> intent = new java.util.concurrent.atomic.AtomicReference<>();
        until(() -> {
            Intent next = app.getNextStartedActivity();
            if (next != null && type.getName().equals(next.getComponent().getClassName())) intent.set(next);
            return intent.get() != null;
        });
        return Robolectric.buildActivity(type, intent.get()).setup().get();
    }
}
