package app.hiddensetting;

import app.analytics.ApiFacade;
import app.analytics.UserApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.User;

import java.util.HashMap;
import java.util.Map;

/**
 * The privacy switches (hide charm value, gifts, my guard; close matching), each saved with
 * /api/users/update and kept on the signed-in user once the server took it.
 */
public class HiddenSettingPresenter extends AppBasePresenter {

    public HiddenSettingView view;
    public UserApi userApi;

    public HiddenSettingPresenter(HiddenSettingView view) {
        this.view = view;
        userApi = ApiFacade.getWishApi();
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public User getUser() {
        return getUser2();
    }

    public void setHiddenFraction(final boolean isHidden) {
        submit("hidden_fraction", isHidden, new RequestDataCallback<Boolean>() {
            @Override
            public void dataCallback(Boolean success) {
                if (success) {
                    getUser().setHidden_fraction(isHidden ? 1 : 0);
                    view.onFractionSet(isHidden);
                } else {
                    view.onFractionFailed(isHidden);
                }
            }
        });
    }

    public void setHiddenGift(final boolean isHidden) {
        submit("hidden_gift", isHidden, new RequestDataCallback<Boolean>() {
            @Override
            public void dataCallback(Boolean success) {
                if (success) {
                    getUser().setHidden_gift(isHidden ? 1 : 0);
                    view.onGiftSet(isHidden);
                } else {
                    view.onGiftFailed(isHidden);
                }
            }
        });
    }

    public void setHiddenMyGuard(final boolean isHidden) {
        submit("hidden_my_guard", isHidden, new RequestDataCallback<Boolean>() {
            @Override
            public void dataCallback(Boolean success) {
                if (success) {
                    getUser().setHidden_my_guard(isHidden ? 1 : 0);
                    view.onGuardSet(isHidden);
                } else {
                    view.onGuardFailed(isHidden);
                }
            }
        });
    }

    public void setHiddenSetting(final String key, final boolean isOpen) {
        submit(key, isOpen, new RequestDataCallback<Boolean>() {
            @Override
            public void dataCallback(Boolean success) {
                if (success && "close_chat_matching".equals(key)) {
                    getUser().setClose_chat_matching(isOpen ? 1 : 0);
                }
                view.onHiddenSettingResult(key, isOpen, success);
            }
        });
    }

    /**
     * Sends key=1 (on) or key=0 (off); the callback hears whether the server took it.
     */
    private void submit(String key, boolean on, final RequestDataCallback<Boolean> done) {
        Map<String, String> form = new HashMap<>();
        form.put(key, on ? "1" : "0");
        userApi.submitUserForm(form, new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User user) {
                boolean success = checkCallbackData(user, true) && user.isSuccess();
                if (user != null && !success) {
                    view.showToast(user.getError_reason());
                }
                done.dataCallback(success);
            }
        });
    }
}
