/*
 * Lists the callbacks a chat list screen implements: updating or removing single chat entries,
 * switching between the empty and content states, showing and ending loading and refresh
 * indicators, setting banners and counters, and showing online matching, interaction, permission
 * notices, errors and the menu list.
 */
package app.chat.ui;

import app.view.contract.BaseView;

import com.app.model.dao.bean.ChatListDM;
import com.app.model.protocol.MenuListP;
import com.app.model.protocol.bean.Banner;
import com.app.model.protocol.bean.InterAction;
import com.app.model.protocol.bean.OnlineMatching;
import com.app.model.protocol.bean.PurviewNotify;
import com.app.model.protocol.bean.User;

import java.util.List;

public interface ChatView extends BaseView {

    void updateChatItem(ChatListDM chatListDM);

    //显示空界面
    void showEmptyView();

    void showContent();

    void removeChatItem(ChatListDM chatListDM);

    void setOnlineCount(int authorityInfo);


    //跳转至私聊界面
    void showChatDetail(ChatListDM chatListDM);

    void showUserCard(User user);

    void setFollowCount(int followCount);

    void setLoading(boolean isRefresh);

    void setBanners(List<Banner> banners);

    void hideLoading();

    void onRefreshComplete();

    void showOnlineMatching(OnlineMatching matching);

    void showInteraction(InterAction interAction);

    void showPurviewNotify(PurviewNotify protocol);

    void showErrorTip();

    /**
     * Receives the whole MenuListP protocol rather than a bare list of menus.
     */
    void showMenuList(MenuListP protocol);
}
