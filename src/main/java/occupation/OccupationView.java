/*
 * Callbacks OccupationPresenter uses to refresh the occupation and job lists.
 */
package occupation;

import app.view.contract.BaseView;

public interface OccupationView extends BaseView {
    void notifyJobItemChanged(int position);

    void notifyOccupationSelected(int position);

    void refreshJobList();
}
