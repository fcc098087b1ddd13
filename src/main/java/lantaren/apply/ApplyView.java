/*
 * Callbacks through which ApplyUserPresenter updates or closes the applicant list.
 */
package lantaren.apply;

import app.view.contract.BaseView;

public interface ApplyView extends BaseView {
    void onListUpdated(boolean isEmpty);

    void dismissApply();

    void dismissOnError();
}
