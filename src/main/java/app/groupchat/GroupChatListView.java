/*
 * View contract letting the group list presenter toggle an empty-state display.
 */
package app.groupchat;

import app.view.contract.BaseView;

public interface GroupChatListView extends BaseView {
    /**
     * 显示空白View
     */
    void setEmptyState(boolean isEmpty);

}
