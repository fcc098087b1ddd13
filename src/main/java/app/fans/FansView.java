package app.fans;

import fans.UserListView;

/**
 * The pick-a-friend page: the friend list, and the end of the sharing.
 */
public interface FansView extends UserListView {

    void onInviteSuccess();
}
