/*
 * Screen contract reporting whether a permission dialog is shown, and moving to main.
 */
package app.view.contract;

public interface PermissionView extends BaseView {
    boolean isPermissionDialogShown();

    void toMain();
}
