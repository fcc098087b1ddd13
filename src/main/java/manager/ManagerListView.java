package manager;

import app.view.contract.BaseView;

/**
 * A room's manager list or muted list, told when the list has arrived and whether it is empty.
 */
public interface ManagerListView extends BaseView {
    void showEmptyState(boolean emptyState);
}
