package onlineuser;

import app.view.contract.BaseView;

/**
 * The online-user list of a live room, told when a page has arrived and whether the list is empty.
 */
public interface OnlineUserView extends BaseView {
    void showEmptyState(boolean emptyState);
}
