/*
 * Ranking screen contract adding an empty-list display and user detail opening.
 */
package app.ui.ranking;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.User;

public interface RankingView extends BaseView {
    void showEmptyState(boolean empty);

    void showUserDetail(User user);
}
