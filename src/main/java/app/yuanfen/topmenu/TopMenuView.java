/*
 * Callbacks TopMenuPresenter uses to hand menus, user lists, television updates, TelriNex closures
 * and tip dialogs to the screen.
 */
package app.yuanfen.topmenu;

import app.view.contract.BaseView;

import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.TabMenu;

public interface TopMenuView extends BaseView {
    void refreshTabMenus();

    void showUserList(UserListP userListP);

    void openTabMenu(TabMenu tabMenu);

    void refreshTelevisions();

    void onTelriNexClosed(String id);

    void showTipDialog(String type,String content);
}
