package app.api;

import app.analytics.LiveRoomApi;

import com.app.model.RuntimeData;
import com.app.model.net.HTTPCaller;
import com.app.model.net.NameValuePair;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BarrageMessage;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.CoreListProtocol;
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

import java.util.ArrayList;
import java.util.List;


/**
 * 直播间接口。每个请求拼好地址和参数后交给HTTPCaller,结果回调给调用者。
 */
public class LiveApiImpl implements LiveRoomApi {

    public static LiveApiImpl instance;

    public static LiveRoomApi getInstance() {
        if (instance == null) {
            instance = new LiveApiImpl();
        }
        return instance;
    }

    /**
     * 分页列表的下一页: 没有数据时是第一页, 否则当前页加一, 不超过总页数
     */
    private static int nextPage(CoreListProtocol list, boolean empty) {
        if (list == null || empty || list.getCurrent_page() == 0) {
            return 1;
        }
        return Math.min(list.getCurrent_page() + 1, Math.max(list.getTotal_page(), 1));
    }

    private static String nextPage(UserListP users) {
        return String.valueOf(nextPage(users, users == null || users.getUsers() == null));
    }

    private static <T> void get(Class<T> clazz, String path, RequestDataCallback<T> callback, String... params) {
        List<NameValuePair> pairs = new ArrayList<>();
        for (int i = 0; i + 1 < params.length; i += 2) {
            pairs.add(new NameValuePair(params[i], params[i + 1]));
        }
        String url = HTTPCaller.checkRequest(RuntimeData.getInstance().getURL(path), pairs, false, HTTPCaller.Instance());
        HTTPCaller.Instance().get(clazz, url, callback);
    }

    private static <T> void post(Class<T> clazz, String path, RequestDataCallback<T> callback, String... params) {
        List<NameValuePair> pairs = new ArrayList<>();
        for (int i = 0; i + 1 < params.length; i += 2) {
            pairs.add(new NameValuePair(params[i], params[i + 1]));
        }
        HTTPCaller.Instance().post(clazz, RuntimeData.getInstance().getURL(path), pairs, callback);
    }

    // ---- 直播列表、进房和房间里的消息

    @Override
    public void fetchLiveRooms(LiveRoomP liveRoom, RequestDataCallback<LiveRoomP> callback) {
        get(LiveRoomP.class, "/live/rooms", callback, "page", String.valueOf(nextPage(liveRoom, liveRoom == null || liveRoom.getRooms() == null)));
    }

    @Override
    public void fetchRecommendRooms(RequestDataCallback<LiveRoomP> callback) {
        get(LiveRoomP.class, "/live/rooms/recommend", callback);
    }

    @Override
    public void fetchFinishRecommendRooms(String roomId, LiveRoomP liveRoom, RequestDataCallback<LiveRoomP> callback) {
        get(LiveRoomP.class, "/live/rooms/finish_recommend", callback, "room_id", roomId);
    }

    @Override
    public void searchRooms(String keyword, RequestDataCallback<Room> callback) {
        get(Room.class, "/live/rooms/search", callback, "keyword", keyword);
    }

    @Override
    public void fetchRoomDetail(String roomId, RequestDataCallback<Room> callback) {
        get(Room.class, "/live/rooms/detail", callback, "room_id", roomId);
    }

    @Override
    public void enterRoom(int roomId, String password, RequestDataCallback<Room> callback) {
        post(Room.class, "/live/rooms/enter", callback, "room_id", String.valueOf(roomId), "password", password);
    }

    @Override
    public void reportRoom(String roomId, RequestDataCallback<GeneralResultP> callback) {
        post(GeneralResultP.class, "/live/rooms/report", callback, "room_id", roomId);
    }

    @Override
    public void likeRoom(String roomId, int num, RequestDataCallback<BaseProtocol> callback) {
        post(BaseProtocol.class, "/live/rooms/like", callback, "room_id", roomId, "num", String.valueOf(num));
    }

    @Override
    public void fetchChatHistory(String roomId, RequestDataCallback<RoomChatListP> callback) {
        get(RoomChatListP.class, "/live/room_chats", callback, "room_id", roomId);
    }

