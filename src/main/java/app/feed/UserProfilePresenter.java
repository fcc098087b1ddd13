/*
 * Presents a user's profile page: it loads the user record and that user's paged feed list, and it
 * reports how long the profile was viewed. It also sends follow, block, ring, remark, greeting and
 * like requests and pushes each result to a UserProfileView. Most actions read the user field,
 * which only loadUser's callback fills, so loadUser must run first; several actions return early
 * while user is null. Fresh and follow-up feed loads share one DynamicListP request object and one
 * callback, which either restarts or appends to the feeds list. Follow changes are also posted on
 * the default EventBus.
 */
package app.feed;

import app.image.AppBasePresenter;

import app.view.contract.BaseView;

import app.analytics.ApiFacade;
import app.analytics.UserApi;

import app.callback3.ActionHandler;

import android.text.TextUtils;

import com.app.model.net.HTTPCaller;
import com.app.model.net.NameValuePair;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.AbilitiesP;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.DynamicListP;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.bean.DialogButton;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.GreetCheck;
import com.app.model.protocol.bean.Like;
import com.app.model.protocol.bean.Ring;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserProfilePresenter extends AppBasePresenter {

    public UserApi userApi;
    public UserProfileView view;

    public User user;
    /**
     * Zero means the user has not loaded yet, so reportVisit leaves out the seconds field.
     */
    public long lastVisitTime = 0;
    /**
     * Lets only the first successful loadUser set lastVisitTime, so later reloads (for example
     * after updateRemark) don't restart the visit timer.
     */
    public boolean firstVisit = true;
    /**
     * Cached by loadAbilities; findDialogButton returns null until it arrives.
     */
    public AbilitiesP abilities;


    public ActionHandler urlHandler = new ActionHandler() {
        @Override
        public void onResult(Object result) {}

        @Override
        public boolean handle(Object param) {
            String url = (String) param;
            // Returns false for any other URL, including null or empty ones, so the page opener is
            // not told the URL was handled.
            if (!TextUtils.isEmpty(url) && url.startsWith("app://gifts")) {
                view.showGifts();
                return true;
            } else {
                return false;
            }
        }
    };

    /**
     * Request state sent on every feed load and replaced by each successful response, so the next
     * load-more call sends the server's latest paging data.
     */
    public DynamicListP dynamicList;
    public List<Dynamic> feeds;
    public int userId;
    /**
     * Blocks overlapping load-more requests; the feed callback clears it whatever the outcome.
     */
    public boolean loadingMore = false;

    public RequestDataCallback<DynamicListP> feedCallback = new RequestDataCallback<DynamicListP>() {
        @Override
        public void dataCallback(DynamicListP data) {
            loadingMore = false;
            view.requestDataFinish();
            if (checkCallbackData(data, true)) {
                if (data.isSuccess()) {
                    DynamicListP dynamicList = UserProfilePresenter.this.dynamicList;
                    // loadFeeds sets the request's feeds to null to mark a fresh load, so a null
                    // here means the list restarts instead of being appended to. If a response
                    // arrives after loadMoreFeeds, the stored object is the previous response,
                    // which normally has feeds, so the new page is appended.
                    if (dynamicList != null && dynamicList.getFeeds() == null) {
                        UserProfilePresenter.this.feeds.clear();
                    }

                    UserProfilePresenter.this.dynamicList = data;

                    if (data.getFeeds() != null) {
                        UserProfilePresenter.this.feeds.addAll(data.getFeeds());
                    }

                    // The view gets the whole accumulated list and the server's total entry count,
                    // not just the new page.
                    UserProfilePresenter.this.view.showFeeds(UserProfilePresenter.this.feeds, data.getTotal_entries());
                } else {
                    view.showToast(data.getError_reason());
                }
            }
        }
    };


    public UserProfilePresenter(UserProfileView view) {
        this.view = view;
        // Starts non-null so loadFeeds can set fields on it before any response exists.
        this.dynamicList = new DynamicListP();
        this.feeds = new ArrayList<>();
        this.userApi = ApiFacade.getWishApi();
    }

    /**
     * Posts a visitor report with no response callback. Worked example: the user loaded at 10,000
     * ms and the report is sent at 75,500 ms, so (75,500 - 10,000) / 1000 sends "65", because
     * integer division truncates.
     */
    public void reportVisit() {
        if (user == null) return;

        List<NameValuePair> body = new ArrayList<>();
        long currentTime = System.currentTimeMillis();
        if (lastVisitTime > 0) {
            long seconds = (currentTime - lastVisitTime) / 1000;
            body.add(new NameValuePair("seconds", seconds + ""));
        }

        body.add(new NameValuePair("type", "visitor"));
        body.add(new NameValuePair("user_id", user.getId() + ""));

        HTTPCaller.Instance().post(GeneralResultP.class, "/api/users/report", body, null);
    }

    public void loadAbilities() {
        if (user == null) return;

        // On success it stores the abilities, which findDialogButton then reads, and shows them.
        userApi.loadAbilities(user.getId(), "dialog", new RequestDataCallback<AbilitiesP>() {
            @Override
            public void dataCallback(AbilitiesP data) {
                if (checkCallbackData(data, true)) {
                    if (data.isSuccess()) {
                        UserProfilePresenter.this.abilities = data;
                        view.showAbilities(data);
                    }
                }
            }
        });
    }

    public void sendGreeting() {
        if (user == null) return;

        // The progress indicator is hidden as soon as the callback runs, before the response is
        // checked.
        view.showProgress();
        userApi.loadGreetCheck(user.getId() + "", new RequestDataCallback<GreetCheck>(this) {
            @Override
            public void dataCallback(GreetCheck data) {
                view.hideProgress();
                if (checkCallbackData(data, true)) {
                    if (data.isSuccess()) {
                        view.showGreeting(data.getDefault_greet());
                    }
                }
            }
        });
    }



    /**
     * Returns the first dialog whose type equals key and that has a tip popup. TextUtils.equals
     * treats two nulls as equal, so a null key matches a dialog with a null type.
     */
    public DialogButton findDialogButton(String key) {
        if (abilities == null) {
            return null;
        }

        List<DialogButton> dialogs = abilities.getDialog();
        if (dialogs != null) {
            for (DialogButton dialog: dialogs) {
                if (dialog.getTip_popup() != null && TextUtils.equals(key, dialog.getType())) {
                    return dialog;
                }
            }
        }

        return null;
    }


    public List<Dynamic> listFeeds() {
        return feeds;
    }

    public Dynamic getFeed(int pos) {
        // Returns null instead of throwing for an index outside 0 to size - 1.
        return pos < feeds.size() && pos >= 0 ? feeds.get(pos) : null;
    }

    /**
     * Assumes loadUser has already set user. An unsuccessful response is passed to the view as
     * status -1.
     */
    public void loadStatus() {
        userApi.fetchUserForbiddenStatus(user.getId(), new RequestDataCallback<Dynamic>() {
            @Override
            public void dataCallback(Dynamic data) {
                if (checkCallbackData(data, true)) {
                    if (data.isSuccess()) {
                        view.showBlockStatus(data.getStatus());
                    } else {
                        view.showBlockStatus(-1);
                    }
                }
            }
        });
    }

    /**
     * Assumes user is set; toggleFollow is the guarded entry point. Success here is error code 0.
     * The error reason is shown whether or not the call succeeded.
     */
    public void followUser() {
        userApi.follow(user.getId(), new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol data) {
                if (checkCallbackData(data, true)) {
                    if (data.getError() == 0) {
                        // Changing the flag first means that toggleFollow's next call picks
                        // unfollowUser, and EventBus subscribers get the updated User object.
                        UserProfilePresenter.this.getCurrentUser().setFollowing(true);
                        EventBus.getDefault().post(UserProfilePresenter.this.getCurrentUser());
                        view.onFollowChanged(UserProfilePresenter.this.getCurrentUser());
                    }

                    view.showToast(data.getError_reason());
                }
            }
        });
    }

    public void unfollowUser() {
        userApi.unfollow(user.getId(), new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol data) {
                if (checkCallbackData(data, true)) {
                    if (data.isSuccess()) {
                        UserProfilePresenter.this.getCurrentUser().setFollowing(false);
                        EventBus.getDefault().post(UserProfilePresenter.this.getCurrentUser());
                        view.onFollowChanged(UserProfilePresenter.this.getCurrentUser());
                    }

                    view.showToast(data.getError_reason());
                }
            }
        });
    }

    /**
     * Assumes user is set. Success flips the blacking flag that toggleBlock checks, and the
     * server's reason text is shown in both branches.
     */
    public void blockUser() {
        userApi.blackUser(user.getId(), new RequestDataCallback<GeneralResultP>() {
            @Override
            public void dataCallback(GeneralResultP data) {
                if (checkCallbackData(data, true)) {
                    if (data.isSuccess()) {
                        UserProfilePresenter.this.getCurrentUser().setBlacking(true);
                        UserProfilePresenter.this.view.showToast(data.getError_reason());
                    } else {
                        UserProfilePresenter.this.view.showToast(data.getError_reason());
                    }
                }
            }
        });
    }

    public void unblockUser() {
        userApi.unblackUser(user.getId(), new RequestDataCallback<GeneralResultP>() {
            @Override
            public void dataCallback(GeneralResultP data) {
                if (checkCallbackData(data, true)) {
                    if (data.isSuccess()) {
                        UserProfilePresenter.this.getCurrentUser().setBlacking(false);
                        UserProfilePresenter.this.view.showToast(data.getError_reason());
                    } else {
                        UserProfilePresenter.this.view.showToast(data.getError_reason());
                    }
                }
            }
        });
    }

    /**
     * Asks for a ring from the "profile" source; the reason text is shown after the success notice
     * as well as on failure.
     */
    public void ringUser() {
        if (user == null) return;

        userApi.fetchRingList("profile", user.getId(), new RequestDataCallback<Ring>() {
            @Override
            public void dataCallback(Ring data) {
                if (checkCallbackData(data, true)) {
                    if (data.isSuccess()) {
                        view.showRingSent();
                    }

                    view.showToast(data.getError_reason());
                }
            }
        });
    }

    /**
     * The feed reload starts before the user request. The user field is replaced only when the
     * user callback reports error code 0.
     */
    public void loadUser(int uid) {
        userId = uid;
        loadFeeds();
        userApi.requestUserByKey(String.valueOf(uid), "user_detail", new RequestDataCallback<User>(false, true, this) {
            @Override
            public void dataCallback(User data) {
                view.requestDataFinish();
                if (checkCallbackData(data, true)) {
                    if (data.getError() == 0) {
                        UserProfilePresenter.this.user = data;
                        if (firstVisit) {
                            lastVisitTime = System.currentTimeMillis();
                            firstVisit = false;
                        }
                        view.showUser(UserProfilePresenter.this.user);
                    } else {
                        view.showToast(data.getError_reason());
                    }
                }
            }
        });
    }

    public void loadFeeds() {
        // Clearing feeds marks this as a fresh load, so feedCallback empties the accumulated list
        // before it adds results.
        dynamicList.setFeeds(null);
        dynamicList.setUserId(userId);
        view.showProgress();
        userApi.saveDynamicList("/api/feeds/user", dynamicList, feedCallback);
    }

    public void loadMoreFeeds() {
        // Once the last page has loaded, this only ends the view's loading state and sends no
        // request.
        if (dynamicList.isLastPaged()) {
            view.requestDataFinish();
            return;
        }

        if (loadingMore) {
            return;
        }

        loadingMore = true;
        dynamicList.setUserId(userId);
        userApi.saveDynamicList("/api/feeds/user", dynamicList, feedCallback);
    }

    /**
     * On success it updates the local remark and refreshes the view right away, then calls
     * loadUser, which refetches the user and also restarts the feed list.
     */
    public void updateRemark(final String remark) {
        view.startRequestData();
        userApi.remarkFriend(String.valueOf(user.getId()), remark, new RequestDataCallback<BaseProtocol>(this) {

            @Override
            public void dataCallback(BaseProtocol data) {
                view.requestDataFinish();
                if(checkCallbackData(data, true)) {
                    if(data.isSuccess()) {
                        getCurrentUser().setRemark(remark);
                        view.refreshUser(getCurrentUser());
                        loadUser(getCurrentUser().getId());
                    }
                    view.showToast(data.getError_reason());

                }

            }
        });

    }

    /**
     * Sends the user id and feedId through forbidUserDynamics and shows only the response's reason
     * text.
     */
    public void likeFeed(final int feedId) {
        userApi.forbidUserDynamics(user.getId(), feedId, new RequestDataCallback<Dynamic>() {
            @Override
            public void dataCallback(Dynamic data) {
                if (checkCallbackData(data, true)) {
                    view.showToast(data.getError_reason());
                }
            }
        });
    }

    /**
     * Picks the request from the cached following flag, which followUser and unfollowUser update
     * on success.
     */
    public void toggleFollow() {
        if (user == null) return;

        if (user.isFollowing()) {
            unfollowUser();
        } else {
            followUser();
        }
    }

    public void toggleBlock() {
        if (user == null) return;

        if (user.isBlacking()) {
            unblockUser();
        } else {
            blockUser();
        }
    }

    public void sendMessage(String content) {
        if (user == null) return;
        // Hands the loaded user and the content to the app host's startCallFrom.
        ApiFacade.getAppHost().startCallFrom(user, content);
    }

    public void loadAudioLike() {
        // Requests like data of type "audio" for the loaded user and shows the returned audio like
        // count on success.
        userApi.likeUser(String.valueOf(user.getId()), "audio", new RequestDataCallback<Like>() {
            @Override
            public void dataCallback(Like like) {
                if (checkCallbackData(like, true)) {
                    if (like.isSuccess()) {
                        view.showAudioLikeNum(like.getAudio_like_num());
                    } else {
                        view.showToast(like.getError_reason());
                    }
                }
            }
        });
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public User getCurrentUser() {
        return user;
    }

    @Override
    public void openUrl(String url) {
        // Every URL goes through urlHandler, so gift URLs open the view's gift display.
        openPageWithListener(url, urlHandler);
    }
}
