/*
 * Callbacks the feed presenter drives: list emptiness with an error type, one row's like state,
 * the more menu, and tabs.
 */
package app.dynamic.list2;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.TabMenu;

import java.util.List;

public interface DynamicFeedView extends BaseView {
    void showListState(boolean isEmpty, int errorType);

    void updateLikeState(boolean isLike, int position);

    void showMoreMenu(Dynamic dynamic);

    void showTabs(List<TabMenu> tabs);
}
