/*
 * View contract for the recommendation screen: shows a user or user detail, tab menus, progress,
 * and per-position refresh flags.
 */
package app.recommend;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.TabMenu;
import com.app.model.protocol.bean.User;

import java.util.List;

public interface RecommendView extends BaseView {


    void showUserDetail(User user);

    void showUser(User user);

    void showProgress2(boolean show);

    void showTabMenus(List<TabMenu> tabMenus);

    void setNeedRefresh(boolean refresh, int position);
}
