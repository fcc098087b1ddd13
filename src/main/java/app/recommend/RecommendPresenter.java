/*
 * Loads pages of recommended users, or of users matching `keyword`, into the shared `users` list
 * and drives `RecommendView` from the results. `userListResponse` is the paging cursor that every
 * list request receives and that `listCallback` replaces. Setting its user list to null marks the
 * next reply as a fresh first page, so the shared list is cleared before appending. Banners are
 * fetched first, and `loadBanners` then calls `refresh`. A fresh list with more than four users
 * gets a banner-holding `User` inserted at index 4. The class also marks users as ringed and
 * reacts to "interaction" push messages.
 */
package app.recommend;

import app.view.contract.BaseView;

import app.analytics.AppConfigApi;
import app.analytics.UserListApi;
import app.analytics.UserApi;
import app.analytics.ApiFacade;

import app.chat.push.MessageListener;
import app.chat.push.WsMessageHandler;
import app.image.AppBasePresenter;

import android.os.Handler;
import android.text.TextUtils;

import com.app.model.BaseRuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BannerListP;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.Banner;
import com.app.model.protocol.bean.InterAction;
import com.app.model.protocol.bean.Ring;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered in the constructor with `WsMessageHandler` for the "interaction" tag, so `onMessage`
 * receives those pushes.
 */
public class RecommendPresenter extends AppBasePresenter implements MessageListener {
    public RecommendView view;
    public List<User> users;
    public AppConfigApi bannerApi;
    public UserListApi userApi;
    public UserApi ringApi;
    /**
     * Last page reply, passed to every list request; `refresh` nulls its user list to signal that
     * the next reply starts over.
     */
    public UserListP userListResponse;
    /**
     * Empty or null selects the recommend endpoint; otherwise the search endpoint is used with
     * this text.
     */
    public String keyword;
    public List<Banner> banners;

    public RecommendPresenter(RecommendView view) {
        this.view = view;
        users = new ArrayList<>();
        userListResponse = new UserListP();
        banners = new ArrayList<>();

        bannerApi = ApiFacade.getGiftApi();
        userApi = ApiFacade.getLiveFightApi();
        ringApi = ApiFacade.getWishApi();

        WsMessageHandler.getInstance().subscribe(RecommendPresenter.class, "interaction", false, this);
    }

    @Override
    public void onStatusChanged(int code) {

    }

    public void loadBanners() {
        bannerApi.getBannerList("home", new RequestDataCallback<BannerListP>() {
            @Override
            public void dataCallback(BannerListP result) {
                // `refresh` runs after any reply, even a failed one, so the user list still loads;
                // `banners` is replaced only on success.
                if (checkCallbackData(result, false)) {
                    if (result.isSuccess()) {
                        banners.clear();
                        banners.addAll(result.getBanners());
                    }
                }
                refresh();
            }
        });
    }

    public void onUserClick(int position) {
        User user = getUserAt(position);
        if (user == null) { // 无用户数据时，跳过
            return;
        }
        view.showUser(user);
    }

    /**
     * 刷新数据
     */
    public void refresh() {
        // Null users make `listCallback` treat the next reply as a first page: it clears `users`
        // and may insert the banner row.
        userListResponse.setUsers(null);
        if (TextUtils.isEmpty(keyword)) {
            userApi.getRecommendUsers(userListResponse, listCallback);
        } else {
            userApi.searchUserList(keyword, userListResponse, listCallback);
        }
    }

    /**
     * 加载更多
     */
    public void loadMore() {
        // On the last page no request is sent, but the load-more spinner is still closed through
        // the delayed finish.
        if (userListResponse.isLastPaged()) {
            finishLoadingDelayed();
            return;
        } else {
            if (TextUtils.isEmpty(keyword)) {
                userApi.getRecommendUsers(userListResponse, listCallback);
            } else {
                userApi.searchUserList(keyword, userListResponse, listCallback);
            }
        }
    }

