package groupchat.chat;

import android.view.View;

import app.view.contract.BaseView;

import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.MemberGroup;
import com.app.model.protocol.bean.RedPacket;
import com.app.model.protocol.bean.Televisions;
import com.app.model.protocol.bean.User;

import java.util.List;

/**
 * Screen contract of a group's chat room, driven by GroupChatPresenter.
 */
public interface GroupChatView extends BaseView {
    /** The pinned message at the top changed. */
    void showTopChat(Chat topChat);

    /** A message mentioning the user is in the list, or none is any more. */
    void showMentionTip();

    void hideMentionTip();

    /** The history is in: redraw, scrolling to the newest when asked. */
    void setEmptyState(boolean empty, boolean scrollToBottom);

    void setEmptyHint(boolean empty);

    void notifyItemsInserted(int start, int count);

    void notifyItemChanged(int position);

    /** New messages were added while the list may be scrolled up. */
    void notifyListChanged();

    /** Messages were replaced (recalled ones); the message popup closes. */
    void dismissPopup();

    /** The user's own message is on its way. */
    void showChat(Chat chat);

    /** The server confirmed the user's message. */
    void replaceChat(Chat chat);

    void onSendFailed();

    /** Messages that arrived while the list was busy, to add at once. */
    void sendPendingChats(List<Chat> chats);

    /** A private message arrived meanwhile. */
    void appendMessage(ChatMsgDM message);

    void addGroupMember(MemberGroup memberGroup);

    void showTelevision(Televisions televisions);

    void onRedPacketOpened(RedPacket redPacket, int position);

    /** Send a gift: to one member (id, nickname, avatar) or, with id 0, to several. */
    void handleAction(int userId, String nickname, String avatarUrl);

    void showMenuAt(int position, View itemView);

    void showUserCard(User user);

    /** Mention the user in the input. */
    void showUserDialog(User user);

    /** The member's profile in this group, for the action menu. */
    void showUserActionMenu(User user);
}
