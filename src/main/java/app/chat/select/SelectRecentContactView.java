/*
 * Callbacks the presenter uses to report loading, selection and share results.
 */
package app.chat.select;

import app.view.contract.BaseView;

public interface SelectRecentContactView extends BaseView{
    /*显示空界面*/
    void showEmptyState(boolean isShow);

    void onSelectionChanged();

    // 分享成功
    void onShareSuccess();
}
