/*
 * Presenter for a paged list of online voice users, fetched from LantaRenApi through
 * fetchVoiceUserList. Pages accumulate in users, and response carries the paging state between
 * requests. refresh starts over and loadMore continues from it. Once a page arrives, the view
 * learns whether the list is empty; errors go out as toasts.
 */
package app.rank;

import app.image.AppBasePresenter;
import app.view.contract.BaseView;
import app.analytics.ApiFacade;
import app.analytics.LantaRenApi;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

public class OnlineRankPresenter extends AppBasePresenter {
    private OnlineRankView view;

    /**
     * Sent unchanged as the first argument of every fetchVoiceUserList call; setPosition should
     * run before refresh.
     */
    private int position;

    private UserListP response = new UserListP();
    private List<User> users = new ArrayList<>();
    private LantaRenApi userModel =ApiFacade.getVoiceApi();
    public OnlineRankPresenter(OnlineRankView view) {
        this.view = view;
    }


    @Override
    public BaseView getIView() {
        return view;
    }

    /**
     * Returns null for negative or too-large positions, so adapter callers can skip the row.
     */
    public User getUser(int position) {
        if (users != null && position >= 0 && position < users.size()) {
            return users.get(position);
        } else {
            return null;
        }
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void loadMore() {
        // On the last page the view's loading state is closed without a request.
        if (response.isLastPaged()) {
            view.requestDataFinish();
            return;
        }
        userModel.fetchVoiceUserList(position, response, "", userListCallback);
    }

    public void refresh() {
        // A null user list marks the next reply as a first page, so the callback clears the old
        // users.
        response.setUsers(null);
        userModel.fetchVoiceUserList(position, response, "", userListCallback);
    }

    public UserListP getResponse() {
        return response;
    }

    public int getItemCount() {
        return users.size();
    }


    private RequestDataCallback<UserListP> userListCallback = new RequestDataCallback<UserListP>(this) {
        @Override
        public void dataCallback(UserListP userListP) {
            view.requestDataFinish();
            if (OnlineRankPresenter.this.checkCallbackData(userListP, true)) {
                if (userListP.isSuccess()) {
                    if (response.getUsers() == null) {
                        users.clear();
                    }
                    // Adopting the reply as the new response lets the following loadMore ask for
                    // the page after it.
                    response = userListP;
                    if (userListP.getUsers() != null)
                        users.addAll(userListP.getUsers());
                    view.showEmptyState(users.isEmpty());
                } else {
                    view.showToast(userListP.getError_reason());
                }
            }
        }
    };

    /**
     * 打开用户详情
     *
     * @param user
     */
    public void openUserDetail(User user) {
        view.showUserDetail(user);
    }

}
