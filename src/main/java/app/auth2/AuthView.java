/*
 * Display callbacks for the verification statuses that AuthPresenter reports.
 */
package app.auth2;

import app.view.contract.BaseView;

public interface AuthView extends BaseView {


    void showRealPersonStatus(int status);

    void showIdCardStatus(int status);

    void showMobileBindStatus(int status);
}
