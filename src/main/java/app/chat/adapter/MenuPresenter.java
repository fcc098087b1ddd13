/*
 * Declares the callbacks a menu screen offers on top of BaseView. They cover the loading state,
 * the arrival of menus, banners, matching data and unread counts, and user actions on tabs, chats,
 * users and interactions. It holds no code, so the order of calls is left to callers and
 * implementers.
 */
package app.chat.adapter;

import app.view.contract.BaseView;

import com.app.model.dao.bean.ChatListDM;
import com.app.model.protocol.MenuListP;
import com.app.model.protocol.bean.Banner;
import com.app.model.protocol.bean.InterAction;
import com.app.model.protocol.bean.OnlineMatching;
import com.app.model.protocol.bean.PurviewNotify;
import com.app.model.protocol.bean.User;

import java.util.List;

public interface MenuPresenter extends BaseView {

    void setLoading(boolean isLoading);

    void onMenuListLoaded(MenuListP menuListP);

    void onBannersLoaded(List<Banner> banners);

    void onMatchingUpdated(OnlineMatching matching);

    void onUnreadCountChanged(int count);

    void onRequestMenu();

    void onRefreshMenu();

    void onTabSelected(int position);

    void onChatPinned(ChatListDM chat);

    void onChatRemoved(ChatListDM chat);

    void onUserSelected(User user);

    void onInterActionClick(InterAction interAction);

    void onChatListUpdated(ChatListDM chat);

    void onPurviewNotify(PurviewNotify purviewNotify);

    void onLoginRequired();

    void onMenuDismiss();
}
