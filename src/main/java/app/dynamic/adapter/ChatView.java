/*
 * Callbacks a feed screen implements so DynamicFeedPresenter can push tab menus, list refreshes,
 * per-row ring and like state, and a row's more menu.
 */
package app.dynamic.adapter;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.TabMenu;

import java.util.List;

public interface ChatView extends BaseView {
    void showTabs(List<TabMenu> tabs);

    /**
     * The presenter passes -2 when the list was rebuilt from scratch and -1 when a page was
     * appended.
     */
    void onFeedListUpdated(boolean isEmpty, int mode);

    void updateRingState(boolean isRinged, int index);

    void updateLikeState(boolean isLiked, int index);

    void showMoreMenu(Dynamic dyn);
}
