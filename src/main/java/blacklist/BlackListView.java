package blacklist;

import app.view.contract.BaseView;

/**
 * Callbacks from the blacklist presenter.
 */
public interface BlackListView extends BaseView {

    /**
     * A page was loaded or a user removed; isEmpty tells whether the list has no user left.
     */
    void onDataLoaded(boolean isEmpty);
}
