/*
 * Callbacks the presenter uses to report selection, follow changes and row refreshes to its
 * screen.
 */
package app.chat.profile;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.User;

public interface ChatProfileView extends BaseView {

    void onSelectedChanged(int position);

    void onFollowChanged(User user);

    void notifyItemChanged(int position);

}
