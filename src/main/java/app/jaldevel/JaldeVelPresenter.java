/*
 * Holds a paged list of banners fetched from a URL-configured endpoint and feeds it to a banner
 * adapter and a view. The userList field is both the last accepted response and the request object
 * posted for the next page. reload clears its banners so the next response restarts the list,
 * while loadMore appends the following page. Responses arrive in userListCallback, which clears,
 * drops duplicate pages and appends, then tells the view whether the list is empty.
 */
package app.jaldevel;

import app.analytics.ApiFacade;
import app.analytics.UserListApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import android.os.Handler;
import android.text.TextUtils;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.Banner;
import com.app.util.MLog;

import java.util.ArrayList;
import java.util.List;

public class JaldeVelPresenter extends AppBasePresenter {

    public JaldeVelView view;
    public UserListApi requestService;
    public UserListP userList; //data for post

    public List<Banner> banners;


    public String apiUrl = "";

    public JaldeVelPresenter(JaldeVelView view) {
        this.view = view;
        this.banners = new ArrayList<>();
        userList = new UserListP();
        this.requestService = ApiFacade.getLiveFightApi();
        ApiFacade.getWishApi();
    }


    //接口回调
    public RequestDataCallback<UserListP> userListCallback = new RequestDataCallback<UserListP>(false, true) {
        @Override
        public void dataCallback(UserListP userList) {
            // Ends the view's loading state first, so it stops even when the response is rejected
            // or carries an error.
            view.requestDataFinish();
            if (!checkCallbackData(userList, true)) {
                return;
            }
            if (userList.getError() == 0) {
                // Here the field still holds the previous request and the parameter is the new
                // response; reload nulled the field's banners, so a first page clears the old
                // list.
                if (JaldeVelPresenter.this.userList.getBanners() == null) banners.clear();
                // A response for the page already held is dropped, so a repeated delivery does not
                // append the same banners twice; for example, when page 2 with banners is held,
                // another page 2 returns here.
                if (JaldeVelPresenter.this.userList.getBanners() != null && JaldeVelPresenter.this.userList.getCurrent_page() == userList.getCurrent_page()) {
                    return;
                }
                JaldeVelPresenter.this.userList = userList;
                if (userList.getBanners() != null)
                    banners.addAll(userList.getBanners());

                view.updateEmptyState(banners.isEmpty());
            } else {
                view.showToast(userList.getError_reason());
            }

        }
    };


    public Banner getBanner(int position) {
        if (banners == null || position < 0 || position >= banners.size()) {
            return null;
        }
        return banners.get(position);
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public List<Banner> getBanners2() {
        return banners;
    }


    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    //刷新方法，刷新表视图
    public void updateUserList(UserListP userList) {
        if (userList == null) return;
        setExpiredAt(userList.getExpired_at());
        // Uses the same clearing rule as the callback but has no duplicate-page check, and the
        // expiry is recorded here.
        if (JaldeVelPresenter.this.userList.getBanners() == null) banners.clear();
        this.userList = userList;
        if (userList.getBanners() != null)
            banners.addAll(userList.getBanners());

        view.updateEmptyState(banners.isEmpty());
    }

    //加载更多
    public void loadMore() {
        // On the last page no request is made; the loading indicator is closed after the short
        // delay instead.
        if (userList.isLastPaged()) {
            finishRefreshDelayed();
            return;
        }
        if (TextUtils.isEmpty(apiUrl)) {
            MLog.d("JaldeVelPresenterKiwi", "apiUrl==null");
            return;
        }
        requestService.searchUserList(apiUrl, userList, userListCallback);
    }

    public UserListP getUserList() {
        return userList;
    }

    //200毫秒后结束刷新
    public void finishRefreshDelayed() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.requestDataFinish();
            }
        }, 200);
    }

    public void reload() {
        this.userList.setBanners(null);
        if (TextUtils.isEmpty(apiUrl)) {
            MLog.d("JaldeVelPresenterKiwi", "apiUrl==null");
            return;
        }
        requestService.searchUserList(apiUrl, userList, userListCallback);
    }

    public void onBannerClick(int position) {
        Banner banner = getBanner(position);
        if (banner == null) return;
        if (TextUtils.isEmpty(banner.getRedirect_url())) {
            return;
        }
        getRuntimeData().openUrl(banner.getRedirect_url());
    }


}
