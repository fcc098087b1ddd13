/*
 * Callbacks that UserInfoPresenter invokes after a successful save and nickname fetch.
 */
package app.user;

import app.view.contract.BaseView;

public interface UserInfoView extends BaseView {
    void onUserSaved();
    void showNickname(String nickname);
}
