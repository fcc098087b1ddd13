package app.chat2;

import android.view.View;

import app.view.contract.BaseView;

import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.protocol.AbilitiesP;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.InterAction;
import com.app.model.protocol.bean.LoveTree;
import com.app.model.protocol.bean.RedPacket;
import com.app.model.protocol.bean.RedPacketProgress;
import com.app.model.protocol.bean.User;

/**
 * Screen contract that the chat presenter drives. Implementations render messages, counts, profile
 * state, red packets and abilities.
 */
public interface ChatView extends BaseView {

    void refreshMessages();
    void insertMessage(ChatMsgDM msg);
    void appendMessage(ChatMsgDM msg);
    void showChatInfo(Chat chat);
    /**
     * start and ignoreTip are passed through unchanged. Their effect is up to the implementation.
     */
    void refreshList(boolean start,boolean ignoreTip);
    void showNewMessageTip(boolean fromPeer);
    void showToastText(String toast);
    void showInteraction(InterAction interation);
    void getQuickRepliesSuccess();
    void showUserProfile(User user);
    void clearInput();
    void showCoinCount(int count);
    void showGiftPanel();
    void showFollowState(User user);
    void showLoadingState();
    void hideLoading();
    void refreshMessageAt(int position);
    void showLoveTree(LoveTree loveTree);
    void showAvatarMenu(User user);
    void showGiftCount(int count);
    void showSenderDetail(int position);
    void showRedPacketProgress(RedPacketProgress progress);
    void notifyMessagesInserted(int position, int itemCount);
    void showRedPacket(RedPacket redPacket, int position);
    void onTypingChanged(boolean typing);
    void updateOnlineCount(int onlineCount);
    void showAbilities(AbilitiesP result, boolean init);

    void onViewClick(View view, int position);
    void setQuickRepliesVisible(boolean visible);
}
