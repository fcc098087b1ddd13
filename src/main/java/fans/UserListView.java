/*
 * Page view that also shows or hides an empty-list state.
 */
package fans;

import app.view.contract.BaseView;

public interface UserListView extends BaseView {

	void showEmptyState(boolean empty);
}
