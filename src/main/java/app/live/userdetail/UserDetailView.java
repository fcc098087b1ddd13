/*
 * Callbacks a user-detail presenter uses to close the view, bind a loaded user, and report follow
 * and mute changes.
 */
package app.live.userdetail;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.Forbidden;
import com.app.model.protocol.bean.User;

public interface UserDetailView extends BaseView {
    void close();

    void bindUser(User user);

    void onFollowChanged(boolean followState);

    void showForbiddenState(User user, Forbidden f);
}
