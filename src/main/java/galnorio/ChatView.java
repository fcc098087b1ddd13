package galnorio;

import android.view.View;

import app.view.contract.BaseView;

import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.AirDrop;
import com.app.model.protocol.bean.AirDropActivities;
import com.app.model.protocol.bean.Banner;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.FamilyLantaRenP;
import com.app.model.protocol.bean.MemberGroup;
import com.app.model.protocol.bean.RedPacket;
import com.app.model.protocol.bean.Televisions;
import com.app.model.protocol.bean.User;

import java.util.List;

/**
 * Screen contract of the family chat that GalnoRioPresenter drives: the message list, the input,
 * the pinned message, mentions, red packets, air drops, the family's voice room and call replies.
 */
public interface ChatView extends BaseView {

    void onMemberGroup(MemberGroup memberGroup);

    void hideVideoTip();

    void refreshItem(int position);

    void onMessageSent(Chat chat);

    void onAvatarClick(User sender);

    void initLantaRen(FamilyLantaRenP room);

    void showSingleGift(int userId, String userName, String avatarUrl);

    void onAirDropActivities(AirDropActivities activities);

    void onAirDrop(AirDrop airDrop);

    /**
     * Default: nothing (ChatViewDefaults).
     */
    void onRefreshLantaRen();

    void refreshMessages();

    void onFastReplyMessage(ChatMsgDM chatMsgDM);

    void onRedPacketClick(RedPacket redPacket, int position);

    void clearAtMessages();

    void onCallAccepted(AgoraDialog dialog);

    void onReverseCall(AgoraDialog dialog);

    void showNewMessageTip();

    void onTopMessageSent(Chat chat);

    void onChatItemClick(int position, View view);

    void hideApplyJoin();

    void onExitLantaRen(FamilyLantaRenP room, AgoraDialog dialog);

    void onSignInSuccess(Family family);

    void showTelevisions(Televisions televisions);

    void showRedPacketDialog(RedPacket redPacket);

    void onFamilyDetail(Family family);

    void notifyDataChanged(boolean changed, boolean scrollToBottom);

    void notifyRangeInserted(int oldSize, int retainSize);

    void scrollToBottom();

    void addWsMessages(List<Chat> chats);

    void showAtOwn();

    void showBanners(List<Banner> banners);

    void insertMention(User user);

    void showUserMenu(User user);

    void clearInput();

    void showTopMessage(Chat chat);
}
