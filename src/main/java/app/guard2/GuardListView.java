/*
 * Callbacks that GuardListPresenter drives to open a user, confirm a removal, and toggle the empty
 * state.
 */
package app.guard2;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.GuardRemove;
import com.app.model.protocol.bean.User;

public interface GuardListView extends BaseView {
    void showUser(User user);
    void showRemoveConfirm(GuardRemove object, String userId);
    void setEmptyState(boolean listEmpty);
}
