/*
 * Callbacks the occupation presenter uses to report selections and request redraws.
 */
package app.editinfo.occupation;

import app.view.contract.BaseView;

public interface OccupationView extends BaseView
{
    void onMainJobSelected(int position);

    void onSubJobSelected(int position);

    void refreshList();
}
