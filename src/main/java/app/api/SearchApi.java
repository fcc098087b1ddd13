/*
 * Builds GET request URLs for the app's user, feed and live-room search endpoints and hands each
 * one to HTTPCaller with the expected response class and the caller's callback. Paged methods take
 * the previous response and work out the next page number from its current and total page counts.
 * Results arrive only through the callback. One shared instance is created on first use.
 */
package app.api;

import app.analytics.UserListApi;

import com.app.model.RuntimeData;
import com.app.model.net.HTTPCaller;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.DynamicListP;
import com.app.model.protocol.LiveRoomP;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.User;

import java.util.List;

public class SearchApi implements UserListApi {
    /**
     * Created on the first getInstance call and reused on every call after that.
     */
    public static SearchApi instance;

    public static SearchApi getInstance() {
        if (instance == null) {
            instance = new SearchApi();
        }
        return instance;
    }

    @Override
    public void searchUserList(String method, UserListP userListP, RequestDataCallback<UserListP> callBack) {
        String url = RuntimeData.getInstance().getURL(method);
        int ullistPage = 1;
        // Request the next page, but never past the last one
        if (null != userListP && (null != userListP.getUsers() || null != userListP.getBanners()) && 0 != userListP.getCurrent_page()) {
            ullistPage = userListP.getCurrent_page() + 1;
            ullistPage = ullistPage >= userListP.getTotal_page() ? userListP.getTotal_page() : ullistPage;
        }
        // The page goes after & when the resolved URL already carries a query, so an existing
        // query string is kept valid.
        if (url.contains("?")) {
            url += "&page=" + ullistPage;
        } else {
            url += "?page=" + ullistPage;
        }
        HTTPCaller.Instance().get(UserListP.class, url, callBack);
    }

    @Override
    public void getVideoCategoryPage(UserListP userListP, RequestDataCallback<UserListP> callBack) {
        // Paging is handled by searchUserList, which uses the previous response's page counts.
        String method = "/api/user_search/video_category";
        searchUserList(method, userListP, callBack);
    }

    @Override
    public void getDynamicList(String method, DynamicListP dynamicListP, RequestDataCallback<DynamicListP> callBack) {
        String url = RuntimeData.getInstance().getURL(method);
        // dynamicListP is dereferenced directly, so callers must pass a non-null object; only the
        // feeds list and current_page decide whether to advance.
        List<Dynamic> dynamics = dynamicListP.getFeeds();
        int ullistPage = 1;
        if (null != dynamics && 0 != dynamicListP.getCurrent_page()) {
            ullistPage = dynamicListP.getCurrent_page() + 1;
            ullistPage = ullistPage >= dynamicListP.getTotal_page() ? dynamicListP.getTotal_page() : ullistPage;
        }
        // Unlike searchUserList, this always appends with ?, whatever the method path already
        // contains.
        url += "?page=" + ullistPage;
        HTTPCaller.Instance().get(DynamicListP.class, url, callBack);
    }

    @Override
    public void getUserInfo(String name, RequestDataCallback<User> callBack) {
        // The name is appended to the keyword parameter exactly as given.
        String url = RuntimeData.getInstance().getURL("api/users/inside_search") + "?keyword=" + name;
        HTTPCaller.Instance().get(User.class, url, callBack);
    }

    @Override
    public void getNearbyUsers(UserListP userListP, RequestDataCallback<UserListP> callBack) {
        String method = "/api/user_search/near";
        searchUserList(method, userListP, callBack);
    }

    @Override
    public void getVideoCategory(RequestDataCallback<UserListP> callBack) {
        // Same endpoint as getVideoCategoryPage but with no page parameter.
        String url = RuntimeData.getInstance().getURL("/api/user_search/video_category");
        HTTPCaller.Instance().get(UserListP.class, url, callBack);
    }

    @Override
    public void getLiveRoomList(RequestDataCallback<LiveRoomP> callBack) {
        String url = RuntimeData.getInstance().getURL("/live/room_search");
        HTTPCaller.Instance().get(LiveRoomP.class, url, callBack);
    }

    @Override
    public void getOnlineUsers(RequestDataCallback<UserListP> callBack) {
        String url = RuntimeData.getInstance().getURL("/api/user_search");
        HTTPCaller.Instance().get(UserListP.class, url, callBack);
    }

    @Override
    public void getMeetChanceUsers(UserListP userListP, RequestDataCallback<UserListP> callBack) {
        String url = RuntimeData.getInstance().getURL("/api/user_search/meet_chance");
        // userListP is used without a null check, so it must be non-null. Only the users list is
        // checked, not banners, before moving past page 1.
        List<User> users = userListP.getUsers();
        int ullistPage = 1;
        if (null != users && 0 != userListP.getCurrent_page()) {
            ullistPage = userListP.getCurrent_page() + 1;
            ullistPage = ullistPage >= userListP.getTotal_page() ? userListP.getTotal_page() : ullistPage;
        }
        url += "?page=" + ullistPage;
        HTTPCaller.Instance().get(UserListP.class, url, callBack);
    }

    @Override
    public void getDynamics(RequestDataCallback<DynamicListP> callBack) {
        String url = RuntimeData.getInstance().getURL("/api/feeds");
        HTTPCaller.Instance().get(DynamicListP.class, url, callBack);
    }

    @Override
    public void getRecommendUsers(UserListP userListP, RequestDataCallback<UserListP> callBack) {
        String method = "/api/user_search/recommend";
        searchUserList(method, userListP, callBack);
    }

    @Override
    public void getLiveRoomPage(String method, LiveRoomP liveRoomP, RequestDataCallback<LiveRoomP> callBack) {
        String url = RuntimeData.getInstance().getURL(method);
        int livePage = 1;
        // The same next-page rule as searchUserList applies here, but it checks the rooms list.
        // The page is always added with ?.
        if (null != liveRoomP && null != liveRoomP.getRooms() && 0 != liveRoomP.getCurrent_page()) {
            livePage = liveRoomP.getCurrent_page() + 1;
            livePage = livePage >= liveRoomP.getTotal_page() ? liveRoomP.getTotal_page() : livePage;
        }
        url += "?page=" + livePage;
        HTTPCaller.Instance().get(LiveRoomP.class, url, callBack);
    }
}
