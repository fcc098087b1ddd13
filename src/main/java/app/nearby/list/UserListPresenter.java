/*
 * Loads paged users for the video category, or a keyword search, into the list NearbyUserAdapter
 * reads, and reports empty state, progress and errors to a UserListView. refresh clears the held
 * page's users and shows progress; the shared callback treats that cleared page as the start of a
 * new list, while loadMore appends further pages using the same page object and callback.
 * applyUserListPage replaces the whole list from a page the caller supplies, and onItemChanged
 * passes an adapter row click on to the view.
 */
package app.nearby.list;

import app.view.contract.BaseView;

import app.analytics.ApiFacade;
import app.analytics.UserListApi;

import app.image.AppBasePresenter;

import android.os.Handler;
import android.text.TextUtils;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

public class UserListPresenter extends AppBasePresenter {

    public UserListApi userRepository;
    public List<User> users;
    public UserListView view;
    public UserListP userListPage;

    public UserListPresenter(UserListView view) {
        this.view = view;
        users = new ArrayList<>();
        userListPage = new UserListP();

        userRepository = ApiFacade.getLiveFightApi();

        ApiFacade.getWishApi();
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public String keyword = "";

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public RequestDataCallback<UserListP> userListCallback = new RequestDataCallback<UserListP>(false, true) {

        @Override
        public void dataCallback(UserListP result) {
            view.requestDataFinish();
            if (checkCallbackData(result, true)) {
                if (result.getError() == 0) {
                    if ((userListPage.getUsers() == null)) {
                        users.clear();
                    }

                    // While the held page has users, a response with the same page number is
                    // skipped, so a repeated delivery does not duplicate rows.
                    if (!(userListPage.getUsers() != null && userListPage.getCurrent_page() == result.getCurrent_page())) {
                        userListPage = result;
                        if (result.getUsers() != null) {
                            users.addAll(result.getUsers());
                        }
                        // The empty state follows the accumulated list rather than this page
                        // alone: an empty second page keeps earlier rows and shows no empty state.
                        view.showEmptyState(users.isEmpty());
                    }
                } else {
                    view.showToast(result.getError_reason());
                }
            }
        }
    };

    //根据位置刷新item
    public void onItemChanged(int position) {
        // Called by the adapter for every click except the call button; the view decides how to
        // redraw that row.
        view.refreshItem(position);
    }

    public void applyUserListPage(UserListP userListP) {
        if (userListP == null) {
            return;
        }

        userListPage.setExpired_at(userListP.getExpired_at());
        // Unlike the request callback, a directly applied page always replaces the whole list
        // instead of appending to it.
        users.clear();
        this.userListPage = userListP;
        if (userListP.getUsers() != null) {
            users.addAll(userListP.getUsers());
        }
        view.showEmptyState(users.isEmpty());
    }

    public User getUserAt(int position) {
        if (users != null && position >= 0 && position < users.size()) {
            return users.get(position);
        }
        return null;
    }

    public UserListP getUserListPage() {
        return userListPage;
    }

    public void refresh() {
        userListPage.setUsers(null);
        // Only refresh calls showProgress; loadMore does not.
        view.showProgress();

        if (TextUtils.isEmpty(keyword)) {
            userRepository.getVideoCategoryPage(userListPage, userListCallback);
        } else {
            userRepository.searchUserList(keyword, userListPage, userListCallback);
        }
    }

    public void loadMore() {
        // Past the last page no request is made, and requestDataFinish is still posted 200ms later
        // on the calling thread's looper.
        if (userListPage.isLastPaged()) {
            finishLoadingDelayed();
        } else {
            if (TextUtils.isEmpty(keyword)) {
                userRepository.getVideoCategoryPage(userListPage, userListCallback);
            } else {
                userRepository.searchUserList(keyword, userListPage, userListCallback);
            }
        }
    }

    public List<User> getUsers() {
        return users;
    }

    public void finishLoadingDelayed() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.requestDataFinish();
            }
        }, 200);
    }
}