    /**
     * 延迟关闭上拉加载更多进度显示
     */
    public void finishLoadingDelayed() {
        // The no-argument `Handler` posts to the calling thread's looper, so this must be called
        // on a thread with a looper; the spinner closes after 200 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.requestDataFinish();
            }
        }, 200);
    }

    /**
     * Applies a reply given directly rather than one from `listCallback`: it clears only when the
     * cursor holds no users, replaces the cursor and appends. It never inserts the banner row.
     */
    public void onUserPage(UserListP responseP) {
        if (null == responseP) {
            return;
        }
        setExpiredAt(responseP.getExpired_at());
        if (null == userListResponse.getUsers()) {
            users.clear();
        }
        userListResponse = responseP;
        if (null != responseP.getUsers()) {
            users.addAll(responseP.getUsers());
        }
        view.showProgress2(users.isEmpty());
    }

    /**
     * 获取用户信息
     */
    public User getUserAt(int index) {
        // Returns null for any index outside the list; callers skip their action on null. Index 4
        // may hold the banner-holder `User`.
        if (users != null && index >= 0 && index < users.size()) {
            return users.get(index);
        }
        return null;
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    /**
     * 请求回调
     */
    public RequestDataCallback<UserListP> listCallback = new RequestDataCallback<UserListP>(false, true, this) {
        @Override
        public void dataCallback(UserListP result) {
            // The loading indicator is closed before any check, so it ends even when the reply is
            // rejected or reports an error.
            view.requestDataFinish();
            if (checkCallbackData(result, true)) {
                if (result.getError() == 0) {
                    //先置为空
                    boolean isForceClearData = false;
                    if (userListResponse.getUsers() == null) {
                        users.clear();
                        isForceClearData = true;
                    }
                    //已有数据且返回的页码与当前页码相同时，不添加数据
                    if (userListResponse.getUsers() != null && userListResponse.getCurrent_page() == result.getCurrent_page()) {
                        return;
                    }
                    userListResponse = result;
                    if (null != result.getUsers()) {
                        users.addAll(result.getUsers());
                    }
                    //数据大于四个在强制清理数据时才加上Banner
                    if (banners.size() > 0 && users.size() > 4 && isForceClearData) {
                        User user = new User();
                        user.setBanners(banners);
                        users.add(4, user);
                    }
                    view.showTabMenus(result.getTabs()); // 展示Tab菜单
                    view.showProgress2(users.isEmpty());
                } else {
                    view.showToast(result.getError_reason());
                }

            }
        }
    };

    public UserListP getUserListResponse() {
        return userListResponse;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public List<User> getUsers2() {
        return users;
    }

    public List<Banner> getBanners() {
        return banners;
    }

    /**
     * Sends the ring request for the user at `position`. Nothing is sent if no user is there.
     */
    public void recommendUser(final int position) {
        final User target = getUserAt(position);
        if (target == null) { // 无用户数据时，跳过
            return;
        }
        RequestDataCallback<Ring> callback = new RequestDataCallback<Ring>() {
            @Override
            public void dataCallback(Ring result) {
                if (checkCallbackData(result, true)) {
                    if (result.isSuccess()) {
                        if (null != target) {
                            // Updates the cached user in place and asks the view to refresh only
                            // that row, with no list reload.
                            target.setIs_ringed(true);
                        }
                        view.setNeedRefresh(true, position);
                    } else {
                        view.showToast(result.getError_reason());
                    }
                }
            }
        };
        ringApi.fetchRingList("recommend", target.getId(), callback);
    }

    /**
     * 消息监听
     */
    @Override
    public void onMessage(String tag, List data) {
        if (null == data) {
            return;
        }
        if (TextUtils.equals(tag, "interaction")) {
            // Only the first element is read, as an `InterAction`; newbie task info is copied onto
            // the runtime user before the view shows it.
            InterAction action = (InterAction) data.get(0);
            if (action.isNewbieTaskInfo()) {
                User userInfo = BaseRuntimeData.getInstance().getUser();
                userInfo.setNewbie_task_info(action.getNewbie_task_info());
                view.showUserDetail(userInfo);
            }
        }
    }
}