    @Override
    public void sendBarrage(String roomId, String style, String contentType, String content, RequestDataCallback<BarrageMessage> callback) {
        post(BarrageMessage.class, "/live/room_chats/create", callback, "room_id", roomId, "style", style, "content_type", contentType, "content", content);
    }

    @Override
    public void followRoomHost(String roomId, RequestDataCallback<GeneralResultP> callback) {
        post(GeneralResultP.class, "/live/rooms/follow", callback, "room_id", roomId);
    }

    @Override
    public void fetchRecommendHot(String roomId, int type, RequestDataCallback<RecommendHot> callback) {
        post(RecommendHot.class, "/live/rooms/recommend_hot", callback, "room_id", roomId, "type", String.valueOf(type));
    }

    // ---- 主播开播、下播

    @Override
    public void prepareRoom(RequestDataCallback<Room> callback) {
        get(Room.class, "/live/rooms/prepare", callback);
    }

    @Override
    public void createRoom(String faceAttributes, String posterUrl, RequestDataCallback<Room> callback) {
        post(Room.class, "/live/rooms/create", callback, "face_attributes", faceAttributes, "poster_url", posterUrl);
    }

    @Override
    public void closeRoom(String roomId, RequestDataCallback<Room> callback) {
        post(Room.class, "/live/rooms/close", callback, "room_id", roomId);
    }

    @Override
    public void reportRoomLog(String callId, String deviceLog, String log, RequestDataCallback<BaseProtocol> callback) {
        post(BaseProtocol.class, "/live/rooms/report_log", callback, "room_id", callId, "device_log", deviceLog, "log", log);
    }

    // ---- PK

    @Override
    public void startLiveFight(String roomId, int targetRoomId, String type, RequestDataCallback<LiveFight> callback) {
        post(LiveFight.class, "/live/fights/create", callback, "room_id", roomId, "target_room_id", String.valueOf(targetRoomId), "type", type);
    }

    @Override
    public void fetchLiveFight(int fightId, int roomId, RequestDataCallback<LiveFight> callback) {
        get(LiveFight.class, "/live/fights/detail", callback, "fight_id", String.valueOf(fightId), "room_id", String.valueOf(roomId));
    }

    @Override
    public void respondLiveFight(int fightId, int status, RequestDataCallback<BaseProtocol> callback) {
        post(BaseProtocol.class, "/live/fights/respond", callback, "fight_id", String.valueOf(fightId), "status", String.valueOf(status));
    }

    @Override
    public void cancelLiveFight(int fightId, RequestDataCallback<BaseProtocol> callback) {
        post(BaseProtocol.class, "/live/fights/cancel", callback, "fight_id", String.valueOf(fightId));
    }

    @Override
    public void sendLiveFightAction(int roomId, int fightId, String action, RequestDataCallback<BaseProtocol> callback) {
        post(BaseProtocol.class, "/live/fights/action", callback, "room_id", String.valueOf(roomId), "fight_id", String.valueOf(fightId), "action", action);
    }

    @Override
    public void setLiveFightMic(int fightId, int status, RequestDataCallback<BaseProtocol> callback) {
        post(BaseProtocol.class, "/live/fights/mic", callback, "fight_id", String.valueOf(fightId), "mic_status", String.valueOf(status));
    }

    @Override
    public void switchLiveFight(int status, RequestDataCallback<LiveUser> callback) {
        post(LiveUser.class, "/live/fights/switch", callback, "fight_status", String.valueOf(status));
    }

    @Override
    public void fetchLiveFightRooms(LiveUserListP rooms, RequestDataCallback<LiveUserListP> callback) {
        get(LiveUserListP.class, "/live/fights/rooms", callback, "page", String.valueOf(nextPage(rooms, rooms == null || rooms.getRooms() == null)));
    }

    @Override
    public void fetchLiveFightRanking(String roomId, UserListP users, RequestDataCallback<UserListP> callback) {
        get(UserListP.class, "/live/fights/ranking", callback, "room_id", roomId, "page", nextPage(users));
    }

