/*
 * Submits one boolean user setting as a form field with the value "1" or "0" and reports back to
 * the view whether it was saved. A non-empty error reason from the reply is shown as a toast.
 * onCheckResult then receives the original key and value, with success true only when the reply
 * passes checkCallbackData and reports isSuccess.
 */
package app.user.check;

import android.text.TextUtils;

import app.analytics.ApiFacade;
import app.analytics.UserApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.User;

import java.util.Hashtable;

public class NobleSettingPresenter extends AppBasePresenter {

    public UserApi requestManager;
    public Hashtable<String, String> params;
    public NobleSettingView view;



    public NobleSettingPresenter(NobleSettingView view) {
        this.view = view;
        requestManager = ApiFacade.getWishApi();
        params = new Hashtable<>();
    }


    @Override
    public BaseView getIView() {
        return view;
    }

    public void submitCheck(final String key, final boolean value) {
        // The params table is shared across calls, so it is cleared to send only the current key.
        params.clear();
        params.put(key, value ? "1" : "0");
        requestManager.submitUserForm(params, new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User user) {
                if (checkCallbackData(user, true)) {
                    if (!TextUtils.isEmpty(user.getError_reason())) {
                        view.showToast(user.getError_reason());
                    }

                    if (user.isSuccess()) {
                        view.onCheckResult(key, value,true);
                    } else {
                        view.onCheckResult(key, value,false);
                    }
                }else {
                    view.onCheckResult(key, value,false);
                }


            }
        });
    }
}
