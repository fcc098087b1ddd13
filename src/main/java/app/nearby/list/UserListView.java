/*
 * Adds row-redraw and empty-state callbacks to BaseView for user list screens.
 */
package app.nearby.list;

import app.view.contract.BaseView;

public interface UserListView extends BaseView {

    void refreshItem(int position);

    void showEmptyState(boolean isEmpty);
}
