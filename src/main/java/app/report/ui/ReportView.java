/*
 * Callbacks the presenter uses to update the report screen for empty state, media removal, preview
 * and successful submission.
 */
package app.report.ui;

import app.view.contract.BaseView;

public interface ReportView extends BaseView {

    void setEmptyState(boolean isEmpty);

    void onMediaRemoved(int position);

    void showPreview(int position);

    void onSubmitSuccess();

}
