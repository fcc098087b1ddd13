/*
 * Submits single user settings to the server, one key per request, and reports the outcome to the
 * view. The special-effects type is reported through showError and any other toggle through
 * showMessage, and the server's error reason is toasted whenever it is non-empty. Both methods
 * reuse one Hashtable and clear it before each submit, so only the current key is sent.
 */
package app.presenter;

import android.text.TextUtils;

import app.analytics.ApiFacade;
import app.analytics.UserApi;
import app.image.AppBasePresenter;
import app.presenter.view.CodeView;
import app.view.contract.BaseView;

import com.app.model.BaseRuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;

import java.util.Hashtable;

public class ToggleSettingPresenter extends AppBasePresenter {
    private CodeView view;
    private UserApi settingApi;
    private Hashtable<String, String> settings;

    public ToggleSettingPresenter(CodeView view) {
        this.view = view;
        settingApi = ApiFacade.getWishApi();
        settings = new Hashtable<>();
    }

    public void updateSpecialEffects(String status) {
        // Hashtable rejects null values, so a null status returns before anything is sent.
        if (status == null)
            return;
        settings.clear();
        settings.put("special_effects_type", status);
        settingApi.submitUserForm(settings, new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User obj) {
                // A failed check reports nothing to the view here, unlike updateToggle.
                if (!checkCallbackData(obj, true)) {
                    return;
                }
                if (!TextUtils.isEmpty(obj.getError_reason())) {
                    view.showToast(obj.getError_reason());
                }
                if (obj.isSuccess()) {
                    view.showError(status, true);
                } else {
                    view.showError(status, false);
                }
            }
        });
    }

    public void updateToggle(final String key, final boolean isChecked) {
        MLog.d("toggledebug", "key = " + key + "//isChecked = " + isChecked + "//status = " + (isChecked ? "1" : "0"));
        settings.clear();
        // The stored value inverts the flag: checked sends "0" and unchecked sends "1".
        settings.put(key, isChecked ? "0" : "1");
        settingApi.submitUserForm(settings, new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User obj) {
                if (!checkCallbackData(obj, true)) {
                    // A failed check still reports the key to the view, with success false.
                    view.showMessage(key, isChecked, false);
                    return;
                }
                if (!TextUtils.isEmpty(obj.getError_reason())) {
                    view.showToast(obj.getError_reason());
                }
                if (obj.isSuccess()) {
                    view.showMessage(key, isChecked, true);
                } else {
                    view.showMessage(key, isChecked, false);
                }
            }
        });
    }

    @Override
    public User getUser2() {
        return BaseRuntimeData.getInstance().getUser();
    }

    @Override
    public BaseView getIView() {
        return view;
    }
}
