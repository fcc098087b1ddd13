/*
 * Ranking screen callbacks: tabs from user pages and separate empty states for the user and love
 * lists.
 */
package family.ranking;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.TabMenu;

import java.util.List;

public interface FamilyRankingView extends BaseView {
    void showTabs(List<TabMenu> mTabs);

    void showUserEmpty(boolean isEmpty);

    void showLoveEmpty(boolean isEmpty);
}
