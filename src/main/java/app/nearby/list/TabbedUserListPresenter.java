/*
 * Loads a paged list of users, either nearby users or a keyword search, into a list exposed
 * through getUsers, and reports tabs, loading state and errors to a NearbyView. refresh marks the
 * held page as empty by clearing its users, and that mark makes the shared callback clear the list
 * before appending the first page; loadMore reuses the same page object and callback to append
 * later pages. A page can also be applied directly without a request. ringUser sends a ring
 * request for one user and marks that user as ringed on success.
 */
package app.nearby.list;

import app.view.contract.BaseView;

import app.analytics.ApiFacade;
import app.analytics.UserApi;
import app.analytics.UserListApi;

import app.image.AppBasePresenter;

import android.os.Handler;
import android.text.TextUtils;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.Ring;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

public class TabbedUserListPresenter extends AppBasePresenter {

    public UserListApi userRepository;
    public List<User> users;
    public NearbyView view;
    public UserApi ringRepository;
    public UserListP userListPage;

    public TabbedUserListPresenter(NearbyView view) {
        this.view = view;
        users = new ArrayList<>();
        userListPage = new UserListP();

        userRepository = ApiFacade.getLiveFightApi();
        ringRepository = ApiFacade.getWishApi();
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public List<User> getUsers() {
        return users;
    }

    /**
     * An empty keyword selects the nearby request; any other text makes refresh and loadMore use
     * the search request.
     */
    public String keyword = "";

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Shared by refresh and loadMore; requestDataFinish runs first, so the loading indicator stops
     * even when the response is rejected or reports an error.
     */
    public RequestDataCallback<UserListP> userListCallback = new RequestDataCallback<UserListP>(false, true) {

        @Override
        public void dataCallback(UserListP result) {
            view.requestDataFinish();
            if (checkCallbackData(result, true)) {
                if (result.getError() == 0) {
                    // A held page whose users were cleared by refresh means this response starts a
                    // new list, so earlier rows are dropped.
                    if ((userListPage.getUsers() == null)) {
                        users.clear();
                    }

                    // A response with the same page number as a held page that already has users
                    // is skipped, so a repeated delivery does not append the same users twice;
                    // after refresh the held page has no users, so the next response gets through.
                    if (!(userListPage.getUsers() != null && userListPage.getCurrent_page() == result.getCurrent_page())) {
                        userListPage = result;
                        if (result.getUsers() != null) {
                            users.addAll(result.getUsers());
                        }
                        view.showTabs(result.getTabs());
                        view.setLoadingVisible(users.isEmpty());
                    }
                } else {
                    view.showToast(result.getError_reason());
                }
            }
        }
    };

    public void applyUserListPage(UserListP userListP) {
        if (userListP == null) {
            return;
        }

        // Unlike the request callback, this path neither skips a repeated page nor updates the
        // tabs.
        setExpiredAt(userListP.getExpired_at());

        if (userListPage.getUsers() == null) {
            users.clear();
        }

        this.userListPage = userListP;
        if (userListP.getUsers() != null) {
            users.addAll(userListP.getUsers());
        }
        view.setLoadingVisible(users.isEmpty());
    }

    public User getUserAt(int position) {
        // Returns null instead of throwing for a negative or too-large position, and callers treat
        // null as nothing to do.
        if (users != null && position >= 0 && position < users.size()) {
            return users.get(position);
        }
        return null;
    }

    public UserListP getUserListPage() {
        return userListPage;
    }

    /**
     * Clearing users on the held page is the mark the callback reads to start a fresh list; the
     * same page object is then passed to the request.
     */
    public void refresh() {
        userListPage.setUsers(null);

        if (TextUtils.isEmpty(keyword)) {
            userRepository.getNearbyUsers(userListPage, userListCallback);
        } else {
            userRepository.searchUserList(keyword, userListPage, userListCallback);
        }
    }

    public void loadMore() {
        // On the last page no request is sent, but requestDataFinish is still delivered 200ms
        // later so the view's load-more state is released.
        if (userListPage.isLastPaged()) {
            finishLoadingDelayed();
        } else {
            if (TextUtils.isEmpty(keyword)) {
                userRepository.getNearbyUsers(userListPage, userListCallback);
            } else {
                userRepository.searchUserList(keyword, userListPage, userListCallback);
            }
        }
    }

    public void finishLoadingDelayed() {
        // new Handler() binds to the calling thread's looper, so this must run on a thread that
        // has one.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.requestDataFinish();
            }
        }, 200);
    }

    //点击列表item
    public void onUserClicked(int position) {
        User userInfo = getUserAt(position);
        if (userInfo == null) {
            return;
        }

        if (TextUtils.isEmpty(userInfo.getClick_url())) {
            return;
        }

        getRuntimeData().openUrl(userInfo.getClick_url());
    }

    public void ringUser(int position) {
        // Indexes the list directly, so unlike getUserAt the position must already be in range.
        final User user = getUsers().get(position);
        if (user == null) {
            return;
        }

        ringRepository.fetchRingList("near", user.getId(), new RequestDataCallback<Ring>() {

            @Override
            public void dataCallback(Ring result) {
                if (!checkCallbackData(result, true)) {
                    return;
                }

                // On success the user object inside the list is changed in place and the view is
                // asked to redraw that position.
                if (result.isSuccess()) {
                    if (user != null) user.setIs_ringed(true);
                    view.setRefreshing(true, position);
                } else {
                    view.showToast(result.getError_reason());
                }
            }
        });
    }
}
