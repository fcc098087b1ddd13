/*
 * View callbacks for the online ranking: empty-state toggle and opening a user.
 */
package app.rank;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.User;

public interface OnlineRankView extends BaseView {

    void showEmptyState(boolean empty);

    void showUserDetail(User user);
}
