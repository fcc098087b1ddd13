/*
 * Screen callbacks that RankingPresenter drives: opening a user card, the empty state, the tab
 * list and the time range display.
 */
package app.lantaren.ranking;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.TabMenu;
import com.app.model.protocol.bean.User;

import java.util.List;

public interface RankingView extends BaseView {
    void openUserCard(User user);

    void setEmpty(boolean z);

    void showTabs(List<TabMenu> list);

    void showTimeRange(String str);
}
