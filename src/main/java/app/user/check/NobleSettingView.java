/*
 * Receives the key, requested value and outcome of each submitted setting.
 */
package app.user.check;

import app.view.contract.BaseView;

public interface NobleSettingView extends BaseView {
    void onCheckResult(String key, boolean value, boolean success);
}
