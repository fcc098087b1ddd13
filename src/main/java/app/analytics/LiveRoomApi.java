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
     * Sends the edited LiveRoomP for the given room, and the callback gets the LiveRoomP the
     * server returns, which may differ from the one passed in.
     */
    void updateLiveRoom(String roomId, LiveRoomP liveRoom, RequestDataCallback<LiveRoomP> requestDataCallback);

    void fetchRoomUsers(String roomId, String param, RequestDataCallback<UserListP> requestDataCallback);

    void fetchRoomInfo(String roomId, String param, RequestDataCallback<Room> requestDataCallback);

    void fetchOnlineUsers(RequestDataCallback<UserListP> requestDataCallback);

    /**
     * This call and the others that take an int room id use a different type from the String ids
     * elsewhere, so callers convert between the two forms.
     */
    void fetchLiveUser(int roomId, RequestDataCallback<LiveUser> requestDataCallback);

    void closeLiveRoom(int roomId, RequestDataCallback<BaseProtocol> requestDataCallback);

    /**
     * The UserListP passed in carries the paging state; pass the one from the previous response to
     * get the next page, or a fresh one for the first.
     */
    void pageRoomUsers(String roomId, String param, UserListP liveUser, RequestDataCallback<UserListP> requestDataCallback);

    void sendRoomNotice(String roomId, String title, String param, RequestDataCallback<BaseProtocol> requestDataCallback);

    void fetchRoomDetail(String roomId, RequestDataCallback<Room> requestDataCallback);

    void enterRoom(String roomId, RequestDataCallback<Room> requestDataCallback);

    void setRoomMute(int roomId, int mute, RequestDataCallback<BaseProtocol> requestDataCallback);

    void joinRoomByPassword(int roomId, String param, RequestDataCallback<Room> requestDataCallback);

    void leaveRoom(String roomId, RequestDataCallback<Room> requestDataCallback);

    void followRoomHost(String userId, RequestDataCallback<GeneralResultP> requestDataCallback);

    void reportRoom(String roomId, String param, RequestDataCallback<GeneralResultP> requestDataCallback);

    void kickUser(String roomId, int userId, RequestDataCallback<BaseProtocol> requestDataCallback);

    void fetchCurrentRoom(RequestDataCallback<Room> requestDataCallback);

    /**
     * Paged like pageRoomUsers: the UserListP given is the page cursor, and the result is the next
     * page.
     */
    void fetchFollowers(String roomId, UserListP protocol, RequestDataCallback<UserListP> requestDataCallback);

    void fetchRoomConfig(RequestDataCallback<BaseProtocol> requestDataCallback);

    void sendRoomGift(String roomId, String userId, String param, RequestDataCallback<GeneralResultP> requestDataCallback);

    void submitWish(Wish wish, RequestDataCallback<WishP> requestDataCallback);

    /**
     * The UserListP argument is the page cursor for the blocked list; the String selects the list
     * as the server reads it.
     */
    void fetchBlockedUsers(String param, UserListP livePannelUserList, RequestDataCallback<UserListP> requestDataCallback);

    void setRoomTitle(String roomId, String title, RequestDataCallback<GeneralResultP> requestDataCallback);

    /**
     * Both users are given by int id; the String carries the extra value the server expects for
     * this action.
     */
    void muteUser(int from, int to, String param, RequestDataCallback<BaseProtocol> requestDataCallback);

    void fetchForbiddenWords(String roomId, String param, RequestDataCallback<Forbidden> requestDataCallback);

    void unmuteRoom(int roomId, RequestDataCallback<BaseProtocol> requestDataCallback);

    void fetchRecommendHot(String param, int page, RequestDataCallback<RecommendHot> requestDataCallback);

    /**
     * Manager list is paged through the same UserListP cursor as the other user lists in this
     * contract.
     */
    void fetchManagers(String roomId, UserListP userList, RequestDataCallback<UserListP> requestDataCallback);

    void addForbiddenWord(String param, int forbiddenWord, RequestDataCallback<Forbidden> requestDataCallback);

    void fetchGiftList(GiftListP param, RequestDataCallback<GiftListP> requestDataCallback);

    void fetchWishChildren(RequestDataCallback<WishChildP> requestDataCallback);

    /**
     * Both arguments are ints passed through as given; the result is a LiveFight, like
     * startLiveFight.
     */
    void fetchLiveFight(int call, int living, RequestDataCallback<LiveFight> requestDataCallback);

    void fetchUser(String liveUserId, int index, RequestDataCallback<User> requestDataCallback);

    /**
     * The int action selects what the server does for the fight in this room; the result is the
     * updated LiveFight.
     */
    void startLiveFight(String roomId, int action, String param, RequestDataCallback<LiveFight> requestDataCallback);

    void fetchRoomProfile(RequestDataCallback<LiveRoomP> requestDataCallback);

    void fetchChatHistory(String roomId, RequestDataCallback<RoomChatListP> requestDataCallback);

    void confirmRoomAction(String param, String roomId, RequestDataCallback<GeneralResultP> requestDataCallback);

    void setRoomLock(int roomId, int lock, RequestDataCallback<BaseProtocol> requestDataCallback);

    void fetchRoomStatus(String roomId, RequestDataCallback<GeneralResultP> requestDataCallback);

    /**
     * Saves the profile without a room id, unlike updateLiveRoom, which names the room.
     */
    void saveRoomProfile(LiveRoomP liveRoom, RequestDataCallback<LiveRoomP> requestDataCallback);

    void fetchWish(String param, String userId, RequestDataCallback<WishP> requestDataCallback);

    void fetchLiveUsers(LiveUserListP protocol, RequestDataCallback<LiveUserListP> requestDataCallback);

    /**
     * enablePopScreen is sent as a String, not a boolean, so callers pass whatever text value the
     * server accepts.
     */
    void sendBarrage(String text, String enablePopScreen, String roomId, String userId, RequestDataCallback<BarrageMessage> requestDataCallback);
}
