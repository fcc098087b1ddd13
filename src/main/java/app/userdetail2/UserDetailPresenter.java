/*
 * Loads one user's profile and feed and runs actions on that user. loadUser stores the id,
 * requests the first page of feeds and fetches the User into user. Most actions read user's id
 * without a null check, so they need a loaded user first. Feed pages pass through feedList, where
 * null feeds marks a first page, and feedCallback gathers them into feeds while loadingMore blocks
 * overlapping page loads. Follow changes are posted on the EventBus default bus, and reportVisit
 * sends the seconds elapsed since the user first loaded.
 */
package app.userdetail2;

import app.view.contract.BaseView;

import app.analytics.ApiFacade;
import app.analytics.UserApi;

import app.image.AppBasePresenter;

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
import com.app.model.protocol.bean.Like;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserDetailPresenter extends AppBasePresenter {

    /**
     * Feeds gathered across pages. The same instance is passed to showFeeds, so it is cleared and
     * appended in place.
     */
    public List<Dynamic> feeds;

    public UserDetailView view;
    public User user;

    /**
     * Set by loadUser and copied into feedList before each feed request.
     */
    public int userId;
    /**
     * findDialogButton returns null while this is null.
     */
    public AbilitiesP abilities;
    public DynamicListP feedList;
    /**
     * Zero means no user has loaded yet. It is set once, on the first successful load, and read by
     * reportVisit.
     */
    public long lastVisitTime = 0;
    /**
     * Keeps lastVisitTime from being stamped again when loadUser reruns, for example after
     * setRemark.
     */
    public boolean firstLoad = true;
    public UserApi dataService;
    
    public UserDetailPresenter(UserDetailView view) {
        // handler for the gifts link; created but never kept
        new ActionHandler() {
            @Override
            public void onResult(Object result) {
            }

            @Override
            public boolean handle(Object data) {
                String url = (String) data;
                if (!TextUtils.isEmpty(url)) {
                    if (url.startsWith("app://gifts")) {
                        UserDetailPresenter.this.view.showGiftsPage();
                        return true;
                    }
                }
                return false;
            }
        };
        this.view = view;
        feedList = new DynamicListP();
        feeds = new ArrayList<>();
        dataService = ApiFacade.getWishApi();
    }
    
    public Dynamic getFeed(int position) {
        // Returns null rather than throwing for positions outside the list, for example -1 or
        // feeds.size().
        if (position >= feeds.size() || position < 0)
            return null;
        return feeds.get(position);
    }

    public User getUser25() {
        return user;
    }

    public List<Dynamic> getFeeds() {
        return feeds;
    }

    public void loadUser(final int userId1) {
        // userId has to be set before requestFeeds, which copies it into the feed request. The
        // feed and user requests then run side by side.
        userId = userId1;
        requestFeeds();
        dataService.requestUserByKey(String.valueOf(userId1), "user_detail",
                new RequestDataCallback<User>(false, true, this) {
                    @Override
                    public void dataCallback(User user1) {
                        view.requestDataFinish();
                        if (!checkCallbackData(user1, true))
                            return;
                        if (user1.getError() == 0) {
                            user = user1;
                            // Only the first successful load stamps the visit start, so later
                            // reloads do not reset the timer.
                            if (firstLoad) {
                                lastVisitTime = System.currentTimeMillis();
                                firstLoad = false;
                            }
                            view.showUser(user);
                        } else
                            view.showToast(user1.getError_reason());
                    }
                });
    }

    /**
     * 设置备注
     */
    public void setRemark(final String remark) {
        // Matched by requestDataFinish in the callback, whatever the result.
        view.startRequestData();
        dataService.remarkFriend(String.valueOf(user.getId()), remark, new RequestDataCallback<BaseProtocol>(this) {
                    @Override
                    public void dataCallback(BaseProtocol protocol) {
                        view.requestDataFinish();
                        if (!checkCallbackData(protocol, true))
                            return;
                        if (protocol.isSuccess()) {
                            // The remark is applied locally and shown at once. loadUser then
                            // fetches the user again and also restarts the feed list from its
                            // first page.
                            user.setRemark(remark);
                            view.showUserInfo(user);
                            loadUser(user.getId());
                        }
                        // The server's message is shown as a toast on both success and failure.
                        view.showToast(protocol.getError_reason());
                    }
                });
    }

    //拉黑/取出拉黑
    public void toggleBlacklist() {
        if (user == null)
            return;
        // The current blacklist flag picks the call: not blacklisted adds, blacklisted removes.
        if (!user.isBlacking())
            addToBlacklist();
        else
            removeFromBlacklist();
    }

    public void likeAudio(){
        // Likes the user with type "audio". On success the view shows the audio like count from
        // the response.
        dataService.likeUser(String.valueOf(user.getId()), "audio", new RequestDataCallback<Like>() {
            @Override
            public void dataCallback(Like like) {
                if (!checkCallbackData(like, true))
                    return;
                if (like.isSuccess()) {
                    view.showAudioLikeNum(like.getAudio_like_num());
                } else
                    view.showToast(like.getError_reason());
            }
        });
    }
    
    public RequestDataCallback<DynamicListP> feedCallback = new RequestDataCallback<DynamicListP>() {
        @Override
        public void dataCallback(DynamicListP dynamicListP) {
            // Cleared before any check, so a failed page still lets the next loadMoreFeeds go
            // ahead.
            loadingMore = false;
            view.requestDataFinish();
            if (!checkCallbackData(dynamicListP, true))
                return;
            if (dynamicListP.isSuccess()) {
                // first page: drop the previously loaded feeds
                if (feedList != null && feedList.getFeeds() == null) {
                    feeds.clear();
                }
                // The response becomes the paging state, so the next loadMoreFeeds asks for the
                // page after this one.
                feedList = dynamicListP;
                if (dynamicListP.getFeeds() != null)
                    feeds.addAll(dynamicListP.getFeeds());

                // The view gets the whole gathered list, not just this page, together with the
                // total from this response.
                view.showFeeds(feeds, dynamicListP.getTotal_entries());
            } else
                view.showToast(dynamicListP.getError_reason());
        }
    };
    
    public boolean loadingMore = false;

    public void loadMoreFeeds() {
        // The last-page check comes first, so on the last page the loading state ends even while a
        // load is still running.
        if (feedList.isLastPaged()) {
            view.requestDataFinish();
            return;
        }
        if (loadingMore)
            return;
        loadingMore = true;
        // The id is copied again because feedList is now the server's response object, not the one
        // requestFeeds set up.
        feedList.setUserId(userId);
        dataService.saveDynamicList("/api/feeds/user", feedList, feedCallback);
    }

    /**
     * Returns the first button whose type equals the given type and that has a tip popup. A
     * matching button without a popup is skipped. TextUtils.equals treats two nulls as equal.
     */
    public DialogButton findDialogButton(String type){
        if (abilities == null)
            return null;
        List<DialogButton> buttons = abilities.getDialog();
        if (buttons != null) {
            for (DialogButton button : buttons) {
                if (button.getTip_popup() == null)
                    continue;
                if (TextUtils.equals(type, button.getType()))
                    return button;
            }
        }
        return null;
    }

    public void requestFeeds(){
        // Null feeds marks this as a first page, which feedCallback uses to clear the gathered
        // feeds.
        feedList.setFeeds(null);
        feedList.setUserId(userId);
        // feedCallback ends this progress through requestDataFinish.
        view.showProgress();
        dataService.saveDynamicList("/api/feeds/user", feedList, feedCallback);
    }

    public void checkDynamicStatus() {
        // On success the view gets the status from the response; on an unsuccessful reply it gets
        // -1.
        dataService.fetchUserForbiddenStatus(user.getId(), new RequestDataCallback<Dynamic>() {
            @Override
            public void dataCallback(Dynamic dynamic) {
                if (!checkCallbackData(dynamic, true)) {
                    return;
                }
                if (dynamic.isSuccess()) {
                    view.setStatus(dynamic.getStatus());
                } else {
                    view.setStatus(-1);
                }
            }
        });
    }

    /**
     * The status value is forwarded unchanged. Only a toast reports the result, and user is not
     * updated.
     */
    public void changeFeedStatus(final int status){
        dataService.forbidUserDynamics(user.getId(), status, new RequestDataCallback<Dynamic>() {
            @Override
            public void dataCallback(Dynamic dynamic) {
                if (!checkCallbackData(dynamic, true))
                    return;
                view.showToast(dynamic.getError_reason());
            }
        });
    }

    // 取消拉黑
    public void removeFromBlacklist() {
        dataService.unblackUser(user.getId(), new RequestDataCallback<GeneralResultP>() {
            @Override
            public void dataCallback(GeneralResultP generalResultP) {
                if (!checkCallbackData(generalResultP, true))
                    return;
                if (generalResultP.isSuccess()) {
                    // The local flag is updated so the next toggleBlacklist makes the opposite
                    // call.
                    user.setBlacking(false);
                    view.showToast(generalResultP.getError_reason());
                } else
                    view.showToast(generalResultP.getError_reason());
            }
        });
    }
    
    /**
     * 加入黑名单
     */
    public void addToBlacklist() {
        dataService.blackUser(user.getId(), new RequestDataCallback<GeneralResultP>() {
            @Override
            public void dataCallback(GeneralResultP generalResultP) {
                if (!checkCallbackData(generalResultP, true))
                    return;
                if (generalResultP.isSuccess()) {
                    user.setBlacking(true);
                    view.showToast(generalResultP.getError_reason());
                } else
                    view.showToast(generalResultP.getError_reason());
            }
        });
    }

    /**
     * 发私信
     */
    public void sendMessage(String dailogId) {
        if (user == null)
            return;
        // dailogId is passed unchanged along with the loaded user.
        ApiFacade.getAppHost().startCallFrom(user,dailogId);
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    /**
     * 关注
     */
    public void followUser() {
        dataService.follow(user.getId(), new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol callback) {
                if (!checkCallbackData(callback, true))
                    return;
                // Success here means error code 0.
                if (callback.getError() == 0) {
                    user.setFollowing(true);
                    // The changed User is posted on the default EventBus so subscribers to User
                    // events see the new follow state, and then the view is told.
                    EventBus.getDefault().post(user);
                    view.onFollowStateChanged(user);
                }
                view.showToast(callback.getError_reason());
            }
        });
    }

    /**
     * 取消关注
     */
    public void unfollowUser() {
        dataService.unfollow(user.getId(), new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol callback) {
                if (!checkCallbackData(callback, true))
                    return;
                if (callback.isSuccess()) {
                    user.setFollowing(false);
                    EventBus.getDefault().post(user);
                    view.onFollowStateChanged(user);
                }
                // The server's message is shown whether or not the unfollow succeeded.
                view.showToast(callback.getError_reason());
            }
        });
    }
    /**
     * 关注/取消关注
     */
    public void toggleFollow() {
        if (user == null)
            return;
        // The current follow flag picks the call: following unfollows, otherwise it follows.
        if (user.isFollowing())
            unfollowUser();
        else
            followUser();
    }

    //上传访问时长
    public void reportVisit() {
        if (user == null)
            return;
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        final long now = System.currentTimeMillis();
        // Seconds are sent only after a user has loaded. For example, loaded at 1,000,000 ms and
        // reported at 1,065,500 ms gives 65, because integer division drops the 500 ms.
        if (lastVisitTime > 0) {
            long sec = (now - lastVisitTime) / 1000;
            nameValuePairs.add(new NameValuePair("seconds", "" + sec));
        }
        nameValuePairs.add(new NameValuePair("type",
                "visitor"));
        nameValuePairs.add(new NameValuePair("user_id", "" + user.getId()));
        // Posted with a null callback, so the response is not handled here.
        HTTPCaller.Instance().post(GeneralResultP.class,
                "/api/users/report", nameValuePairs, null);
    }



}
