/*
 * Drives a paged list of Dynamic posts for a ChatView. refreshFeeds and loadMore send feedPage as
 * the request cursor, using the user API when keyword is empty and the live-fight API when it is
 * set; both replies land in feedCallback, which adds the posts to feeds and notifies the view. A
 * null feed list on feedPage is the shared reset marker: the next accepted reply clears feeds
 * instead of appending. Follow, block, like and ring requests go through userApi, and on success
 * they patch the matching Dynamic or User objects in feeds before the view is told.
 */
package app.dynamic.adapter;

import app.view.contract.BaseView;

import app.analytics.UserApi;

import android.text.TextUtils;

import com.app.model.form.UserForm;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.DynamicListP;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.Like;
import com.app.model.protocol.bean.Ring;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.image.AppBasePresenter;
import app.analytics.ApiFacade;

public class DynamicFeedPresenter extends AppBasePresenter {
    public UserApi userApi;
    public String keyword = "";
    public ChatView view;

    public RequestDataCallback<DynamicListP> feedCallback = new RequestDataCallback<DynamicListP>(false, false, this) {
        @Override
        public void dataCallback(DynamicListP dynamics) {
            view.requestDataFinish();

            if (!checkCallbackData(dynamics, false)) {
                return;
            }

            if (!dynamics.isSuccess()) {
                view.showToast(dynamics.getError_reason());
                return;
            }

            // The state defaults to -1 (append). It becomes -2 only when refreshFeeds has nulled
            // feedPage's list, in which case the old posts are dropped first.
            int state = -1;
            if (feedPage.getFeeds() == null) {
                feeds.clear();
                state = -2;
            }

            // Guards against applying the same page twice: if page 3 is already held and another
            // reply for page 3 arrives, nothing is appended. Right after a reset, any reply is
            // accepted.
            if (feedPage.getFeeds() == null || feedPage.getCurrent_page() != dynamics.getCurrent_page()) {
                // The accepted reply becomes the cursor, so the next loadMore sends this page back
                // to the API.
                feedPage = dynamics;
                if (dynamics.getFeeds() != null) {
                    feeds.addAll(dynamics.getFeeds());
                }
                view.showTabs(dynamics.getTabs());
                view.onFeedListUpdated(feeds.isEmpty(), state);
            }
        }
    };

    /**
     * Replaced by each accepted response; its feed list doubles as the reset marker read by
     * feedCallback and applyFeedPage.
     */
    public DynamicListP feedPage = new DynamicListP();
    public List<Dynamic> feeds = new ArrayList<>();

