/*
 * Lists the screen callbacks the guard-ranking presenter needs on top of BaseView.
 */
package app.guard;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.User;

public interface GuardListView extends BaseView {
    void showGiftPage();
    void navigateToUser(User user);
    void showEmpty(boolean isEmpty);
}
