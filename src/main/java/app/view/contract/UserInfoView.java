/*
 * Screen contract adding the display of one User's information to BaseView.
 */
package app.view.contract;

import com.app.model.protocol.bean.User;

public interface UserInfoView extends BaseView {
    void showUserInfo(User user);
}
