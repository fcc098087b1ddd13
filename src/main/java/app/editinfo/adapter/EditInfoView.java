/*
 * View contract for the edit-info screen: status, messages and refresh.
 */
package app.editinfo.adapter;

import app.view.contract.BaseView;

public interface EditInfoView extends BaseView {
    void setStatus(int type);

    void showMessage(String content);

    void refresh();
}
