package notificationpresenter;

import app.analytics.ApiFacade;
import app.analytics.UserApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.User;

import java.util.HashMap;
import java.util.Map;

/**
 * Saves the notification switches (background notifications, vibration, sound) with
 * /api/users/update: 1 on, 0 off.
 */
public class NotificationSettingPresenter extends AppBasePresenter {

    public NotificationSettingView view;
    public UserApi userApi;

    public NotificationSettingPresenter(NotificationSettingView view) {
        this.view = view;
        userApi = ApiFacade.getWishApi();
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public void updateSetting(final String key, final boolean isChecked) {
        Map<String, String> form = new HashMap<>();
        form.put(key, isChecked ? "1" : "0");
        userApi.submitUserForm(form, new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User user) {
                if (checkCallbackData(user, true) && user.isSuccess()) {
                    int status = isChecked ? 1 : 0;
                    if ("backend_notify_status".equals(key)) {
                        getUser2().setBackend_notify_status(status);
                    } else if ("notify_vibration_status".equals(key)) {
                        getUser2().setNotify_vibration_status(status);
                    } else if ("notify_sound_status".equals(key)) {
                        getUser2().setNotify_sound_status(status);
                    }
                    view.onSettingSaved(key, true);
                } else {
                    if (user != null) {
                        view.showToast(user.getError_reason());
                    }
                    view.onSettingSaveFailed(key, isChecked);
                }
            }
        });
    }
}
