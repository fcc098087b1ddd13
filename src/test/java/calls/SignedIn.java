package calls;

import app.analytics.ApiFacade;
import app.api.BaseUrlRouterActivity;

import com.app.core.AppStart;
import com.app.core.Waits;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.bean.SmsToken;
import com.app.model.protocol.bean.User;

import java.util.concurrent.atomic.AtomicReference;

import standin.server.StandInServer;

/**
 * Starts the app's runtime against the stand-in server and signs a user in through the app's own
 * calls: device activation, the SMS code, the phone login.
 */
public final class SignedIn {
    private SignedIn() {
    }

    public static User start(String mobile, BaseUrlRouterActivity router) throws Exception {
        AppStart.start(StandInServer.start(0), router);
        AtomicReference<GeneralResultP> active = new AtomicReference<>();
        ApiFacade.getWishApi().activateDevice(new RequestDataCallback<GeneralResultP>() {
            @Override
            public void dataCallback(GeneralResultP result) {
                active.set(result);
            }
        });
        Waits.until(() -> active.get() != null);
        AtomicReference<SmsToken> sms = new AtomicReference<>();
        ApiFacade.getWishApi().requestSmsToken("login", mobile, "", new RequestDataCallback<SmsToken>() {
            @Override
            public void dataCallback(SmsToken result) {
                sms.set(result);
            }
        });
        Waits.until(() -> sms.get() != null);
        AtomicReference<User> user = new AtomicReference<>();
        ApiFacade.getWishApi().loginByMobile(mobile, StandInServer.smsCode(mobile), sms.get().getSms_token(), "",
                new RequestDataCallback<User>() {
                    @Override
                    public void dataCallback(User result) {
                        user.set(result);
                    }
                });
        Waits.until(() -> user.get() != null);
        if (user.get().getError() != 0) {
            throw new AssertionError(user.get().getError_reason());
        }
        return user.get();
    }
}
