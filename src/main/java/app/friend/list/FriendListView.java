/*
 * Callbacks the friend list presenter uses to report selection, removal requests and empty state.
 */
package app.friend.list;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.User;

public interface FriendListView extends BaseView {
    void onUserRemoved(int position);

    void onUserSelected(User user);

    void showEmptyState(boolean empty);
}
