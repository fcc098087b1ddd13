/*
 * Callbacks, beyond BaseView, that the notice presenter uses to update its screen.
 */
package app.dynamic.notice;

import app.view.contract.BaseView;

public interface NoticeListView extends BaseView {
    void showEmptyState(boolean isEmpty);

    void onCommentSelected();

    void onCommentSent();

    void setRingState(boolean isRinged, int position);
}
