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
    void searchUserList(String module, UserListP userListP, RequestDataCallback<UserListP> callback);

    void getUserListPage(UserListP userListP, RequestDataCallback<UserListP> callback);

    /**
     * The same pattern with a DynamicListP.
     */
    void getDynamicList(String module, DynamicListP dynamicListP, RequestDataCallback<DynamicListP> callback);

    void getUserInfo(String module, RequestDataCallback<User> callback);

    void getFollowers(UserListP userListP, RequestDataCallback<UserListP> callback);

    void getRecommendList(RequestDataCallback<UserListP> callback);

    void getLiveRoomList(RequestDataCallback<LiveRoomP> callback);

    void getOnlineUsers(RequestDataCallback<UserListP> callback);

    void getFriendList(UserListP userListP, RequestDataCallback<UserListP> callback);

    void getDynamics(RequestDataCallback<DynamicListP> callback);

    void getFollowing(UserListP userListP, RequestDataCallback<UserListP> callback);

    /**
     * The same pattern with a LiveRoomP, plus a module string.
     */
    void getLiveRoomDetail(String module, LiveRoomP liveRoomP, RequestDataCallback<LiveRoomP> callback);
}
