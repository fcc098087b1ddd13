package callrecord;

import app.view.contract.BaseView;

/**
 * Screen contract of the call records list: a page has loaded, a row's call button or avatar was
 * tapped.
 */
public interface CallRecordView extends BaseView {
    void onDataLoaded(boolean isEmpty);

    void onCallClick(int position);

    void onAvatarClick(int position);
}
