/*
 * Declares the callbacks a live room screen receives. They cover chat, flying chat and barrage
 * messages, gifts, air drops, banners and wish banners, fight events, rank and level updates, and
 * room changes such as user enter, leave, end and close. It extends BaseView, so one implementer
 * takes both these events and the base view methods.
 */
package app.live.room2;

import app.view.contract.BaseView;

import com.app.model.protocol.BarrageMessage;
import com.app.model.protocol.bean.AirDrop;
import com.app.model.protocol.bean.AirDropActivities;
import com.app.model.protocol.bean.Banner;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.LevelUpgradeInfo;
import com.app.model.protocol.bean.LiveFight;
import com.app.model.protocol.bean.LiveUser;
import com.app.model.protocol.bean.Room;
import com.app.model.protocol.bean.RoomChat;
import com.app.model.protocol.bean.RoomRank;
import com.app.model.protocol.bean.WishBanner;

import java.util.List;

/**
 * Every method returns void, so data only flows from the caller into the implementer. Nothing is
 * reported back through these callbacks.
 */
public interface LiveRoomListener extends BaseView {
    void onAirDropActivitiesLoaded(AirDropActivities activities);

    void onAirDropReceived(AirDrop airDrop);

    void onBannersLoaded(List<Banner> list);

    void onBarrageReceived(BarrageMessage barrageMessage);

    /**
     * Both this and appendRoomChats take a list of RoomChat. The callback chosen, not the list
     * type, tells the implementer how the chats are meant to be shown.
     */
    void showFlyingChats(List<RoomChat> list);

    void onChatBlocked(RoomChat roomChat);

    void onRectifyEnd(RoomChat roomChat);

    void appendRoomChats(List<RoomChat> list);

    void onUserEnter(RoomChat roomChat);

    void showRectify(RoomChat roomChat);

    void onFightStateChanged(int state);

    void onUserBack();

    void showInviteAgain(LiveFight liveFight);

    void updateFightRank(LiveFight liveFight);

    void onFightUpdated(LiveFight liveFight);

    void updateFightScore();

    void onGiftReceived(Gift gift);

    void onGiftSent(Gift gift);

    void onLevelUpgraded(LevelUpgradeInfo levelUpgradeInfo);

    void onRoomEnded();

    void onRankUpdated(RoomRank roomRank);

    /**
     * onRoomChanged, onRoomInfoChanged, showOnlineNotice and showNobleEnter all carry a Room.
     * Implementations tell the events apart by which callback fires, not by the argument.
     */
    void onRoomChanged(Room room);

    void onUserLeave();

    void onRoomInfoChanged(Room room);

    void showOnlineNotice(Room room);

    void showNobleEnter(Room room);

    void onRoomClosed();

    void showMakingWishTip();

    void onFightSwitchSet(LiveUser liveUser);

    void onWishBannersLoaded(List<WishBanner> list);
}
