package app.login;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.User;

/**
 * Login outcomes. onSendCodeFailed covers both a server error and a failed request.
 */
public interface LoginView extends BaseView {
    void onLoginSuccess(User user);

    /**
     * The one-click login page sends no code itself, so these two do nothing there.
     */
    default void onSendCodeFailed() {
    }

    default void onSmsCodeSent() {
    }

    /**
     * A number was chosen on the one-click login page; its code step follows.
     */
    default void onPhoneLogin(String mobile) {
    }
}
