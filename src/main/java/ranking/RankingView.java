/*
 * Callbacks RankingPresenter uses to show tabs and report whether the user or couple list is
 * empty.
 */
package ranking;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.TabMenu;

import java.util.List;

public interface RankingView extends BaseView {
    void showTabs(List<TabMenu> menuList);

    void setUserListEmpty(boolean isEmpty);

    void setLoveListEmpty(boolean isEmpty);
}
