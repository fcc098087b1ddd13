/*
 * Holds the friend list shown by the adapter, fills it page by page from the intimacy-list
 * request, and removes entries through a delete request. The UserListP object acts as the paging
 * cursor passed to each request and as the latest response. loadFirstPage clears its users so that
 * the next response replaces the list instead of appending to it. Results and errors go to
 * FriendListView, which also receives selections and long-press removals.
 */
package app.friend.list;

import android.os.Handler;

import app.analytics.ApiFacade;
import app.analytics.UserApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.dao.bean.ChatListDM;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

public class FriendListPresenter extends AppBasePresenter {
    public UserApi repository;
    public FriendListView view;
    /**
     * Shared with the adapter by reference. It is cleared and appended to in place and never
     * reassigned.
     */
    public List<User> users;
    /**
     * Passed as the request argument, so its state after a response decides the next page. Each
     * successful response replaces it.
     */
    public UserListP userListProtocol;
    public RequestDataCallback<UserListP> requestCallback = new RequestDataCallback<UserListP>(false, true) { // from class: app.friend.list.FriendListPresenter.1
        @Override // com.app.model.net.RequestDataCallback
        public void dataCallback(UserListP p) {
            // Called before any check, so the loading state ends even when the response is
            // rejected or carries an error.
            FriendListPresenter.this.view.requestDataFinish();
            if (FriendListPresenter.this.checkCallbackData(p, true)) {
                if (p.getError() == 0) {
                    // loadFirstPage sets the users to null, which marks a replacement. A first
                    // response of 20 users clears the old list and adds 20. The next page then
                    // finds the previous response's users non-null and appends 20 more, giving 40.
                    if (FriendListPresenter.this.userListProtocol.getUsers() == null) {
                        FriendListPresenter.this.users.clear();
                    }
                    FriendListPresenter.this.userListProtocol = p;
                    if (p.getUsers() != null) {
                        FriendListPresenter.this.users.addAll(p.getUsers());
                    }
                    FriendListPresenter.this.view.showEmptyState(FriendListPresenter.this.users.isEmpty());
                    return;
                }
                // A non-zero error code leaves the list untouched and only shows the reason.
                FriendListPresenter.this.view.showToast(p.getError_reason());
            }
        }
    };

    public FriendListPresenter(FriendListView mView) {
        this.view = mView;
        this.users = new ArrayList<>();
        this.userListProtocol = new UserListP();
        this.repository = ApiFacade.getWishApi();
    }

    @Override // app.image.AppBasePresenter
    public BaseView getIView() {
        return this.view;
    }

    public List<User> getUsers() {
        return this.users;
    }

    public UserListP getProtocol() {
        return this.userListProtocol;
    }

    public void loadFirstPage() {
        // Clearing the users here both restarts paging and makes the callback replace the list
        // instead of appending.
        getProtocol().setUsers(null);
        this.view.showProgress();
        this.repository.fetchIntimacyList(getProtocol(), this.requestCallback);
    }

    public void loadNextPage() {
        // On the last page no request is sent, and the refresh indicator is closed after a short
        // delay instead.
        if (getProtocol().isLastPaged()) {
            finishRefreshDelayed();
        } else {
            this.repository.fetchIntimacyList(getProtocol(), this.requestCallback);
        }
    }

    public User getUser(int i) {
        // Returns null for any invalid index, so callers holding stale positions get nothing
        // instead of an exception.
        if (this.users == null || i < 0 || i >= this.users.size()) {
            return null;
        }
        return this.users.get(i);
    }

    public void finishRefreshDelayed() {
        // new Handler() binds to the calling thread's looper, so this must run on a thread that
        // has one. The view is told to finish after 200 ms.
        new Handler().postDelayed(new Runnable() { // from class: app.friend.list.FriendListPresenter.2
            @Override // java.lang.Runnable
            public void run() {
                FriendListPresenter.this.view.requestDataFinish();
            }
        }, 200);
    }

    public void onUserClick(int position) {
        if (getUser(position) != null) {
            this.view.onUserSelected(getUser(position));
        }
    }

    public ChatListDM findChatByUserId(int userId) {
        return ChatListDM.findByUserId(userId);
    }

    /**
     * Only forwards the position. The view decides whether to call removeUser.
     */
    public void onUserLongClick(int position) {
        this.view.onUserRemoved(position);
    }

    public void removeUser(final int position) {
        // Captured before the request so the callback removes this object and not whatever sits at
        // that position later.
        final User user = getUser(position);
        if (user != null) {
            this.repository.deleteIntimacy(user.getId() + "", new RequestDataCallback<BaseProtocol>() { // from class: app.friend.list.FriendListPresenter.3
                @Override // com.app.model.net.RequestDataCallback
                public void dataCallback(BaseProtocol p) {
                    FriendListPresenter.this.view.requestDataFinish();
                    if (FriendListPresenter.this.checkCallbackData(p, true)) {
                        if (p.getError() == 0) {
                            // Removes the user captured at request time; if the list no longer
                            // holds that user, nothing is removed.
                            FriendListPresenter.this.users.remove(user);
                            FriendListPresenter.this.view.showEmptyState(FriendListPresenter.this.users.isEmpty());
                        }
                        // Reached after both success and error codes.
                        FriendListPresenter.this.view.showToast(p.getError_reason());
                    }
                }
            });
        }
    }
}
