package app.login;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.User;

/**
 * Login outcomes. onSendCodeFailed covers both a server error and a failed request.
 */
public interface LoginView extends BaseView {
    void onLoginSuccess(User user);

    void onSendCodeFailed();

    void onSmsCodeSent();
}
