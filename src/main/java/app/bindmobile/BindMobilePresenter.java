/*
 * Drives a two-step mobile binding flow: requestSmsCode asks the API for an SMS token and stores
 * it on success, then bindMobile sends that token with the entered code and number. bindMobile
 * will not call the API until a token has been stored, so requestSmsCode must succeed first.
 * Results go back through the view's callbacks and toasts, and a successful bind also updates the
 * user returned by getUser2.
 */
package app.bindmobile;

import app.analytics.ApiFacade;
import app.analytics.UserApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.SmsToken;
import com.app.model.protocol.bean.User;

import k.i.w.i.m.mysetting.R;

public class BindMobilePresenter extends AppBasePresenter{

    public BindMobileView view;
    public UserApi api;
    /**
     * Stays null until a request returns error 0; a later failed request keeps the earlier token.
     */
    public SmsToken smsToken;

    public BindMobilePresenter(BindMobileView view){
        this.view = view;
        this.api = ApiFacade.getWishApi();
    }

    public void bindMobile(final String code, final String mobile) {
        if (smsToken == null) {
            view.showToast(R.string.please_send_verification_code);
            return;
        }
        api.bindUser(smsToken.getSms_token(), code, mobile,
                new RequestDataCallback<User>() {
                    @Override
                    public void dataCallback(User user) {
                        if (checkCallbackData(user, true)) {
                            if (user.getError() == 0) {
                                // The local user is updated only after error 0, so it matches the
                                // server.
                                getUser2().setMobile(mobile);
                                getUser2().setIs_bind_mobile(true);
                                view.onMobileBound(user);
                            } else {
                                view.showToast(user.getError_reason());
                            }
                        }
                    }
                });
    }

    public void requestSmsCode(final String mobile) {
        api.requestSmsToken("auth_mobile", mobile, "86", new RequestDataCallback<SmsToken>() {
            @Override
            public void dataCallback(SmsToken token) {
                if (checkCallbackData(token, true)) {
                    // The server's reason text is shown on both success and failure.
                    view.showToast(token.getError_reason());
                    if (token.getError() == 0) {
                        smsToken = token;
                        view.onSmsSent();
                    } else {
                        view.onSmsFailed();
                    }
                } else {
                    view.showToast(R.string.get_verification_code_fail);
                    view.onSmsFailed();
                }
            }
        });
    }

    @Override
    public BaseView getIView() {
        return view;
    }
}
