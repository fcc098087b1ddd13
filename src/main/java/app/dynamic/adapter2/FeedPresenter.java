/*
 * Loads one user's feed page by page through the API, keeps the loaded items in `feeds`, and tells
 * a FeedView when loading ends or when like, follow or block state changes. `refresh`/`reload` set
 * the feed list inside `feedData` to null, so the shared `feedCallback` clears `feeds` and reports
 * type -2. `loadMore`/`fetchNextPage` send the same `feedData` again so that the next page is
 * appended. `feedData` is both the request sent and the last response received, and its current
 * page is what lets the callback drop a repeated page. Call `setUserId` before the first load,
 * because both load paths copy `userId` into `feedData` when the url is empty.
 */
package app.dynamic.adapter2;

import app.view.contract.BaseView;

import app.analytics.ApiFacade;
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

import app.image.AppBasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeedPresenter extends AppBasePresenter {

    public FeedView view;
    public UserApi api;
    /**
     * Shared callback for `reload` and `fetchNextPage`; whether it clears or appends depends on
     * the state those methods leave in `feedData`.
     */
    public RequestDataCallback<DynamicListP> feedCallback = new RequestDataCallback<DynamicListP>(false, false, this) {
        @Override
        public void dataCallback(DynamicListP p) {
            // Runs before validation, so the view's loading state ends even when the response is
            // invalid or reports an error.
            view.requestDataFinish();
            if (!checkCallbackData(p, false)) {
                return;
            }
            if (p.getError() == 0) {
                // -1 means the page was appended; it becomes -2 when the list was reset first.
                int type = -1;
                // Null here only happens after `reload` cleared it. For example, after `refresh`,
                // the old items are dropped and the view gets type -2.
                if (feedData.getFeeds() == null) {
                    feeds.clear();
                    type = -2;
                }
                // When appending, a response for the same page already stored is ignored, so its
                // items are not added twice.
                if (feedData.getFeeds() != null && feedData.getCurrent_page() == p.getCurrent_page()) {
                    // repeat page . do nothing
                    return;
                }
                // The response replaces the request object, so the next `fetchNextPage` sends this
                // page's paging state and checks this response's last-page flag.
                feedData = p;
                if (p.getFeeds() != null) {
                    feeds.addAll(p.getFeeds());
                }
                boolean isEmpty = feeds.isEmpty();
                view.onFeedsLoaded(isEmpty, type);
            } else {
                view.showToast(p.getError_reason());
            }
        }
    };
    public int userId;
    public DynamicListP feedData = new DynamicListP();



    /**
     * All items loaded since the last reset, in arrival order; positions from the view index into
     * this list.
     */
    public List<Dynamic> feeds = new ArrayList<>();

    public FeedPresenter(FeedView view) {
        this.view = view;
        this.api = ApiFacade.getWishApi();

    }

    public void loadProfile() {
        // Sends "profile" with the current `userId`; after validation the view is told only on
        // success, and the error reason is shown as a toast in both cases.
        api.fetchRingList("profile", userId, new RequestDataCallback<Ring>() {
            @Override
            public void dataCallback(Ring ring) {
                if (checkCallbackData(ring, true)) {
                    if (ring.isSuccess()) {
                        view.onProfileRinged();
                    }
                    view.showToast(ring.getError_reason());
                }
            }
        });

    }

    public void unfollow(final User user) {
        api.unfollow(user.getId(), new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol protocol) {
                if (checkCallbackData(protocol, true)) {
                    view.showToast(protocol.getError_reason());
                    if (protocol.getError() == 0) {
                        // Updates every loaded item written by this user, not just the one that
                        // was tapped.
                        updateFollowing(user, false);
                    }
                    view.showToast(protocol.getError_reason());
                }
            }
        });
    }

    public void setUserId(int uid) {
        userId = uid;
    }

    // Copies the cached like/comment/ring state, keyed by "<current user id>_<feed id>", into the loaded feeds.
    public void syncFeedStates() {
        for (Dynamic feed : feeds) {
            // Cache key example: user 7 and feed "42" give "7_42"; items with no cache entry keep
            // their values.
            String uniName = getUser2().getId() +
                    "_" + feed.getId();
            Dynamic d = getRuntimeData()
                    .getCachedDynamic(uniName);
            if (d != null) {
                feed.setIs_like(d.isIs_like());
                feed.setLike_num(d.getLike_num());
                feed.setComment_num(d.getComment_num());
                feed.setIs_ringed(d.isIs_ringed());
            }
        }
    }

    public void openDetail(int position, boolean secretlySee) {
        // `position` must be within `feeds`, because the result of `getFeed` is used here without
        // a null check.
        UserForm form = new UserForm(getFeed(position).getId(), secretlySee);
        getRuntimeData().openDynamicDetail(form);
    }

    public void loadMore() {
        // An empty url makes `fetchNextPage` stamp `userId` onto the request.
        fetchNextPage("");
    }

    public void likeFeed(final int position, String id) {
        // The item is passed to `saveDynamic` before the like request is sent.
        saveDynamic(getFeed(position));
        api.likeDynamic(id, "from_dynamic", new RequestDataCallback<Like>() {
            @Override
            public void dataCallback(Like like) {
                if (checkCallbackData(like, false)) {
                    // Success here is judged by `error_code`, not by `getError` as in the other
                    // callbacks.
                    if (like.getError_code() == 0) {
                        applyLikeResult(true, like, position);
                    } else {
                        view.showToast(like.getError_reason());
                    }
                }
            }
        });
    }

    public void updateBlacking(User user, boolean isBlack) {
        List<Dynamic> is = getFeeds();
        for (Dynamic item : is) {
            // Matches on the author's id, so every item by that user changes; each loaded item
            // must have a non-null user.
            if (item.getUser().getId() == user.getId()) {
                item.getUser().setBlacking(isBlack);
            }
        }
    }

    public void openMoreMenu(int position) {
        Dynamic d = getFeed(position);
        if (d == null) {
            return;
        }

        view.showMoreMenu(d);
    }

    public void toggleFollow(User user) {
        if (user == null) {
            return;
        }
        // The action depends on the flag the caller's `User` holds now; null users are ignored.
        if (user.isFollowing()) {
            unfollow(user);
        } else {
            follow(user);
        }
    }

    public void toggleBlock(User user) {
        if (user == null) {
            return;
        }
        if (user.isBlacking()) {
            unblock(user);
        } else {
            block(user);
        }
    }

    public void fetchNextPage(String url) {
        // Once the last page is reached, no request is sent and the view's loading state simply
        // ends.
        if (feedData.isLastPaged()) {
            view.requestDataFinish();
            return;
        }
        // Both null and "" count as empty for `TextUtils.isEmpty`.
        if (TextUtils.isEmpty(url)) {
            feedData.setUserId(userId);
        }
        api.saveDynamicList(url, feedData, feedCallback);

    }

    public void unblock(final User user) {
        api.unblackUser(user.getId(), new RequestDataCallback<GeneralResultP>() {
            @Override
            public void dataCallback(GeneralResultP generalResultP) {
                if (checkCallbackData(generalResultP, true)) {
                    if (generalResultP.getError() == 0) {
                        // The passed user and the matching authors of the loaded items may be
                        // separate objects, so both are updated.
                        user.setBlacking(false);
                        updateBlacking(user, false);
                    }
                    view.showToast(generalResultP.getError_reason());
                }
            }
        });
    }

    public void follow(final User user) {
        api.follow(user.getId(), new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol protocol) {

                if (checkCallbackData(protocol, true)) {
                    view.showToast(protocol.getError_reason());
                    if (protocol.getError() == 0) {
                        updateFollowing(user, true);
                    }
                    view.showToast(protocol.getError_reason());
                }
            }
        });
    }

    public void updateFollowing(User user, boolean isFollowing) {
        List<Dynamic> is = getFeeds();
        for (Dynamic item : is) {
            if (item.getUser().getId() == user.getId()) {
                item.getUser().setFollowing(isFollowing);
            }
        }
    }

    public Dynamic getFeed(int position) {
        // Out-of-range positions give null. For example, with 3 items, positions 3 and -1 both
        // return null.
        if (position >= feeds.size() || position < 0) {
            return null;
        }
        return feeds.get(position);
    }

    public void applyLikeResult(boolean isLike, Like like, int location) {
        Dynamic dynamic = getFeed(location);
        if (dynamic == null) {
            return;
        }
        dynamic.setLike_num(like.getLike_num());
        dynamic.setIs_like(isLike);
        // The view always receives `true` here, whatever `isLike` was.
        view.updateLikeState(true, location);
    }

    public void onLikeClicked(int position) {
        Dynamic d = getFeed(position);
        if (d == null) {
            return;
        }
        likeFeed(position, d.getId());
    }

    public void block(final User user) {
        api.blackUser(user.getId(), new RequestDataCallback<GeneralResultP>() {
            @Override
            public void dataCallback(GeneralResultP generalResultP) {
                if (checkCallbackData(generalResultP, true)) {
                    if (generalResultP.getError() == 0) {
                        user.setBlacking(true);
                        updateBlacking(user, true);
                    }
                    view.showToast(generalResultP.getError_reason());
                }
            }
        });
    }

    public void reportFeedView(String sceneId, String userid) {
        HashMap<String, String> form = new HashMap<>();
        form.put("scene", "feed");
        form.put("scene_id", sceneId);
        form.put("user_id", userid);
        UserForm config = new UserForm();
        // `userid` must be a decimal integer string; otherwise `Integer.parseInt` throws
        // `NumberFormatException`.
        config.setUserid(Integer.parseInt(userid));
        config.setForm(form);
        getRuntimeData().openReport(config);
    }

    public DynamicListP getFeedData() {
        return feedData;
    }

    public void refresh() {
        reload("");
    }

    public void reload(String url) {
        // A null feed list is the signal the callback uses to clear `feeds` and report type -2.
        feedData.setFeeds(null);
        if (TextUtils.isEmpty(url)) {
            feedData.setUserId(userId);
        }
        api.saveDynamicList(url, feedData, feedCallback);
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public List<Dynamic> getFeeds() {
        return feeds;
    }
}
