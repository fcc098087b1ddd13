package chat;

import android.widget.TextView;
import android.widget.Toast;

import app.analytics.ApiFacade;
import app.api.BaseUrlRouterActivity;

import com.app.core.R;
import com.app.core.Waits;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.SmsToken;
import com.app.model.protocol.bean.User;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/**
 * The chat tests' start: the stand-in server, the app's runtime as KiwiApplication starts it, and
 * a sign-in through the app's own SMS login (UserApi), which stores the session the screens use.
 */
final class ChatLogin {
    private ChatLogin() {
    }

    /** Points the runtime KiwiApplication started at the stand-in server; returns the app's router (AppRouter). */
    static BaseUrlRouterActivity startApp() throws Exception {
        testsupport.SignedIn.server();
        return ApiFacade.getAppHost();
    }

    /**
     * The intent that opened the activity, skipping screens other code opened before. The router
     * starts it from the current activity (which may be left from an earlier test of the JVM), or
     * from the application when there is none.
     */
    static android.content.Intent started(Class<?> activity) {
        android.app.Application app = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        android.content.Intent intent;
        while ((intent = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity()) != null) {
            if (activity.getName().equals(intent.getComponent().getClassName())) return intent;
        }
        android.app.Activity current = com.app.model.RuntimeData.getInstance().getCurrentActivity();
        while (current != null && (intent = org.robolectric.Shadows.shadowOf(current).getNextStartedActivity()) != null) {
            if (activity.getName().equals(intent.getComponent().getClassName())) return intent;
        }
        throw new AssertionError(activity.getName() + " was not started");
    }

    /** The address of the last page the router's page hook was asked to open (the hook takes it, opening nothing). */
    static AtomicReference<Object> pagesOpened(BaseUrlRouterActivity router) {
        AtomicReference<Object> opened = new AtomicReference<>();
        router.setPageCallback(new app.callback3.ActionHandler() {
            @Override
            public boolean handle(Object url) {
                opened.set(url);
                return true;
            }

            @Override
            public void onResult(Object obj) {
            }
        });
        return opened;
    }

    /** The text of the last toast (the app shows its own toast layout). */
    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        TextView text = toast.getView().findViewById(R.id.txt_toast_message);
        return text.getText().toString();
    }

    /** Signs in with the number and returns the user the app keeps. */
    static User signIn(String mobile) throws Exception {
        AtomicReference<SmsToken> token = new AtomicReference<>();
        ApiFacade.getWishApi().requestSmsToken("login", mobile, "86", new RequestDataCallback<SmsToken>() {
            @Override
            public void dataCallback(SmsToken result) {
                token.set(result);
            }
        });
        Waits.until(() -> token.get() != null);
        AtomicReference<User> user = new AtomicReference<>();
        ApiFacade.getWishApi().loginByMobile(mobile, StandInServer.smsCode(mobile), token.get().getSms_token(), "86",
                new RequestDataCallback<User>() {
                    @Override
                    public void dataCallback(User result) {
                        user.set(result);
                    }
                });
        Waits.until(() -> user.get() != null);
        if (!user.get().isErrorNone()) {
            throw new AssertionError(user.get().getError_reason());
        }
        return user.get();
    }

    /** Signs in with the number, names the user through the app's profile update, returns its id. */
    static int named(String mobile, String nickname) throws Exception {
        User user = signIn(mobile);
        Map<String, String> form = new HashMap<>();
        form.put("nickname", nickname);
        AtomicReference<User> updated = new AtomicReference<>();
        ApiFacade.getWishApi().submitUserForm(form, new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User result) {
                updated.set(result);
            }
        });
        Waits.until(() -> updated.get() != null);
        return user.getId();
    }
}
