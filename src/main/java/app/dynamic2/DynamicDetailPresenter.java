/*
 * Drives a post detail screen: it loads one Dynamic by dynamicId, pages its comments and likes
 * into two lists, and sends comment, delete, like, follow and blacklist requests through UserApi,
 * reporting each result to a DynamicDetailView. setDynamicId must run before any load or post
 * action, since those requests pass dynamicId. commentPage and likePage each serve as both the
 * paging object handed to the next fetch and the last response received. The refresh methods null
 * the page's item list so that the next callback clears the matching list before appending.
 * refreshDynamicState pulls like and comment counts back from a runtime cache keyed by user id and
 * post id.
 */
package app.dynamic2;

import app.view.contract.BaseView;

import app.analytics.ApiFacade;
import app.analytics.UserApi;

import app.chat.view.TimeFormatter;

import app.image.AppBasePresenter;

import android.text.TextUtils;

import com.app.model.form.UserForm;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.DynamicListP;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.DynamicComment;
import com.app.model.protocol.bean.Like;
import com.app.model.protocol.bean.User;
import com.app.util.SPManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DynamicDetailPresenter extends AppBasePresenter {
    /**
     * Set from ApiFacade.getWishApi() in the constructor; every request in this class is sent
     * through it.
     */
    public UserApi api;
    /**
     * Within this class only loadDynamicDetail adds to this list, and it clears it first, so the
     * list holds at most one post and only position 0 resolves in the position-based methods.
     */
    public List<Dynamic> dynamicList = new ArrayList();
    /**
     * Filled by likeCallback with each like page's feed_likes; getCommentAt reads it whenever
     * tabType is not 1.
     */
    public List<DynamicComment> hotComments = new ArrayList();
    /**
     * Holds fetched comment pages from commentCallback plus comments appended locally by
     * addComment.
     */
    public List<DynamicComment> topComments = new ArrayList();
    public Dynamic currentDynamic;
    public String dynamicId;
    /**
     * Tracks comments added locally, keyed by id, so commentCallback can drop the local copy when
     * a fetched page brings the same id, which keeps one entry per id in topComments.
     */
    public LinkedHashMap<Integer, DynamicComment> commentMap = new LinkedHashMap<>();
    public int tabType = 1;
    /**
     * A null feed_comments on this object marks a first load or a refresh, which tells
     * commentCallback to clear topComments; a fresh object starts that way.
     */
    public DynamicListP commentPage = new DynamicListP();
    public DynamicListP likePage = new DynamicListP();
    public DynamicDetailView view;
    /**
     * On success, clears topComments if the stored page had no comment list, then stores the
     * response as the new page, copies its num into the post's comment count, and appends the
     * page. For example, if addComment added id 42 and the next page also holds 42, the local copy
     * and its map entry are removed first, leaving one 42. On failure it shows error_reason.
     */
    public RequestDataCallback<DynamicListP> commentCallback = new RequestDataCallback<DynamicListP>(false, true, this) {
        public void dataCallback(DynamicListP dynamicList) {
            super.dataCallback(dynamicList);
            DynamicDetailPresenter.this.view.requestDataFinish();
            if (DynamicDetailPresenter.this.checkCallbackData(dynamicList, false)) {
                if (dynamicList.isSuccess()) {
                    // This test must come before commentPage is replaced below, because afterwards
                    // the field holds the response and no longer shows whether a refresh started
                    // the fetch.
                    if (DynamicDetailPresenter.this.commentPage.getFeed_comments() == null) {
                        DynamicDetailPresenter.this.topComments.clear();
                    }
                    DynamicDetailPresenter.this.commentPage = dynamicList;
                    if (DynamicDetailPresenter.this.currentDynamic != null) {
                        // Stores the server total as a string, so the post's count tracks the
                        // latest page rather than the number of loaded rows.
                        DynamicDetailPresenter.this.currentDynamic.setComment_num("" + dynamicList.getNum());
                        DynamicDetailPresenter.this.saveDynamic(DynamicDetailPresenter.this.currentDynamic);
                    }
                    if (dynamicList.getFeed_comments() != null) {
                        for (DynamicComment comment : dynamicList.getFeed_comments()) {
                            DynamicComment old = DynamicDetailPresenter.this.commentMap.get(comment.getId());
                            if (old != null) {
                                DynamicDetailPresenter.this.topComments.remove(old);
                                DynamicDetailPresenter.this.commentMap.remove(Integer.valueOf(old.getId()));
                            }
                        }
                        DynamicDetailPresenter.this.topComments.addAll(dynamicList.getFeed_comments());
                    }
                    DynamicDetailPresenter.this.view.setEmptyState(DynamicDetailPresenter.this.topComments.isEmpty(), -1);
                    return;
                }
                DynamicDetailPresenter.this.view.showToast(dynamicList.getError_reason());
            }
        }
    };
    /**
     * Same flow as commentCallback, but for likes into hotComments, and without removing
     * duplicates, so a like already listed stays listed when it reappears on a later page.
     */
    public RequestDataCallback<DynamicListP> likeCallback = new RequestDataCallback<DynamicListP>(false, true, this) {
        public void dataCallback(DynamicListP dynamicList) {
            super.dataCallback(dynamicList);
            DynamicDetailPresenter.this.view.requestDataFinish();
            if (DynamicDetailPresenter.this.checkCallbackData(dynamicList, false)) {
                if (dynamicList.isSuccess()) {
                    // Checked before likePage is overwritten, for the same reason as the comment
                    // page.
                    if (DynamicDetailPresenter.this.likePage.getFeed_likes() == null) {
                        DynamicDetailPresenter.this.hotComments.clear();
                    }
                    DynamicDetailPresenter.this.likePage = dynamicList;
                    if (DynamicDetailPresenter.this.currentDynamic != null) {
                        DynamicDetailPresenter.this.currentDynamic.setLike_num("" + dynamicList.getNum());
                        DynamicDetailPresenter.this.saveDynamic(DynamicDetailPresenter.this.currentDynamic);
                    }
                    if (dynamicList.getFeed_likes() != null) {
                        DynamicDetailPresenter.this.hotComments.addAll(dynamicList.getFeed_likes());
                    }
                    DynamicDetailPresenter.this.view.setEmptyState(DynamicDetailPresenter.this.hotComments.isEmpty(), -1);
                    return;
                }
                DynamicDetailPresenter.this.view.showToast(dynamicList.getError_reason());
            }
        }
    };

    public DynamicDetailPresenter(DynamicDetailView view) {
        this.view = view;
        this.api = ApiFacade.getWishApi();
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    /**
     * On success, replaces dynamicList with the returned post, makes it currentDynamic, saves and
     * shows it; the empty-state flag passed here is false, since one post was just added.
     */
    public void loadDynamicDetail() {
        this.api.loadDynamicDetail(this.dynamicId, new RequestDataCallback<Dynamic>() {
            public void dataCallback(Dynamic t) {
                DynamicDetailPresenter.this.view.requestDataFinish();
                if (DynamicDetailPresenter.this.checkCallbackData(t, true)) {
                    if (t.isSuccess()) {
                        DynamicDetailPresenter.this.dynamicList.clear();
                        DynamicDetailPresenter.this.dynamicList.add(t);
                        DynamicDetailPresenter.this.currentDynamic = t;
                        DynamicDetailPresenter.this.saveDynamic(DynamicDetailPresenter.this.currentDynamic);
                        DynamicDetailPresenter.this.view.showDynamic(DynamicDetailPresenter.this.currentDynamic);
                        DynamicDetailPresenter.this.view.setEmptyState(DynamicDetailPresenter.this.dynamicList.isEmpty(), -1);
                        return;
                    }
                    DynamicDetailPresenter.this.view.showToast(t.getError_reason());
                }
            }
        });
    }

    /**
     * Sends a delete request for commentId. The toast shows error_reason whether or not it
     * succeeds. On success the comment count is updated from the response and the row at position
     * is removed from the view.
     */
    public void loadCommentDetail(int commentId, final int position) {
        saveDynamic(this.currentDynamic);
        this.api.deleteComment(String.valueOf(commentId), new RequestDataCallback<DynamicComment>() {
            public void dataCallback(DynamicComment t) {
                if (DynamicDetailPresenter.this.checkCallbackData(t, true)) {
                    DynamicDetailPresenter.this.view.showToast(t.getError_reason());
                    if (t.isSuccess()) {
                        if (DynamicDetailPresenter.this.currentDynamic != null) {
                            DynamicDetailPresenter.this.currentDynamic.setComment_num(t.getNum());
                        }
                        DynamicDetailPresenter.this.view.removeComment(position);
                    }
                }
            }
        });
    }

    public List<Dynamic> getDynamicList() {
        return this.dynamicList;
    }

    /**
     * Returns null for a negative or too-large position instead of throwing, so callers only need
     * a null check.
     */
    public Dynamic getDynamicAt(int position) {
        if (position >= this.dynamicList.size() || position < 0) {
            return null;
        }
        return this.dynamicList.get(position);
    }

    public DynamicComment getCommentAt(int position) {
        // Tab 1 lists comments, any other tab lists likes
        List<DynamicComment> commentList = this.tabType == 1 ? this.topComments : this.hotComments;
        if (position >= commentList.size() || position < 0) {
            return null;
        }
        return commentList.get(position);
    }

    public List<DynamicComment> getTopCommentList() {
        return this.topComments;
    }

    public List<DynamicComment> getHotCommentList() {
        return this.hotComments;
    }

    public Dynamic getDynamicInfo() {
        return this.currentDynamic;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    /**
     * Opens the report flow for a comment, with scene "feed_comment", the comment id as scene_id,
     * and its author as the target user.
     */
    public void shareComment(DynamicComment comment) {
        HashMap map = new HashMap();
        map.put("scene", "feed_comment");
        map.put("scene_id", "" + comment.getId());
        map.put("user_id", "" + comment.getUser_id());
        UserForm userForm = new UserForm();
        userForm.setUserid(comment.getUser_id());
        userForm.setForm(map);
        getRuntimeData().openReport(userForm);
    }

    /**
     * Opens the report flow for the post itself with scene "feed"; currentDynamic and its user
     * must both be non-null, because both are dereferenced.
     */
    public void sendFeedUserForm() {
        HashMap map = new HashMap();
        map.put("scene", "feed");
        map.put("scene_id", this.dynamicId);
        map.put("user_id", "" + this.currentDynamic.getUser().getId());
        UserForm userForm = new UserForm();
        userForm.setUserid(this.currentDynamic.getUser().getId());
        userForm.setForm(map);
        getRuntimeData().openReport(userForm);
    }

    /**
     * When the last page has been reached, this only calls requestDataFinish, so the view's
     * loading state still ends without a request.
     */
    public void loadMoreComments() {
        if (this.commentPage.isLastPaged()) {
            this.view.requestDataFinish();
        } else {
            this.api.fetchDynamicCommentList(this.commentPage, this.dynamicId, this.commentCallback);
        }
    }

    /**
     * Reuses the same page object but clears its list, which makes commentCallback empty
     * topComments before it appends the first page.
     */
    public void refreshComments() {
        this.commentPage.setFeed_comments(null);
        this.api.fetchDynamicCommentList(this.commentPage, this.dynamicId, this.commentCallback);
    }

    /**
     * Mirrors loadMoreComments for the like list.
     */
    public void loadMoreLikes() {
        if (this.likePage.isLastPaged()) {
            this.view.requestDataFinish();
        } else {
            this.api.fetchDynamicLikeList(this.likePage, this.dynamicId, this.likeCallback);
        }
    }

    /**
     * Mirrors refreshComments, so likeCallback clears hotComments.
     */
    public void refreshLikes() {
        this.likePage.setFeed_likes(null);
        this.api.fetchDynamicLikeList(this.likePage, this.dynamicId, this.likeCallback);
    }

    /**
     * Posts a comment as the current user, so getUser2() must be non-null. On success the comment
     * count is taken from the response and the new comment goes to the view; the toast shows in
     * either case.
     */
    public void sendComment(String image, String content, String audio) {
        saveDynamic(this.currentDynamic);
        this.api.commentDynamic(this.dynamicId, String.valueOf(getUser2().getId()), image, content, audio, new RequestDataCallback<DynamicComment>() {
            public void dataCallback(DynamicComment t) {
                if (DynamicDetailPresenter.this.checkCallbackData(t, true)) {
                    if (t.isSuccess()) {
                        if (DynamicDetailPresenter.this.currentDynamic != null) {
                            DynamicDetailPresenter.this.currentDynamic.setComment_num(t.getNum());
                        }
                        DynamicDetailPresenter.this.view.onCommentSent(t);
                    }
                    DynamicDetailPresenter.this.view.showToast(t.getError_reason());
                }
            }
        });
    }

    /**
     * Registers the comment in commentMap as well as topComments, so a later fetched page with the
     * same id replaces it instead of duplicating it.
     */
    public void addComment(DynamicComment comment) {
        this.commentMap.put(Integer.valueOf(comment.getId()), comment);
        this.topComments.add(comment);
    }

    public DynamicListP getCommentPage() {
        return this.commentPage;
    }

    public DynamicListP getLikePage() {
        return this.likePage;
    }

    public void onCommentClick(int position) {
        this.view.onCommentClicked(position);
    }

    /**
     * Copies like state, like count, comment count and is_ringed from the cached copy under key
     * "<userId>_<postId>", e.g. user 7 and post "abc" give "7_abc". A missing post, an empty id or
     * a cache miss leaves currentDynamic unchanged.
     */
    public void refreshDynamicState() {
        if (this.currentDynamic != null && !TextUtils.isEmpty(this.currentDynamic.getId())) {
            Dynamic cache = getRuntimeData().getCachedDynamic(getUser2().getId() + "_" + this.currentDynamic.getId());
            if (cache != null) {
                this.currentDynamic.setIs_like(cache.isIs_like());
                this.currentDynamic.setLike_num(cache.getLike_num());
                this.currentDynamic.setComment_num(cache.getComment_num());
                this.currentDynamic.setIs_ringed(cache.isIs_ringed());
            }
        }
    }

    /**
     * Writes the like count and flag into the post at position and tells the view; an out-of-range
     * position does nothing.
     */
    public void applyLikeResult(boolean like, Like couple, int position) {
        Dynamic dynamic = getDynamicAt(position);
        if (dynamic != null) {
            dynamic.setLike_num(couple.getLike_num());
            dynamic.setIs_like(like);
            this.view.notifyLikeChanged(true, position);
            this.view.onLikeUpdated();
        }
    }

    public void likeDynamic(int position) {
        Dynamic dynamic = getDynamicAt(position);
        if (dynamic != null) {
            likeDynamicById(position, dynamic.getId());
        }
    }

    /**
     * Saves currentDynamic before sending. On success currentDynamic must be non-null, because its
     * like count is set before applyLikeResult updates the listed post.
     */
    public void likeDynamicById(final int position, String id) {
        saveDynamic(this.currentDynamic);
        this.api.likeDynamic(id, "from_dynamic", new RequestDataCallback<Like>() {
            public void dataCallback(Like t) {
                if (DynamicDetailPresenter.this.checkCallbackData(t, false)) {
                    if (t.isSuccess()) {
                        // After loadDynamicDetail, currentDynamic and dynamicList's entry are the
                        // same object, so this and applyLikeResult write the same count unless
                        // updateCurrentDynamic has swapped it.
                        DynamicDetailPresenter.this.currentDynamic.setLike_num(t.getLike_num());
                        DynamicDetailPresenter.this.applyLikeResult(true, t, position);
                        return;
                    }
                    DynamicDetailPresenter.this.view.showToast(t.getError_reason());
                }
            }
        });
    }

    public void openDynamicUser(int position) {
        Dynamic dynamic = getDynamicAt(position);
        if (dynamic != null) {
            User user = dynamic.getUser();
            if (user != null) {
                getRuntimeData().openUserDetail(user.getId());
            }
        }
    }

    /**
     * A null user is ignored; otherwise the user's current isFollowing value picks unfollow or
     * follow.
     */
    public void toggleFollow(User user) {
        if (user != null) {
            if (user.isFollowing()) {
                unfollowUser(user);
            } else {
                followUser(user);
            }
        }
    }

    /**
     * On success, marks every listed post whose author id matches as followed; the toast shows
     * either way.
     */
    public void followUser(final User user) {
        this.api.follow(user.getId(), new RequestDataCallback<BaseProtocol>() {
            public void dataCallback(BaseProtocol t) {
                if (DynamicDetailPresenter.this.checkCallbackData(t, true)) {
                    if (t.isSuccess()) {
                        DynamicDetailPresenter.this.updateFollowState(user, true);
                    }
                    DynamicDetailPresenter.this.view.showToast(t.getError_reason());
                }
            }
        });
    }

    public void unfollowUser(final User user) {
        this.api.unfollow(user.getId(), new RequestDataCallback<BaseProtocol>() {
            public void dataCallback(BaseProtocol t) {
                if (DynamicDetailPresenter.this.checkCallbackData(t, true)) {
                    if (t.isSuccess()) {
                        DynamicDetailPresenter.this.updateFollowState(user, false);
                    }
                    DynamicDetailPresenter.this.view.showToast(t.getError_reason());
                }
            }
        });
    }

    public void updateCurrentDynamic(Dynamic dynamicInfo) {
        this.currentDynamic = dynamicInfo;
    }

    public void onCommentLongPress(int position) {
        this.view.onCommentLongPressed(position);
    }

    /**
     * A null user is ignored; isBlacking picks whether to remove the user from the blacklist or
     * add them.
     */
    public void toggleBlacklist(User user) {
        if (user != null) {
            if (user.isBlacking()) {
                removeFromBlacklist(user);
            } else {
                addToBlacklist(user);
            }
        }
    }

    public void addToBlacklist(final User user) {
        this.api.blackUser(user.getId(), new RequestDataCallback<GeneralResultP>() {
            public void dataCallback(GeneralResultP t) {
                if (DynamicDetailPresenter.this.checkCallbackData(t, true)) {
                    if (t.isSuccess()) {
                        DynamicDetailPresenter.this.updateBlacklistState(user, true);
                    }
                    DynamicDetailPresenter.this.view.showToast(t.getError_reason());
                }
            }
        });
    }

    public void removeFromBlacklist(final User user) {
        this.api.unblackUser(user.getId(), new RequestDataCallback<GeneralResultP>() {
            public void dataCallback(GeneralResultP t) {
                if (DynamicDetailPresenter.this.checkCallbackData(t, true)) {
                    if (t.isSuccess()) {
                        DynamicDetailPresenter.this.updateBlacklistState(user, false);
                    }
                    DynamicDetailPresenter.this.view.showToast(t.getError_reason());
                }
            }
        });
    }

    /**
     * Matches by author id, not by object, so the flag is set on every listed post by that user;
     * each post must have a non-null user.
     */
    public void updateBlacklistState(User user, boolean blacking) {
        for (Dynamic dynamic : getDynamicList()) {
            if (dynamic.getUser().getId() == user.getId()) {
                dynamic.getUser().setBlacking(blacking);
            }
        }
    }

    public void updateFollowState(User user, boolean following) {
        for (Dynamic dynamic : getDynamicList()) {
            if (dynamic.getUser().getId() == user.getId()) {
                dynamic.getUser().setFollowing(following);
            }
        }
    }

    /**
     * The key joins the user id and TimeFormatter's current date string, and the default is true,
     * so after markCommentTipShown writes false the tip shows again once that string changes.
     */
    public boolean shouldShowCommentTip() {
        return SPManager.getInstance().getBoolean("dynamicCommentTip" + getUser2().getId() + TimeFormatter.currentDateString(), true);
    }

    public void markCommentTipShown() {
        SPManager.getInstance().putBoolean("dynamicCommentTip" + getUser2().getId() + TimeFormatter.currentDateString(), false);
    }

    /**
     * Shows the toast first; on success it empties dynamicList, so position lookups return null,
     * and then tells the view the post is gone.
     */
    public void deleteDynamic(String id) {
        this.api.deleteDynamic(id, new RequestDataCallback<BaseProtocol>() {
            public void dataCallback(BaseProtocol t) {
                if (DynamicDetailPresenter.this.checkCallbackData(t, true)) {
                    DynamicDetailPresenter.this.view.showToast(t.getError_reason());
                    if (t.isSuccess()) {
                        DynamicDetailPresenter.this.dynamicList.clear();
                        DynamicDetailPresenter.this.view.onDynamicDeleted();
                    }
                }
            }
        });
    }

    public void showContentMenu(String content) {
        this.view.showContentMenu(content);
    }

    /**
     * Exposes the view under its BaseView type for the base presenter.
     */
    public BaseView getIView() {
        return this.view;
    }
}
