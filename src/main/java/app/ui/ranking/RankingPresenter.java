/*
 * Fetches one room ranking page by page through LiveRoomApi, using the chosen rankType and
 * rankDate, and gathers the users into one list that the adapter reads directly. refreshData
 * clears the users of the stored response before fetching, which marks the next reply as a first
 * page. loadMoreData stops once the stored response says it was the last page. Set rankType and
 * rankDate before either call, since each fetch passes them as they stand.
 */
package app.ui.ranking;

import app.analytics.ApiFacade;
import app.analytics.LiveRoomApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

public class RankingPresenter extends AppBasePresenter {
    public static String WEEK_TYPE = "week";
    public static String DAY_TYPE = "day";
    public static String TOTAL_TYPE = "total";
    public RankingView view;
    public UserListP userListResponse;
    /**
     * getUsers6 returns this list itself, so the adapter sees each page appended here without any
     * copy.
     */
    public List<User> users;

    public String rankDate;
    public String rankType;

    public LiveRoomApi model;

    public RankingPresenter(RankingView view) {
        this.view = view;
        userListResponse = new UserListP();
        users = new ArrayList<>();
        model = ApiFacade.getLiveRoomApi();
    }

    public List<User> getUsers6() {
        return users;
    }

    public void openUserDetail(User user) {
        view.showUserDetail(user);
    }

    public String getRankDate() {
        return rankDate;
    }

    public void setRankDate(String rankDate) {
        this.rankDate = rankDate;
    }

    public void refreshData() {
        // A null users field marks a reset, and the callback then clears the gathered list before
        // adding the new page.
        userListResponse.setUsers(null);
        model.fetchRoomRanking(getRankType(), rankDate, userListResponse, userListCallback);
    }

    public void loadMoreData() {
        // Once the last page has arrived, no request is made and the view's loading state is ended
        // directly.
        if (userListResponse.isLastPaged()) {
            view.requestDataFinish();
            return;
        } else {
            model.fetchRoomRanking(getRankType(), rankDate, userListResponse, userListCallback);
        }
    }

    public RequestDataCallback<UserListP> userListCallback = new RequestDataCallback<UserListP>(false, true, this) {
        @Override
        public void dataCallback(UserListP response) {
            // This runs before any check, so the loading state ends on rejected and failed replies
            // too.
            view.requestDataFinish();
            if (!RankingPresenter.this.checkCallbackData(response, false)) {
                return;
            }
            if (response.getError() == 0) {

                // A reset page (users set to null) starts a fresh list
                if (userListResponse.getUsers() == null) {
                    // This clears the list only when the stored response was reset, so later pages
                    // append instead of replacing.
                    users.clear();
                }
                // Later fetches and isLastPaged read this newest page.
                userListResponse = response;
                if (response.getUsers() != null) {
                    users.addAll(response.getUsers());
                }
                // An empty state shows only when no page so far has supplied a user.
                view.showEmptyState(users.isEmpty());
            } else {
                view.showToast(response.getError_reason());
            }
        }
    };

    public void setRankType(String rankType) {
        this.rankType = rankType;
    }

    public UserListP getUserListResponse() {
        return userListResponse;
    }


    @Override
    public BaseView getIView() {
        return view;
    }

    public String getRankType() {
        return rankType;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
