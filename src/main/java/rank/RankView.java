package rank;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.User;

/**
 * A PK fight's contribution ranking: the list has arrived (or is empty), a user was tapped.
 */
public interface RankView extends BaseView {
    void setEmptyVisible(boolean empty);

    void showUserDialog(User user);
}
