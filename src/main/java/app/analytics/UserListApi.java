/*
 * Declares list requests whose replies arrive through a RequestDataCallback typed with UserListP,
 * DynamicListP, LiveRoomP or User. Several take a list object of the same type as their reply,
 * sometimes after a path String.
 */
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
     * The path String comes first and the UserListP second; getDynamicList and getLiveRoomPage
     * follow the same path-then-list order.
     */
    void searchUserList(String path, UserListP userListP, RequestDataCallback<UserListP> callback);

    void getVideoCategoryPage(UserListP userListP, RequestDataCallback<UserListP> callback);

    void getDynamicList(String path, DynamicListP dynamicListP, RequestDataCallback<DynamicListP> callback);

    /**
     * The only request here that replies with a single User rather than a list type.
     */
    void getUserInfo(String keyword, RequestDataCallback<User> callback);

    void getMeetChanceUsers(UserListP userListP, RequestDataCallback<UserListP> callback);

    /**
     * Takes nothing but the callback, like getLiveRoomList, getOnlineUsers and getDynamics.
     */
    void getVideoCategory(RequestDataCallback<UserListP> callback);

    void getLiveRoomList(RequestDataCallback<LiveRoomP> callback);

    void getOnlineUsers(RequestDataCallback<UserListP> callback);

    void getNearbyUsers(UserListP userListP, RequestDataCallback<UserListP> callback);

    void getDynamics(RequestDataCallback<DynamicListP> callback);

    void getRecommendUsers(UserListP userListP, RequestDataCallback<UserListP> callback);

    /**
     * The same pattern with a LiveRoomP, plus a path string.
     */
    void getLiveRoomPage(String path, LiveRoomP liveRoomP, RequestDataCallback<LiveRoomP> callback);
}
