package groupmembers;

import app.view.contract.BaseView;

/**
 * The members page around the per-sex tabs: told when a tab's selection changes or stops covering
 * everyone.
 */
public interface MembersParentView extends BaseView {
    void onSelectionChanged();

    void resetSelectAll();
}
