package generalsetting;

import app.view.contract.BaseView;

/**
 * The general settings page as its presenter sees it.
 */
public interface InviteLinkAdapter extends BaseView {

    /**
     * The row's switch changed (saved, or put back when saving failed).
     */
    void onItemChanged(int position);
}
