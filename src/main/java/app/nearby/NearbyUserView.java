/*
 * Callbacks through which NearbyUserPresenter updates its screen: empty state, tabs, a sent
 * greeting and opening a chat.
 */
package app.nearby;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.TabMenu;

import java.util.List;

/**
 * 附近用户列表视图接口
 */
public interface NearbyUserView extends BaseView {
    void showEmpty(boolean isEmpty);
    void onRingSent(boolean isSuccess, int position);
    void openChat(int position);
    void showTabs(List<TabMenu> tabMenus);
}
