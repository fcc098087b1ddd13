/*
 * Family settings view contract, adding quit and submit success callbacks.
 */
package allanix;

import app.view.contract.BaseView;

public interface GalnoRioSettingsView extends BaseView {
    void onQuitSuccess();
    void onSubmitSuccess();
}
