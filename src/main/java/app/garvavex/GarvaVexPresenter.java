/*
 * Holds the paged user list for the swipe-card screen, fetches further pages and turns card
 * actions into view calls or network requests. restoreFromCache seeds the list and the page state
 * from the runtime cache. loadNextPage requests the next page with that state, and listCallback
 * appends the result both to the in-memory list and to the cached entry. A "dialog" socket
 * subscription pauses playback when a call arrives, and it is dropped in onDestroy.
 */
package app.garvavex;

import app.analytics.ApiFacade;
import app.analytics.UserApi;
import app.analytics.UserListApi;
import app.chat.push.MessageListener;
import app.chat.push.WsMessageHandler;
import app.image.AppBasePresenter;
import util.ClickUtil;
import app.videocall.CallDialogManager;
import app.view.contract.BaseView;

import android.os.Handler;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.User;
import com.app.util.SPManager;

import java.util.ArrayList;
import java.util.List;

public class GarvaVexPresenter extends AppBasePresenter implements MessageListener {
    public GarvaVexView view;
    public UserListApi dataLoader;
    public UserApi followService;
    /**
     * Set while a page request is in flight so that loadNextPage sends no second request, and
     * cleared first in listCallback.
     */
    public boolean loading = false;
    /**
     * The page state that is passed with each request and replaced by each successful response.
     */
    public UserListP userList;
    public String cacheKey;
    /**
     * 分页请求地址，初始为空，恢复缓存时赋值
     */
    public String apiUrl = "";
    public List<User> users;

    //已滑过的用户列表
    public List<User> skippedUsers;

    public void addSkippedUser(User user){
        skippedUsers.add(user);
    }

    /**
     * Membership goes through List.contains, so it depends on User's equals and takes time linear
     * in the list length.
     */
    public boolean isSkipped(User user){
        return skippedUsers.contains(user);
    }


    public GarvaVexPresenter(GarvaVexView view) {
        this.view = view;
        this.dataLoader = ApiFacade.getLiveFightApi();
        this.followService = ApiFacade.getWishApi();
        userList = new UserListP();
        users = new ArrayList<>();
        skippedUsers = new ArrayList<>();
        // Subscribed under this class key, which is the same key onDestroy uses to unsubscribe.
        WsMessageHandler.getInstance().subscribe(GarvaVexPresenter.class, "dialog", false, this);
    }

    public boolean isLastPage() {
        // With no page object there is nothing more to load, so null counts as the last page.
        return userList == null ? true : userList.isLastPaged();
    }

    /**
     * 即刻邀请
     */
    public void startImmediateCall(int position) {
        // The call is ignored while a call dialog is already busy or on a repeated fast tap, and
        // playback is paused before the call starts.
        if (CallDialogManager.getInstance().isBusyNow()) {
            return;
        }
        if (ClickUtil.isFastClick()) {
            return;
        }
        view.pausePlayer();
        startVideoCall(getUser(position));
    }

    public void startVideoCall(User user) {
        ApiFacade.getAppHost().startCall(user, "video", "video_dating");
    }

    public UserListP getUserPage() {
        return userList;
    }

    public List<User> getUsers() {
        return users;
    }

    /**
     * 恢复缓存链表
     */
    public void restoreFromCache(String cacheKey) {
        this.cacheKey = cacheKey;
        //获取缓存
        UserListP cache = getRuntimeData().getUserList(cacheKey);
        if (cache != null) {
            // Cached users are copied into this presenter's own list, so appendToCache has to
            // update the cached list on its own.
            users.addAll(cache.getUsers());
            userList.setUsers(users);
            userList.setTotal_page(cache.getTotal_page());
            userList.setCurrent_page(cache.getCurrent_page());
            userList.setSelectIndex(cache.getSelectIndex());
            apiUrl = cache.getApiUrl();
        }
    }

    /**
     * 返回按钮
     */
    public void closePage() {
        view.close();
    }

    public User getUser(int position) {
        // The modulo maps any pager position to a user: with 3 users, position 10 gives index 1.
        // With no users it throws ArithmeticException.
        return users.get(position % users.size());
    }

    /**
     * 头像点击个人资料
     */
    public void onAvatarClick(final int position) {
        view.openProfile(position);
    }

    /**
     * 私信
     */
    public void sendPrivateMessage(int position) {
        view.openChat(position);
    }

    public RequestDataCallback<UserListP> listCallback = new RequestDataCallback<UserListP>(false, true) {
        @Override
        public void dataCallback(UserListP userListP) {
            view.requestDataFinish();
            loading = false;
            if (checkCallbackData(userListP, true)) {
                if (userListP.getError() == 0) {
                    // The server's current and total page numbers now drive the next request.
                    userList = userListP;
                    if (null != userListP.getUsers()) {
                        users.addAll(userListP.getUsers());
                        // Also grows the runtime cache, so a later restoreFromCache sees this
                        // page.
                        appendToCache(userListP.getUsers());
                    }
                    view.showEmptyState(users.isEmpty());
                } else {
                    view.showToast(userListP.getError_reason());
                }
            }
        }
    };


    public void loadNextPage() {
        if (loading) {
            return;
        }
        if (userList.isLastPaged()) {
            // On the last page no request is sent, but the refresh indicator is still finished
            // after 200 ms.
            finishRefreshDelayed();
        } else {
            loading = true;
            dataLoader.searchUserList(apiUrl, userList, listCallback);
        }
    }

    public void finishRefreshDelayed() {
        // new Handler() binds to the calling thread's looper, so this must run on a thread that
        // has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.requestDataFinish();
            }
        }, 200);
    }

    /**
     * 关注用户
     */
    public void followUser(final int position) {
        followService.follow(getUser(position).getId(), new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol object) {
                if (checkCallbackData(object, true)) {
                    if (object.getError() == 0) {
                        view.onFollowSuccess(position);
                    }
                    // The server's reason is shown as a toast whether or not the follow succeeded.
                    view.showToast(object.getError_reason());
                }
            }
        });
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public void markFirstVisitDone() {
        SPManager.getInstance().putBoolean("garvavex_list_first", false);
    }

    public boolean isFirstVisit() {
        // Defaults to true, so a first visit is reported until markFirstVisitDone stores false.
        return SPManager.getInstance().getBoolean("garvavex_list_first", true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WsMessageHandler.getInstance().unsubscribe(GarvaVexPresenter.class);
    }

    @Override
    public void onStatusChanged(int type) {

    }

    public void onQueryChanged(String query) {

    }

    @Override
    public void onMessage(String tag, List messages) {
        // Only the first message is checked, cast to AgoraDialog, and an incoming call pauses card
        // playback.
        if (tag.equals("dialog") && messages != null && messages.size() > 0) {
            if (((AgoraDialog) messages.get(0)).isCall()) {
                view.pausePlayer();
            }
        }
    }

    public final void appendToCache(List<User> users) {
        UserListP userListP = getRuntimeData().getUserList(cacheKey);
        // Without a cache entry under cacheKey, such as when restoreFromCache never ran, nothing
        // is cached.
        if (userListP == null) {
            return;
        }
        userListP.getUsers().addAll(users);

        // Page metadata is copied from the latest response so that a restored list goes on from
        // the right page.
        userListP.setExpired_at(userList.getExpired_at());
        userListP.setCurrent_page(userList.getCurrent_page());
        userListP.setTotal_page(userList.getTotal_page());
    }
}
