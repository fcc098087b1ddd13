/*
 * Keeps the recommended-user list that the adapter displays and drives paging and banner loading
 * for the view. refresh and loadMore both request users through the same callback and pass the
 * last response as the paging state. The callback decides whether to clear, ignore or append the
 * new page, then tells the view to end its loading state.
 */
package app.yuanfen;

import app.view.contract.BaseView;

import app.analytics.ApiFacade;
import app.analytics.UserListApi;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BannerListP;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.User;

import app.image.AppBasePresenter;

import java.util.ArrayList;
import java.util.List;

public class YuanfenAuthPresenter extends AppBasePresenter {

    public YuanfenAuthView view;
    public List<User> users; // 列表展示的数据，主要用来本地存放，与接口返回数据分离
    public UserListP userListResponse; // 接口返回数据，主要保存分页数据，用来分页
    public UserListApi dataRepository;

    public YuanfenAuthPresenter(YuanfenAuthView view) {
        this.view = view;
        users = new ArrayList<>();
        userListResponse = new UserListP();
        dataRepository = ApiFacade.getLiveFightApi();
    }

    /**
     * 获取轮播Banner
     */
    public void loadBanners() {
        ApiFacade.getGiftApi().getBannerList("home",
                new RequestDataCallback<BannerListP>() {
                    @Override
                    public void dataCallback(BannerListP response) {
                        if (YuanfenAuthPresenter.this.checkCallbackData(response, false)) {
                            if (response.isSuccess()) {
                                view.showBanners(response.getBanners());
                            }
                        }
                    }
                });
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    /**
     * Once the held response reports its last page, no request is made and only the view's loading
     * state is ended.
     */
    public void loadMore() {
        if (userListResponse.isLastPaged()) {
            view.requestDataFinish();
        } else {
            // 加载数据
            dataRepository.getRecommendUsers(userListResponse, userListCallback);
        }
    }

    public RequestDataCallback<UserListP> userListCallback = new RequestDataCallback<UserListP>(false, true, this) {
        @Override
        public void dataCallback(UserListP response) {
            if (YuanfenAuthPresenter.this.checkCallbackData(response, true)) {
                if (response.getError() == 0) {
                    // users为空表示刷新，清空本地列表
                    if (userListResponse.getUsers() == null) {
                        users.clear();
                    }
                    // After a refresh the held users are null, so this check is skipped. Otherwise
                    // a reply for the page already held is dropped; for example, a repeated page 2
                    // reply while page 2 is held adds nothing, so its users are not appended
                    // twice.
                    if (userListResponse.getUsers() != null && userListResponse.getCurrent_page() == response.getCurrent_page()) {
                        return;
                    }
                    // The new response becomes the paging cursor for the next loadMore.
                    userListResponse = response;
                    if (response.getUsers() != null) {
                        users.addAll(response.getUsers());
                    }
                    view.setEmptyState(users.isEmpty());
                } else {
                    view.showToast(response.getError_reason());
                }
            }
            // Also reached for failed checks and error codes, so the view's loading indicator ends
            // in those cases too.
            view.requestDataFinish();
        }
    };

    public List<User> getUsers() {
        return users;
    }

    public UserListP getUserListP() {
        return userListResponse;
    }

    public void refresh() {
        // Nulling the held users marks the next callback as a refresh, which clears the local list
        // before appending.
        userListResponse.setUsers(null);
        dataRepository.getRecommendUsers(userListResponse, userListCallback);
        loadBanners();
    }

    public User getUser(int pos) {
        // Delegates to List.get, so pos must be within 0 to size minus one.
        return users.get(pos);
    }
}
