/*
 * Screen contract adding an account error display and navigation to login.
 */
package app.view.contract;

public interface AccountView extends BaseView {
    void showAccountError(String error);
    void navigateToLogin();
}
