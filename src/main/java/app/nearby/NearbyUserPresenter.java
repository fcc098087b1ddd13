/*
 * Loads and pages the nearby or searched user list and holds it for the adapter. refresh and
 * loadMore request the recommended list when no keyword is set and a keyword search otherwise, and
 * userListCallback answers both. userPage holds the last page received; a null user list on it
 * marks a refresh, so the callback clears userList before appending. Greeting and row clicks from
 * the adapter arrive as sendRing and onUserClick, and results go back through NearbyUserView.
 */
package app.nearby;

import app.analytics.ApiFacade;
import app.analytics.UserApi;
import app.analytics.UserListApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import android.os.Handler;
import android.text.TextUtils;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.Ring;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName NearbyUserPresenter
 */
public class NearbyUserPresenter extends AppBasePresenter {
    private NearbyUserView view;

    private UserListApi userRequest;

    private UserApi ringRequest;

    /**
     * Metadata of the last page received. refresh sets its users to null, which marks the next
     * response as a refresh.
     */
    private UserListP userPage;

    /**
     * The list the adapter reads directly. It is created once and only appended to or cleared,
     * never replaced.
     */
    private List<User> userList;

    /**
     * Null or empty selects the recommended list, and any other value selects the search endpoint.
     * A change takes effect on the next refresh or loadMore.
     */
    private String keyword;

    public NearbyUserPresenter(NearbyUserView view) {
        this.view = view;
        userList = new ArrayList<>();
        userPage = new UserListP();
        userRequest = ApiFacade.getLiveFightApi();
        ringRequest = ApiFacade.getWishApi();
    }

    /***
     * 刷新
     */
    public void refresh() {
        // Clearing the users marks this request as a refresh, so the callback clears userList and
        // does not treat the response as a duplicate page.
        userPage.setUsers(null);
        if (TextUtils.isEmpty(keyword)) {
            userRequest.getRecommendUsers(userPage, userListCallback);
        } else {
            userRequest.searchUserList(keyword, userPage, userListCallback);
        }
    }

    /**
     * 设置搜索关键词
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /***
     * 获取指定位置的用户，越界时返回null
     */
    public User getUser(int position) {
        if (userList != null && position >= 0 && position < userList.size()) {
            return userList.get(position);
        }
        return null;
    }

    /***
     * 获取当前分页数据
     */
    public UserListP getUserPageData() {
        return userPage;
    }


    /*** 加载更多 */
    public void loadMore() {
        // On the last page nothing is requested, but the view's loading state is still finished,
        // after a short delay.
        if (userPage.isLastPaged()) {
            finishRefreshDelayed();
            return;
        }
        // 同refresh逻辑
        if (TextUtils.isEmpty(keyword)) {
            userRequest.getRecommendUsers(userPage, userListCallback);
        } else {
            userRequest.searchUserList(keyword, userPage, userListCallback);
        }
    }

    public void finishRefreshDelayed() {
        // The no-argument Handler posts to the calling thread's looper, so the caller's thread
        // must have one; the view is told the request finished 200 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.requestDataFinish();
            }
        }, 200);
    }

    public List<User> getUsers() {
        return userList;
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    RequestDataCallback<UserListP> userListCallback = new RequestDataCallback<UserListP>(false, true,
            this) {
        @Override
        public void dataCallback(UserListP userListP) {
            // The view's loading state ends before any check, so it also ends on errors and on an
            // ignored duplicate.
            view.requestDataFinish();
            if (NearbyUserPresenter.this.checkCallbackData(userListP, true)) {
                if (userListP.getError() == 0) {
                    if (userPage.getUsers() == null) {// 是刷新
                        userList.clear();
                    }
                    // Drops a response for the page already held. Example: userPage holds page 2
                    // with users and page 2 arrives again, so nothing is appended, while page 3
                    // would be appended. After refresh the users are null, so this check never
                    // drops the response.
                    if (userPage.getUsers() != null && userPage.getCurrent_page() == userListP.getCurrent_page()) {
                        return;
                    }
                    userPage = userListP;
                    if (userListP.getUsers() != null) {
                        userList.addAll(userListP.getUsers());
                    }
                    view.showTabs(userListP.getTabs());
                    view.showEmpty(userList.isEmpty());
                } else {
                    view.showToast(userListP.getError_reason());
                }
            }

        }
    };

    public void onUserClick(int position) {
        view.openChat(position);
    }

    public void sendRing(final int position) {
        // The target is captured now; on success it is marked ringed and the same position is
        // reported for the view to update.
        final User target = getUsers().get(position);
        if (target == null) return;
        ringRequest.fetchRingList("near", target.getId(), new RequestDataCallback<Ring>() {
            @Override
            public void dataCallback(Ring ring) {
                if (NearbyUserPresenter.this.checkCallbackData(ring, true)) {
                    if (ring.isSuccess()) {
                        if (target != null) {
                            target.setIs_ringed(true);
                        }
                        view.onRingSent(true, position);
                    } else {
                        view.showToast(ring.getError_reason());
                    }
                }
            }
        });
    }

    /**
     * Applies a supplied page the way userListCallback does, recording its expiry first, but
     * without the duplicate-page check, the tabs update or an error branch.
     */
    public void applyUserList(UserListP userListP) {
        if (userListP == null) return;
        setExpiredAt(userListP.getExpired_at());
        if (userPage.getUsers() == null) {// 是刷新，清空数据
            userList.clear();
        }
        userPage = userListP;
        if (userListP.getUsers() != null) {
            userList.addAll(userListP.getUsers());
        }
        view.showEmpty(userList.isEmpty());
    }
}
