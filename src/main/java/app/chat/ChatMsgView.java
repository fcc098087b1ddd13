/*
 * Contract a chat screen implements so presenter code can drive it. It covers list refreshes,
 * single-row updates, inserts and removals, scrolling, and input and keyboard control. It also
 * covers showing profiles, cards, red packets, love trees, banners, abilities, gifts and typing
 * state. It extends BaseView and declares behaviour only; all state and rendering live in the
 * implementing classes.
 */
package app.chat;

import app.view.contract.BaseView;

import android.view.View;

import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.protocol.AbilitiesP;
import com.app.model.protocol.bean.Banner;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.InterAction;
import com.app.model.protocol.bean.LoveTree;
import com.app.model.protocol.bean.RedPacket;
import com.app.model.protocol.bean.RedPacketProgress;
import com.app.model.protocol.bean.User;

import java.util.List;

public interface ChatMsgView extends BaseView {

    void refreshMessages(boolean scrollToBottom , boolean notify);

    void refreshMessageAt(int position);

    void refreshList();

    void hideKeyboard();

    /**
     * Tells the list that itemCount rows were inserted at position.
     */
    void notifyMessagesInserted(int position ,int itemCount);

    void removeMessage(ChatMsgDM chatMsg);

    /**
     * 聊天对象详情
     */
    void showUserProfile(User user);

    void showLoveTree(LoveTree lt);

    void addMessage(ChatMsgDM message);

    void scrollToPosition(int position);

    void clearInput();

    void showSenderDetail(int position);

    void getQuickRepliesSuccess();

    void showUserCard(User user);

    void showRedPacket(RedPacket redpacket, int position);

    void showPopupMenu(View view, int position);

    void showRedPacketProgress(RedPacketProgress progress);

    void showBanners(List<Banner> banners);

    void showAbilities(AbilitiesP abilities, boolean showPrivateDialog);

    void showFollowUser(User targetUser);

    void showInteractAction(InterAction interAction);

    void setQuickRepliesVisible(boolean visible);

    void showNewMessageTip(boolean fromPeer);

    void onTypingChanged(boolean typing);

    void clearMessages();

    void showChatInfo(Chat chatList);

    void showLoadingProgress(int progress);
    void showPageIndex(int loadType);

    void showGiftPanel();

    void showMessage(String tip);
}
