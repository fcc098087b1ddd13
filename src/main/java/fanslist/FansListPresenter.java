/*
 * Holds the follower list and talks to the UserApi for it. refresh and loadMore both fetch pages
 * through fetchFollowList and share userCallback, which merges each page into users and asks
 * FansView to redraw. lastResponse is sent as the paging cursor, and refresh nulls its user list
 * so the next reply replaces the list. Follow and unfollow requests change a user's flag only when
 * the server returns error 0. After that they redraw only that row. The adapter reads the same
 * users list through getUsers and getUser.
 */
package fanslist;

import app.view.contract.BaseView;

import app.analytics.UserApi;
import app.analytics.ApiFacade;
import app.image.AppBasePresenter;

import android.os.Handler;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

public class FansListPresenter extends AppBasePresenter {
    public FansView view;
    /**
     * This list is shared with the adapter by reference. It is changed only here, by clear, addAll
     * and setFollowing.
     */
    public List<User> users;
    /**
     * Acts as the paging cursor passed to fetchFollowList. A null user list marks the next response
     * as a first page.
     */
    public UserListP lastResponse;
    public UserApi api;

    public FansListPresenter(FansView view) {
        this.view = view;
        users = new ArrayList<>();
        // refresh() later sets this cursor's users to null before it sends the first request.
        lastResponse = new UserListP();
        api = ApiFacade.getWishApi();
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    /***
     *     切换关注
     * */
    public void toggleFollow(int position) {
        User user = users.get(position);
        if (user == null) {
            return;
        }
        // The request is chosen from the current local flag. The flag itself flips only after the
        // server confirms.
        if (user.isFollowing()) {
            unfollowUser(position);
        } else {
            followUser(position);
        }
    }

    public User getUser(int position) {
        // Returns null for a negative position or one past the end. For example, position 5 in a
        // 5-user list gives null.
        if (users == null || position < 0 || position >= users.size()) {

            return null;
        }
        return users.get(position);
    }

    public void followUser(int position) {
        api.follow(users.get(position).getId(), new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol response) {
                // Once checkCallbackData passes, the server's reason is shown as a toast whatever
                // the outcome. The flag and that row are updated only when error is 0.
                if (checkCallbackData(response, true)) {
                    view.showToast(response.getError_reason());
                    if (response.getError() == 0) {
                        users.get(position).setFollowing(true);
                        view.notifyUsersUpdated(users.isEmpty(), position);
                    }
                }
            }
        });
    }

    public void unfollowUser(int position) {
        api.unfollow(users.get(position).getId(), new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol response) {
                if (checkCallbackData(response, true)) {
                    view.showToast(response.getError_reason());
                    if (response.getError() == 0) {
                        users.get(position).setFollowing(false);
                        view.notifyUsersUpdated(users.isEmpty(), position);
                    }
                }
            }
        });
    }

    /**
     * requestDataFinish runs first on every response, so the loading indicator stops even when the
     * response is rejected or carries an error.
     */
    public RequestDataCallback<UserListP> userCallback = new RequestDataCallback<UserListP>(false, true) {
        @Override
        public void dataCallback(UserListP response) {
            view.requestDataFinish();
            if (checkCallbackData(response, true)) {
                if (response.getError() == 0) {
                    // A cursor with no user list means this reply is a first page, so the old
                    // users are cleared. Storing the reply as the new cursor makes later replies
                    // append instead.
                    if (lastResponse.getUsers() == null) {
                        users.clear();
                    }
                    lastResponse = response;
                    if (response.getUsers() != null) {
                        users.addAll(response.getUsers());
                    }
                    // A page load passes -1 where follow changes pass the row position.
                    view.notifyUsersUpdated(users.isEmpty(), -1);
                } else {
                    view.showToast(response.getError_reason());
                }
            }
        }
    };

    public void refresh() {
        // Marks the next response as a first page so that userCallback clears the old list.
        lastResponse.setUsers(null);
        view.showProgress();
        api.fetchFollowList(lastResponse, userCallback);
    }

    public void loadMore() {
        if (lastResponse.isLastPaged()) {
            // On the last page no request is sent. The delayed call still gives the view its
            // requestDataFinish after 200 ms.
            finishRequestDelayed();
        } else {
            api.fetchFollowList(lastResponse, userCallback);
        }
    }

    public List<User> getUsers() {
        return users;
    }


    public UserListP getLastResponse() {
        return lastResponse;
    }

    public void finishRequestDelayed() {
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.requestDataFinish();
            }
        }, 200L);
    }
}
