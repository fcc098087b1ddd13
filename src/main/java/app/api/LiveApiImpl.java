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

import json.JsonUtil;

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
     * 分页列表的下一页: 当前页加一,不超过总页数
     */
    private static int nextPage(CoreListProtocol list) {
        if (list == null) {
            return 1;
        }
        return Math.min(list.getCurrent_page() + 1, Math.max(list.getTotal_page(), 1));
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

    @Override
    public void updateLiveRoom(String roomId, LiveRoomP liveRoom, RequestDataCallback<LiveRoomP> callback) {
        post(LiveRoomP.class, "/live/rooms/update", callback, "room_id", roomId);
    }

    @Override
    public void fetchRoomUsers(String roomId, String type, RequestDataCallback<UserListP> callback) {
        get(UserListP.class, "/live/rooms/users", callback, "room_id", roomId, "type", type);
    }

    @Override
    public void fetchRoomInfo(String roomId, String from, RequestDataCallback<Room> callback) {
        get(Room.class, "/live/rooms/info", callback, "room_id", roomId, "from", from);
    }

    @Override
    public void fetchOnlineUsers(RequestDataCallback<UserListP> callback) {
        get(UserListP.class, "/live/users/online", callback);
    }

    @Override
    public void fetchLiveUser(int roomId, RequestDataCallback<LiveUser> callback) {
        get(LiveUser.class, "/live/users/detail", callback, "room_id", String.valueOf(roomId));
    }

    @Override
    public void closeLiveRoom(int roomId, RequestDataCallback<BaseProtocol> callback) {
        post(BaseProtocol.class, "/live/rooms/close", callback, "room_id", String.valueOf(roomId));
    }

    @Override
    public void pageRoomUsers(String roomId, String type, UserListP users, RequestDataCallback<UserListP> callback) {
        get(UserListP.class, "/live/rooms/users", callback, "room_id", roomId, "type", type, "page", String.valueOf(nextPage(users)));
    }

    @Override
    public void sendRoomNotice(String roomId, String title, String content, RequestDataCallback<BaseProtocol> callback) {
        post(BaseProtocol.class, "/live/rooms/notice", callback, "room_id", roomId, "title", title, "content", content);
    }

    @Override
    public void fetchRoomDetail(String roomId, RequestDataCallback<Room> callback) {
        get(Room.class, "/live/rooms/detail", callback, "room_id", roomId);
    }

    @Override
    public void enterRoom(String roomId, RequestDataCallback<Room> callback) {
        post(Room.class, "/live/rooms/enter", callback, "room_id", roomId);
    }

    @Override
    public void setRoomMute(int roomId, int mute, RequestDataCallback<BaseProtocol> callback) {
        post(BaseProtocol.class, "/live/rooms/mute", callback, "room_id", String.valueOf(roomId), "mute", String.valueOf(mute));
    }

    @Override
    public void joinRoomByPassword(int roomId, String password, RequestDataCallback<Room> callback) {
        post(Room.class, "/live/rooms/enter", callback, "room_id", String.valueOf(roomId), "password", password);
    }

    @Override
    public void leaveRoom(String roomId, RequestDataCallback<Room> callback) {
        post(Room.class, "/live/rooms/exit", callback, "room_id", roomId);
    }

    @Override
    public void followRoomHost(String userId, RequestDataCallback<GeneralResultP> callback) {
        post(GeneralResultP.class, "/api/friends/follow", callback, "user_id", userId);
    }

    @Override
    public void reportRoom(String roomId, String content, RequestDataCallback<GeneralResultP> callback) {
        post(GeneralResultP.class, "/live/rooms/report", callback, "room_id", roomId, "content", content);
    }

    @Override
    public void kickUser(String roomId, int userId, RequestDataCallback<BaseProtocol> callback) {
        post(BaseProtocol.class, "/live/rooms/kick", callback, "room_id", roomId, "user_id", String.valueOf(userId));
    }

    @Override
    public void fetchCurrentRoom(RequestDataCallback<Room> callback) {
        get(Room.class, "/live/rooms/current", callback);
    }

    @Override
    public void fetchFollowers(String roomId, UserListP users, RequestDataCallback<UserListP> callback) {
        get(UserListP.class, "/live/rooms/followers", callback, "room_id", roomId, "page", String.valueOf(nextPage(users)));
    }

    @Override
    public void fetchRoomConfig(RequestDataCallback<BaseProtocol> callback) {
        get(BaseProtocol.class, "/live/rooms/config", callback);
    }

    @Override
    public void sendRoomGift(String roomId, String userId, String giftId, RequestDataCallback<GeneralResultP> callback) {
        post(GeneralResultP.class, "/live/gifts/send", callback, "room_id", roomId, "user_id", userId, "gift_id", giftId);
    }

    @Override
    public void submitWish(Wish wish, RequestDataCallback<WishP> callback) {
        post(WishP.class, "/live/wishes/create", callback, "wish", JsonUtil.toJSONString(wish));
    }

    @Override
    public void fetchBlockedUsers(String roomId, UserListP users, RequestDataCallback<UserListP> callback) {
        get(UserListP.class, "/live/rooms/forbidden_list", callback, "room_id", roomId, "page", String.valueOf(nextPage(users)));
    }

    @Override
    public void setRoomTitle(String roomId, String title, RequestDataCallback<GeneralResultP> callback) {
        post(GeneralResultP.class, "/live/rooms/update", callback, "room_id", roomId, "title", title);
    }

    @Override
    public void muteUser(int roomId, int userId, String type, RequestDataCallback<BaseProtocol> callback) {
        post(BaseProtocol.class, "/live/rooms/forbidden", callback, "room_id", String.valueOf(roomId), "user_id", String.valueOf(userId), "type", type);
    }

    @Override
    public void fetchForbiddenWords(String roomId, String type, RequestDataCallback<Forbidden> callback) {
        get(Forbidden.class, "/live/rooms/forbidden_words", callback, "room_id", roomId, "type", type);
    }

    @Override
    public void unmuteRoom(int roomId, RequestDataCallback<BaseProtocol> callback) {
        post(BaseProtocol.class, "/live/rooms/unmute", callback, "room_id", String.valueOf(roomId));
    }

    @Override
    public void fetchRecommendHot(String type, int page, RequestDataCallback<RecommendHot> callback) {
        get(RecommendHot.class, "/live/rooms/recommend_hot", callback, "type", type, "page", String.valueOf(page));
    }

    @Override
    public void fetchManagers(String roomId, UserListP users, RequestDataCallback<UserListP> callback) {
        get(UserListP.class, "/live/rooms/managers", callback, "room_id", roomId, "page", String.valueOf(nextPage(users)));
    }

    @Override
    public void addForbiddenWord(String word, int roomId, RequestDataCallback<Forbidden> callback) {
        post(Forbidden.class, "/live/rooms/forbidden_words", callback, "word", word, "room_id", String.valueOf(roomId));
    }

    @Override
    public void fetchGiftList(GiftListP gifts, RequestDataCallback<GiftListP> callback) {
        get(GiftListP.class, "/live/gifts", callback);
    }

    @Override
    public void fetchWishChildren(RequestDataCallback<WishChildP> callback) {
        get(WishChildP.class, "/live/wishes/options", callback);
    }

    @Override
    public void fetchLiveFight(int roomId, int status, RequestDataCallback<LiveFight> callback) {
        get(LiveFight.class, "/live/fights", callback, "room_id", String.valueOf(roomId), "status", String.valueOf(status));
    }

    @Override
    public void fetchUser(String userId, int roomId, RequestDataCallback<User> callback) {
        get(User.class, "/live/users/profile", callback, "user_id", userId, "room_id", String.valueOf(roomId));
    }

    @Override
    public void startLiveFight(String roomId, int action, String targetId, RequestDataCallback<LiveFight> callback) {
        post(LiveFight.class, "/live/fights/create", callback, "room_id", roomId, "action", String.valueOf(action), "target_id", targetId);
    }

    @Override
    public void fetchRoomProfile(RequestDataCallback<LiveRoomP> callback) {
        get(LiveRoomP.class, "/live/rooms/prepare", callback);
    }

    @Override
    public void fetchChatHistory(String roomId, RequestDataCallback<RoomChatListP> callback) {
        get(RoomChatListP.class, "/live/room_chats", callback, "room_id", roomId);
    }

    @Override
    public void confirmRoomAction(String action, String roomId, RequestDataCallback<GeneralResultP> callback) {
        post(GeneralResultP.class, "/live/rooms/confirm", callback, "action", action, "room_id", roomId);
    }

    @Override
    public void setRoomLock(int roomId, int lock, RequestDataCallback<BaseProtocol> callback) {
        post(BaseProtocol.class, "/live/rooms/lock", callback, "room_id", String.valueOf(roomId), "lock", String.valueOf(lock));
    }

    @Override
    public void fetchRoomStatus(String roomId, RequestDataCallback<GeneralResultP> callback) {
        get(GeneralResultP.class, "/live/rooms/status", callback, "room_id", roomId);
    }

    @Override
    public void saveRoomProfile(LiveRoomP liveRoom, RequestDataCallback<LiveRoomP> callback) {
        post(LiveRoomP.class, "/live/rooms/create", callback, "room", JsonUtil.toJSONString(liveRoom));
    }

    @Override
    public void fetchWish(String type, String userId, RequestDataCallback<WishP> callback) {
        get(WishP.class, "/live/wishes", callback, "type", type, "user_id", userId);
    }

    @Override
    public void fetchLiveUsers(LiveUserListP users, RequestDataCallback<LiveUserListP> callback) {
        get(LiveUserListP.class, "/live/users", callback);
    }

    @Override
    public void sendBarrage(String text, String enablePopScreen, String roomId, String userId, RequestDataCallback<BarrageMessage> callback) {
        post(BarrageMessage.class, "/live/barrages/create", callback, "content", text, "pop_screen", enablePopScreen, "room_id", roomId, "user_id", userId);
    }
}
