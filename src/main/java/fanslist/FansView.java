/*
 * Callbacks the presenter uses to redraw the fans list.
 */
package fanslist;

import app.view.contract.BaseView;

public interface FansView extends BaseView {

    void notifyUsersUpdated(boolean isEmpty, int position);
}
