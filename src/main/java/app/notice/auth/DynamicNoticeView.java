/*
 * View contract for the notice screen: the base view plus a flag for an empty list.
 */
package app.notice.auth;

import app.view.contract.BaseView;

public interface DynamicNoticeView extends BaseView {


    void showEmptyState(boolean empty);
}
