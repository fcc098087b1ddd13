package app.live.room3;

import app.view.contract.BaseView;

import com.app.model.protocol.BarrageMessage;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.AirDrop;
import com.app.model.protocol.bean.AirDropActivities;
import com.app.model.protocol.bean.Banner;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.LiveFight;
import com.app.model.protocol.bean.RecommendHot;
import com.app.model.protocol.bean.Room;
import com.app.model.protocol.bean.RoomChat;
import com.app.model.protocol.bean.RoomRank;
import com.app.model.protocol.bean.WishBanner;

import java.util.List;

/**
 * The viewer's room screen as LiveRoomPresenter drives it: entering, the chats the timer flushes
 * (from the timer thread), the room, gift, PK and air drop pushes, and the results of its calls.
 */
public interface LiveRoomView extends BaseView {

    void onEnterRoomSuccess(Room room);

    void onEnterRoomDenied(int roomId, String reason);

    void onEnterRoomFailed(Room room);

    void appendRoomChats(List<RoomChat> chats);

    void showFlyingChats(List<RoomChat> chats);

    void onUserEnter(RoomChat chat);

    void onUserLeave(RoomChat chat);

    void onUserBack(RoomChat chat);

    void showRectify(RoomChat chat);

    void onRectifyEnd(RoomChat chat);

    void onRoomClosed();

    void updateRoomRank(RoomRank rank);

    void showGiftBroadcast(Gift gift);

    void showOnlineNotice(Room room);

    void showWishList(List<WishBanner> wishes);

    void showNobleEnter(Room room);

    void onRoomDetailPushed(Room room);

    void onRoomPermissionChanged(Room room);

    void onKickedOut();

    void onFollowed();

    void removeGuide();

    void showAirDrop(AirDropActivities activities);

    void showAirDropReceived(AirDrop drop);

    void showErrorDialog(String reason, String url, String extra);

    void onRoomRefreshed(Room room);

    void showRoomDetail(Room room);

    void onUserFollowed(boolean isOperator);

    void onUserUnfollowed();

    void onFollowResult(boolean follow);

    void onBarrageSent(BarrageMessage message);

    void onGiftSent(Gift gift);

    void onRecommendHotSuccess(RecommendHot hot);

    void showRecommendHotDialog(RecommendHot hot);

    void showBanners(List<Banner> banners);

    void hideLoading();

    void close();

    void hideOverlay();

    void onRoomRefresh();

    void updateState(int state);

    void onFightStateChanged(int state);

    void showLiveFight(Room room);

    void updateFightRank(LiveFight fight);

    void onLiveFightLoaded(LiveFight fight);

    void updateOtherStatus(LiveFight fight);

    void updateFightScore(LiveFight fight);

    void updateMicStatus(LiveFight fight);

    void showAnswering();

    void onCallAccepted(AgoraDialog dialog);

    void onDialogAccepted(AgoraDialog dialog);

    void onAcceptFailed();
}
