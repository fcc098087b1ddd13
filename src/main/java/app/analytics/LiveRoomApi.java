package app.analytics;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BarrageMessage;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.GiftListP;
import com.app.model.protocol.LiveRoomP;
import com.app.model.protocol.RoomChatListP;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.WishChildP;
import com.app.model.protocol.WishP;
import com.app.model.protocol.bean.Forbidden;
import com.app.model.protocol.bean.LiveFight;
import com.app.model.protocol.bean.LiveUser;
import com.app.model.protocol.bean.LiveUserListP;
import com.app.model.protocol.bean.RecommendHot;
import com.app.model.protocol.bean.Room;
import com.app.model.protocol.bean.User;
import com.app.model.protocol.bean.Wish;

/**
 * API contract for LiveRoom endpoints.
 */
public interface LiveRoomApi {

    /**
     * Gets the rooms recommended after the given room finished; the LiveRoomP passed in is not
     * sent.
     */
    void fetchFinishRecommendRooms(String roomId, LiveRoomP liveRoom, RequestDataCallback<LiveRoomP> requestDataCallback);

    void fetchRoomUsers(String roomId, String page, RequestDataCallback<UserListP> requestDataCallback);

    void createRoom(String faceAttributes, String posterUrl, RequestDataCallback<Room> requestDataCallback);

    void fetchOnlineUsers(RequestDataCallback<UserListP> requestDataCallback);

    /**
     * The int fight status is sent as given; the callback gets the LiveUser the server returns.
     */
    void switchLiveFight(int fightStatus, RequestDataCallback<LiveUser> requestDataCallback);

    void deleteWish(int wishId, RequestDataCallback<BaseProtocol> requestDataCallback);

    /**
     * The UserListP passed in carries the paging state; pass the one from the previous response to
     * get the next page, or a fresh one for the first.
     */
    void fetchRoomRanking(String roomId, String type, UserListP users, RequestDataCallback<UserListP> requestDataCallback);

    void reportRoomLog(String roomId, String deviceLog, String log, RequestDataCallback<BaseProtocol> requestDataCallback);

    void searchRooms(String keyword, RequestDataCallback<Room> requestDataCallback);

    void closeRoom(String roomId, RequestDataCallback<Room> requestDataCallback);

    void respondLiveFight(int fightId, int status, RequestDataCallback<BaseProtocol> requestDataCallback);

    void enterRoom(int roomId, String password, RequestDataCallback<Room> requestDataCallback);

    void fetchRoomDetail(String roomId, RequestDataCallback<Room> requestDataCallback);

    void followRoomHost(String roomId, RequestDataCallback<GeneralResultP> requestDataCallback);

    void kickOutUser(String roomId, String userId, RequestDataCallback<GeneralResultP> requestDataCallback);

    void likeRoom(String roomId, int num, RequestDataCallback<BaseProtocol> requestDataCallback);

    void prepareRoom(RequestDataCallback<Room> requestDataCallback);

    /**
     * Paged like fetchRoomRanking: the UserListP given is the page cursor, and the result is the next
     * page.
     */
    void fetchLiveFightRanking(String roomId, UserListP protocol, RequestDataCallback<UserListP> requestDataCallback);

    void generateWish(RequestDataCallback<BaseProtocol> requestDataCallback);

    void reportUser(String reasonId, String userId, String content, RequestDataCallback<GeneralResultP> requestDataCallback);

    void submitWish(Wish wish, RequestDataCallback<WishP> requestDataCallback);

    /**
     * The UserListP argument is the page cursor for the blocked list of the room.
     */
    void fetchBlockedUsers(String roomId, UserListP users, RequestDataCallback<UserListP> requestDataCallback);

    void setOperator(String roomId, String userId, RequestDataCallback<GeneralResultP> requestDataCallback);

    /**
     * The room and the fight are given by int id; the String is the action the server performs.
     */
    void sendLiveFightAction(int roomId, int fightId, String action, RequestDataCallback<BaseProtocol> requestDataCallback);

    void permitUser(String roomId, String userId, RequestDataCallback<Forbidden> requestDataCallback);

    void cancelLiveFight(int fightId, RequestDataCallback<BaseProtocol> requestDataCallback);

    void fetchRecommendHot(String roomId, int type, RequestDataCallback<RecommendHot> requestDataCallback);

    /**
     * Manager list is paged through the same UserListP cursor as the other user lists in this
     * contract.
     */
    void fetchManagers(String roomId, UserListP userList, RequestDataCallback<UserListP> requestDataCallback);

    void forbidUser(String roomId, int userId, RequestDataCallback<Forbidden> requestDataCallback);

    void fetchGiftList(GiftListP gifts, RequestDataCallback<GiftListP> requestDataCallback);

    void fetchWishOptions(RequestDataCallback<WishChildP> requestDataCallback);

    /**
     * Both arguments are ints passed through as given; the result is a LiveFight, like
     * startLiveFight.
     */
    void fetchLiveFight(int fightId, int roomId, RequestDataCallback<LiveFight> requestDataCallback);

    void fetchUserCard(String roomId, int userId, RequestDataCallback<User> requestDataCallback);

    /**
     * The int is the target room of the fight and the String its type; the result is the new
     * LiveFight.
     */
    void startLiveFight(String roomId, int targetRoomId, String type, RequestDataCallback<LiveFight> requestDataCallback);

    void fetchRecommendRooms(RequestDataCallback<LiveRoomP> requestDataCallback);

    void fetchChatHistory(String roomId, RequestDataCallback<RoomChatListP> requestDataCallback);

    void cancelOperator(String roomId, String userId, RequestDataCallback<GeneralResultP> requestDataCallback);

    void setLiveFightMic(int fightId, int micStatus, RequestDataCallback<BaseProtocol> requestDataCallback);

    void reportRoom(String roomId, RequestDataCallback<GeneralResultP> requestDataCallback);

    /**
     * Gets the next page of live rooms, paged through the LiveRoomP argument.
     */
    void fetchLiveRooms(LiveRoomP liveRoom, RequestDataCallback<LiveRoomP> requestDataCallback);

    void fetchWish(String userId, String type, RequestDataCallback<WishP> requestDataCallback);

    void fetchLiveFightRooms(LiveUserListP protocol, RequestDataCallback<LiveUserListP> requestDataCallback);

    /**
     * style is sent as a String, not a boolean, so callers pass whatever text value the server
     * accepts.
     */
    void sendBarrage(String roomId, String style, String contentType, String content, RequestDataCallback<BarrageMessage> requestDataCallback);
}