    public DynamicFeedPresenter(ChatView view) {
        this.view = view;
        this.userApi = ApiFacade.getWishApi();
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    /**
     * Requires idx to be inside feeds, because getDynamic returns null for any other index and the
     * result is used directly.
     */
    public void openDetail(final int idx, boolean secretlySee) {
        Dynamic dyn = getDynamic(idx);
        UserForm form = new UserForm(dyn.getId(), secretlySee);
        getRuntimeData().openDynamicDetail(form);
    }

    /**
     * On success, every post in feeds by this user is marked as followed through
     * setFollowingForUser.
     */
    public void followUser(final User user) {
        userApi.follow(user.getId(), new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol response) {
                if (!checkCallbackData(response, true)) {
                    return;
                }

                view.showToast(response.getError_reason());
                if (response.isSuccess()) {
                    setFollowingForUser(user, true);
                }
                view.showToast(response.getError_reason());
            }
        });
    }

    public void toggleLike(int idx) {
        Dynamic dyn = getDynamic(idx);
        if (dyn == null) {
            return;
        }

        likeFeed(idx, dyn.getId());
    }

    /**
     * Skips posts that are out of range or have no user. On success the ringed flag is set on both
     * the user and the post before the row is refreshed.
     */
    public void ringFeed(final int idx) {
        Dynamic dyn = getDynamic(idx);
        if (dyn == null) {
            return;
        }

        final User user = dyn.getUser();
        if (user == null) {
            return;
        }

        userApi.fetchRingByType(
                "feed",
                user.getId(),
                dyn.getId(),
                new RequestDataCallback<Ring>() {
                    @Override
                    public void dataCallback(final Ring response) {
                        if (!checkCallbackData(response, true)) {
                            return;
                        }
                        if (!response.isSuccess()) {
                            view.showToast(response.getError_reason());
                            return;
                        }

                        user.setIs_ringed(true);
                        dyn.setIs_ringed(true);
                        view.updateRingState(true, idx);
                    }
                }
        );
    }

    /**
     * On success, clears the block flag on every feed post by this user. The toast is shown
     * whether or not the call succeeded.
     */
    public void unblockUser(final User user) {
        userApi.unblackUser(user.getId(), new RequestDataCallback<GeneralResultP>() {
            @Override
            public void dataCallback(GeneralResultP response) {
                if (!checkCallbackData(response, true)) {
                    return;
                }

                if (response.isSuccess()) {
                    setBlackingForUser(user, false);
                }
                view.showToast(response.getError_reason());
            }
        });
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void unfollowUser(final User user) {
        userApi.unfollow(user.getId(), new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol response) {
                if (!checkCallbackData(response, true)) {
                    return;
                }
                view.showToast(response.getError_reason());
                if (response.isSuccess()) {
                    setFollowingForUser(user, false);
                }
                view.showToast(response.getError_reason());
            }
        });
    }

    /**
     * Sets the flag on the passed User as well as on the feed copies, since that object may not be
     * one held in feeds.
     */
    public void blockUser(final User user) {
        userApi.blackUser(user.getId(), new RequestDataCallback<GeneralResultP>() {
            @Override
            public void dataCallback(GeneralResultP response) {
                if (!checkCallbackData(response, true)) {
                    return;
                }

                if (response.isSuccess()) {
                    user.setBlacking(true);
                    setBlackingForUser(user, true);
                }
                view.showToast(response.getError_reason());
            }
        });
    }

    /**
     * Chooses the call from the current local flag; the flag itself only changes after the server
     * reports success.
     */
    public void toggleFollow(User user) {
        if (user == null) return;
        if (user.isFollowing()) {
            unfollowUser(user);
        } else {
            followUser(user);
        }
    }

    /**
     * When the last page is already held, requestDataFinish is still called so the view can stop
     * its loading state without a request.
     */
    public void loadMore(String tabKey) {
        if (feedPage.isLastPaged()) {
            view.requestDataFinish();
            return;
        }

        if (TextUtils.isEmpty(keyword)) {
            userApi.saveDynamicList(tabKey, feedPage, feedCallback);
        } else {
            ApiFacade.getLiveFightApi().getDynamicList(keyword, feedPage, feedCallback);
        }
    }

    /**
     * Nulling the cursor's feed list makes feedCallback clear feeds, report -2 and accept the
     * reply whatever its page number.
     */
    public void refreshFeeds(String tabKey) {
        feedPage.setFeeds(null);

        if (TextUtils.isEmpty(keyword)) {
            userApi.saveDynamicList(tabKey, feedPage, feedCallback);
        } else {
            ApiFacade.getLiveFightApi().getDynamicList(keyword, feedPage, feedCallback);
        }
    }

    /**
     * Matches posts by user id, so every post by the same author is updated. Every Dynamic in
     * feeds must have a non-null user.
     */
    public void setBlackingForUser(User user, boolean blocked) {
        for (Dynamic dyn : getFeedList()) {
            if (dyn.getUser().getId() == user.getId()) {
                dyn.getUser().setBlacking(blocked);
            }
        }
    }

    /**
     * Pulls like, like-count, comment-count and ring state from the runtime cache. The cache key
     * is the current user's id, an underscore and the post id, so user 12 and post 88 give
     * "12_88"; posts with no cached entry keep their values.
     */
    public void syncLikeState() {
        for (Dynamic dyn : feeds) {
            String lookupKey = getUser2().getId() + "_" + dyn.getId();
            Dynamic cached = getRuntimeData().getCachedDynamic(lookupKey);
            if (cached != null) {
                dyn.setIs_like(cached.isIs_like());
                dyn.setLike_num(cached.getLike_num());
                dyn.setComment_num(cached.getComment_num());
                dyn.setIs_ringed(cached.isIs_ringed());
            }
        }
    }

    /**
     * Applies a page handed in directly. Unlike feedCallback, it has no duplicate-page check,
     * records the page's expiry and always reports -2 to the view, even when the posts were
     * appended.
     */
    public void applyFeedPage(DynamicListP page) {
        if (page == null) return;

        setExpiredAt(page.getExpired_at());
        if (feedPage.getFeeds() == null) {
            feeds.clear();
        }

        feedPage = page;
        if (page.getFeeds() != null) {
            feeds.addAll(page.getFeeds());
        }
        boolean isEmpty = feeds.isEmpty();

        view.onFeedListUpdated(isEmpty, -2);
    }

    /**
     * Stores the post through saveDynamic before the request. A successful reply always goes to
     * applyLikeResult with true.
     */
    public void likeFeed(final int index, String dynamicId) {
        saveDynamic(getDynamic(index));

        userApi.likeDynamic(dynamicId, "from_dynamic", new RequestDataCallback<Like>() {
            @Override
            public void dataCallback(Like response) {
                if (!checkCallbackData(response, false)) {
                    return;
                }
                if (response.isSuccess()) {
                    applyLikeResult(true, response, index);
                } else {
                    view.showToast(response.getError_reason());
                }
            }
        });
    }

    /**
     * tabKey goes both into the form as user_id and into setUserid, so it must parse as an int or
     * Integer.parseInt throws.
     */
    public void reportScene(String sceneId, String tabKey) {
        final HashMap<String, String> form = new HashMap<>();
        form.put("scene", "feed");
        form.put("scene_id", sceneId);
        form.put("user_id", tabKey);

        UserForm userForm = new UserForm();
        userForm.setUserid(Integer.parseInt(tabKey));
        userForm.setForm(form);
        getRuntimeData().openReport(userForm);
    }

    /**
     * Gives null for negative or too-large indexes rather than throwing, which the callers rely on
     * for their null checks.
     */
    public Dynamic getDynamic(int index) {
        if (index >= feeds.size() || index < 0) {
            return null;
        }
        return feeds.get(index);
    }

    /**
     * Chooses between unblocking and blocking from the user's current local flag, as toggleFollow
     * does for following.
     */
    public void toggleBlock(User user) {
        if (user == null) return;
        if (user.isBlacking()) {
            unblockUser(user);
        } else {
            blockUser(user);
        }
    }

    public DynamicListP getCurrentFeedPage() {
        return feedPage;
    }

    public void openMoreMenu(int index) {
        Dynamic dyn = getDynamic(index);
        if (dyn == null) return;
        view.showMoreMenu(dyn);
    }

    /**
     * Same id match as setBlackingForUser, so each post by the author gets the new following flag.
     */
    public void setFollowingForUser(User user, boolean following) {
        for (Dynamic dyn : getFeedList()) {
            if (dyn.getUser().getId() == user.getId()) {
                dyn.getUser().setFollowing(following);
            }
        }
    }

    /**
     * Takes the like count from the reply and sets is_like to value, but always passes true to
     * updateLikeState.
     */
    public void applyLikeResult(boolean value, Like response, int index) {
        Dynamic dyn = getDynamic(index);
        if (dyn == null) return;
        dyn.setLike_num(response.getLike_num());
        dyn.setIs_like(value);
        view.updateLikeState(true, index);
    }

    public List<Dynamic> getFeedList() {
        return feeds;
    }
}
