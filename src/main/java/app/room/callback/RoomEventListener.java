/*
 * Declares the notifications a room screen receives. They cover room closing, voice room
 * (LantaRen) updates, joins and leaves, family voice rooms and their dialogs, and mic state. They
 * also cover barrage, gifts, chat history and live chat, prompts, notices, toasts and red packets.
 * Rankings, air drops, banners, user, family, invite share and member group data arrive here too.
 * Extending BaseView means implementers also fulfil that view contract. No call order is imposed,
 * and each method carries at most two arguments.
 */
package app.room.callback;

import app.view.contract.BaseView;

import com.app.model.protocol.BarrageMessage;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.AirDrop;
import com.app.model.protocol.bean.AirDropActivities;
import com.app.model.protocol.bean.Banner;
import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.FamilyLantaRenP;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.InviteShare;
import com.app.model.protocol.bean.MemberGroup;
import com.app.model.protocol.bean.RedPacket;
import com.app.model.protocol.bean.RoomChat;
import com.app.model.protocol.bean.RoomRank;
import com.app.model.protocol.bean.User;
import com.app.model.protocol.bean.LantaRen;

import java.util.List;

/**
 * 直播间/语音房的回调接口。
 */
public interface RoomEventListener extends BaseView {

    void onRoomClosed();

    void onLantaRenUpdated(LantaRen voiceRooms);

    void onLantaRenJoined(LantaRen room);

    void onLantaRenLeft(LantaRen room);

    // 家族语音房
    void onFamilyLantaRenLoaded(FamilyLantaRenP familyLantaRen);

    void onFamilyLantaRenUpdated(FamilyLantaRenP familyLantaRen);

    /**
     * Delivers the family room data together with the AgoraDialog to present for it.
     */
    void onFamilyVoiceDialog(FamilyLantaRenP familyLantaRen, AgoraDialog dialog);

    void onMicStateChanged(boolean isOpen);

    void onBarrageReceived(BarrageMessage message);

    void onGiftReceived(Gift gift);

    void onRoomRefreshed();

    /**
     * Delivers a whole list of chats at once, while onRoomChatReceived delivers a single message.
     */
    void onRoomChatsLoaded(List<RoomChat> chats);

    void onRoomChatReceived(RoomChat chat);

    void onPromptReceived(String text);

    void onNoticeReceived(String text);

    void onRedPacketReceived(RedPacket redPacket);

    void onToastReceived(String message);

    void onRoomRankLoaded(RoomRank roomRank);

    void onAirDropLoaded(AirDrop airDrop);

    void onAirDropActivitiesLoaded(AirDropActivities airDropActivities);

    void onBannersLoaded(List<Banner> banners);

    void onUserLoaded(User user);

    /**
     * Separate from onUserLoaded, so an implementer can treat a first load and a later change
     * differently.
     */
    void onUserUpdated(User user);

    void onFamilyLoaded(Family family);

    void onInviteShareLoaded(InviteShare inviteShare);

    void onMemberGroupLoaded(MemberGroup memberGroup);


}
