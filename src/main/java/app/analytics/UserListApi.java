package app.analytics;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.DynamicListP;
import com.app.model.protocol.LiveRoomP;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.User;

/**
 * User list, dynamic list and live room requests.
 */
public interface UserListApi {

    /**
     * Passes in a UserListP and returns a UserListP through the callback.
     */
    void getUserList(String module, UserListP userListP, RequestDataCallback<UserListP> callback);

    void getFollowList(UserListP userListP, RequestDataCallback<UserListP> callback);

    /**
     * The same pattern with a DynamicListP.
     */
    void getDynamicList(String module, DynamicListP dynamicListP, RequestDataCallback<DynamicListP> callback);

    void getUserInfo(String module, RequestDataCallback<User> callback);

    void getFansList(UserListP userListP, RequestDataCallback<UserListP> callback);

    void getRecommendUsers(RequestDataCallback<UserListP> callback);

    void getLiveRoom(RequestDataCallback<LiveRoomP> callback);

    void getOnlineUsers(RequestDataCallback<UserListP> callback);

    void getFriendList(UserListP userListP, RequestDataCallback<UserListP> callback);

    void getDynamicSquare(RequestDataCallback<DynamicListP> callback);

    void getVisitorList(UserListP userListP, RequestDataCallback<UserListP> callback);

    /**
     * The same pattern with a LiveRoomP, plus a module string.
     */
    void getLiveRoomList(String module, LiveRoomP liveRoomP, RequestDataCallback<LiveRoomP> callback);
}