    // ---- 房间里的用户

    @Override
    public void fetchRoomRanking(String roomId, String type, UserListP users, RequestDataCallback<UserListP> callback) {
        get(UserListP.class, "/live/rooms/ranking", callback, "room_id", roomId, "type", type, "page", nextPage(users));
    }

    @Override
    public void fetchRoomUsers(String roomId, String page, RequestDataCallback<UserListP> callback) {
        get(UserListP.class, "/live/rooms/users", callback, "room_id", roomId, "page", page);
    }

    @Override
    public void fetchOnlineUsers(RequestDataCallback<UserListP> callback) {
        get(UserListP.class, "/live/rooms/users", callback);
    }

    @Override
    public void fetchManagers(String roomId, UserListP users, RequestDataCallback<UserListP> callback) {
        get(UserListP.class, "/live/rooms/managers", callback, "room_id", roomId, "page", nextPage(users));
    }

    @Override
    public void fetchBlockedUsers(String roomId, UserListP users, RequestDataCallback<UserListP> callback) {
        get(UserListP.class, "/live/rooms/forbidden_list", callback, "room_id", roomId, "page", nextPage(users));
    }

    @Override
    public void fetchUserCard(String roomId, int userId, RequestDataCallback<User> callback) {
        get(User.class, "/live/users/card", callback, "room_id", roomId, "user_id", String.valueOf(userId));
    }

    @Override
    public void forbidUser(String roomId, int userId, RequestDataCallback<Forbidden> callback) {
        post(Forbidden.class, "/live/rooms/forbidden", callback, "room_id", roomId, "user_id", String.valueOf(userId));
    }

    @Override
    public void permitUser(String roomId, String userId, RequestDataCallback<Forbidden> callback) {
        post(Forbidden.class, "/live/rooms/permit", callback, "room_id", roomId, "user_id", userId);
    }

    @Override
    public void setOperator(String roomId, String userId, RequestDataCallback<GeneralResultP> callback) {
        post(GeneralResultP.class, "/live/rooms/set_operator", callback, "room_id", roomId, "user_id", userId);
    }

    @Override
    public void cancelOperator(String roomId, String userId, RequestDataCallback<GeneralResultP> callback) {
        post(GeneralResultP.class, "/live/rooms/cancel_operator", callback, "room_id", roomId, "user_id", userId);
    }

    @Override
    public void kickOutUser(String roomId, String userId, RequestDataCallback<GeneralResultP> callback) {
        post(GeneralResultP.class, "/live/rooms/kick_out", callback, "room_id", roomId, "user_id", userId);
    }

    @Override
    public void reportUser(String reasonId, String userId, String content, RequestDataCallback<GeneralResultP> callback) {
        post(GeneralResultP.class, "/live/users/report", callback, "reason_id", reasonId, "user_id", userId, "content", content);
    }

    // ---- 心愿单和礼物

    @Override
    public void fetchWish(String userId, String type, RequestDataCallback<WishP> callback) {
        get(WishP.class, "/live/wishes", callback, "user_id", userId, "type", type);
    }

    @Override
    public void submitWish(Wish wish, RequestDataCallback<WishP> callback) {
        post(WishP.class, "/live/wishes/create", callback, "gift_id", wish.getGift_id(), "gift_num", wish.getGift_num());
    }

    @Override
    public void deleteWish(int wishId, RequestDataCallback<BaseProtocol> callback) {
        post(BaseProtocol.class, "/live/wishes/delete", callback, "id", String.valueOf(wishId));
    }

    @Override
    public void generateWish(RequestDataCallback<BaseProtocol> callback) {
        post(BaseProtocol.class, "/live/wishes/generate", callback);
    }

    @Override
    public void fetchWishOptions(RequestDataCallback<WishChildP> callback) {
        get(WishChildP.class, "/live/wishes/options", callback);
    }

    @Override
    public void fetchGiftList(GiftListP gifts, RequestDataCallback<GiftListP> callback) {
        get(GiftListP.class, "/live/gifts", callback);
    }
}
