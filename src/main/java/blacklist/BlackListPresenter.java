package blacklist;

import app.analytics.ApiFacade;
import app.analytics.UserApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

/**
 * The paged list of blocked users (/api/friends/black_list) and their removal (/api/friends/unblack).
 */
public class BlackListPresenter extends AppBasePresenter {

    public BlackListView view;
    public UserApi api;
    public UserListP listData;
    public List<User> users;

    public BlackListPresenter(BlackListView view) {
        this.view = view;
        api = ApiFacade.getWishApi();
        listData = new UserListP();
        users = new ArrayList<>();
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public RequestDataCallback<UserListP> listCallback = new RequestDataCallback<UserListP>() {
        @Override
        public void dataCallback(UserListP response) {
            if (checkCallbackData(response, true)) {
                if (response.isSuccess()) {
                    // A first page replaces the list, a later one is appended.
                    if (listData.getUsers() == null) {
                        users.clear();
                    }
                    listData = response;
                    if (response.getUsers() != null) {
                        users.addAll(response.getUsers());
                    }
                } else {
                    view.showToast(response.getError_reason());
                }
            }
            view.onDataLoaded(users.isEmpty());
        }
    };

    public void loadFirstPage() {
        listData.setUsers(null);
        api.fetchBlackList(null, listCallback);
    }

    public void loadNextPage() {
        if (listData.isLastPaged()) {
            view.onDataLoaded(users.isEmpty());
            return;
        }
        api.fetchBlackList(listData, listCallback);
    }

    public UserListP getListData() {
        return listData;
    }

    public List<User> getUsers() {
        return users;
    }

    /**
     * Takes the user of the row off the blacklist.
     */
    public void removeBlack(final int position) {
        if (position < 0 || position >= users.size()) {
            return;
        }
        final User user = users.get(position);
        view.showProgress();
        api.unblackUser(user.getId(), new RequestDataCallback<GeneralResultP>() {
            @Override
            public void dataCallback(GeneralResultP result) {
                view.hideProgress();
                if (checkCallbackData(result, true)) {
                    view.showToast(result.getError_reason());
                    if (result.isSuccess()) {
                        users.remove(user);
                        view.onDataLoaded(users.isEmpty());
                    }
                }
            }
        });
    }

    public void openUser(int position) {
        if (position < 0 || position >= users.size()) {
            return;
        }
        getRouter().openUserDetail(users.get(position).getId());
    }
}
