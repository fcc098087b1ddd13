package groupmembers;

import app.view.contract.BaseView;

/**
 * One tab of group members: a page has loaded, the selection changed, or select-all no longer
 * holds.
 */
public interface MembersView extends BaseView {
    void onDataLoaded(boolean empty);

    void onSelectionChanged();

    void resetSelectAll();
}
