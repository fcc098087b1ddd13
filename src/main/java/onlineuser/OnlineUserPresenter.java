package onlineuser;

import app.analytics.ApiFacade;
import app.analytics.LiveRoomApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the users in a live room (the keyword is the room id), newest page appended.
 */
public class OnlineUserPresenter extends AppBasePresenter {
    public OnlineUserView view;
    public LiveRoomApi roomApi;
    public String keyword;
    public UserListP response = new UserListP();
    public List<User> users = new ArrayList<>();

    public OnlineUserPresenter(OnlineUserView view) {
        this.view = view;
        roomApi = ApiFacade.getLiveRoomApi();
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public UserListP getResponse() {
        return response;
    }

    public List<User> getUsers() {
        return users;
    }

    public void refreshData() {
        load(1);
    }

    public void loadMoreData() {
        if (response.isLastPaged()) {
            view.showEmptyState(users.isEmpty());
            return;
        }
        load(response.getCurrent_page() + 1);
    }

    public final void load(final int page) {
        roomApi.fetchRoomUsers(keyword, String.valueOf(page), new RequestDataCallback<UserListP>(this) {
            @Override
            public void dataCallback(UserListP p) {
                if (checkCallbackData(p, true) && p.isErrorNone()) {
                    if (page == 1) {
                        users.clear();
                    }
                    response = p;
                    if (p.getUsers() != null) {
                        users.addAll(p.getUsers());
                    }
                }
                view.showEmptyState(users.isEmpty());
            }
        });
    }
}
