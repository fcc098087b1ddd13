/*
 * Loads a user's dynamic feed page by page and keeps it in a local list that a DynamicView
 * displays, along with like, delete, follow, block and ring actions on its items. Each load sends
 * the current DynamicListP through requestService, and feedCallback either appends the returned
 * feeds or, after a reset, rebuilds the list. Item actions look entries up by adapter position and
 * patch the matching Dynamic or User objects when the server reports success. The view is then
 * told what changed.
 */
package app.dynamic;

import app.analytics.ApiFacade;
import app.analytics.UserApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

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

public class DynamicFeedPresenter extends AppBasePresenter {

    public DynamicView view;
    public UserApi requestService;

    /**
     * Doubles as request state and last response: the callback replaces it with each new page, so
     * paging data and isLastPaged come from the latest result.
     */
    public DynamicListP dynamicList;
    /**
     * Accumulated items across every page loaded since the last reset; positions passed in from
     * the view index into this list.
     */
    public List<Dynamic> dynamics;

    public int userId;

    public RequestDataCallback<DynamicListP> feedCallback = new RequestDataCallback<DynamicListP>(false, false, this) {
        @Override
        public void dataCallback(DynamicListP result) {
            view.requestDataFinish();
            // A response rejected by checkCallbackData is dropped without touching the list.
            if (!checkCallbackData(result, false)) {
            } else if (result.getError() == 0) {
                int listMode = -1;
                // Null feeds here means resetAndLoad ran, so the old items are cleared before the
                // new page is added.
                if (dynamicList.getFeeds() == null) {
                    dynamics.clear();
                    // list was reset, so it is filled from scratch
                    listMode = -2;
                }
                // A second response for a page already held (same current_page) is ignored, so
                // items are not appended twice.
                if (dynamicList.getFeeds() != null && dynamicList.getCurrent_page() == result.getCurrent_page()) {
                } else {
                    dynamicList = result;
                    if (dynamicList.getFeeds() != null) {
                        dynamics.addAll(dynamicList.getFeeds());
                    }
                    // For example, a reset that returns no feeds reports (true, -2), and a further
                    // page reports (false, -1).
                    view.onListChanged(dynamics.isEmpty(), listMode);
                }
            } else {
                view.showToast(result.getError_reason());
            }
        }
    };

    public DynamicFeedPresenter(DynamicView view) {
        dynamicList = new DynamicListP();
        dynamics = new ArrayList<Dynamic>();
        this.view = view;
        requestService = ApiFacade.getWishApi();
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public Dynamic getDynamic(int position) {
        // Out-of-range positions give null instead of throwing; with 3 items, position 3 or -1
        // returns null.
        if (position >= dynamics.size() || position < 0) {
            return null;
        }
        return dynamics.get(position);
    }

    public void reload() {
        resetAndLoad("");
    }

    public void refresh() {
        loadDynamics("");
    }

    public void loadDynamics(String next) {
        // Once the last page is known, no request is sent, but the view is still told loading
        // ended so a spinner can stop.
        if (dynamicList.isLastPaged()) {
            view.requestDataFinish();
            return;
        }
        // An empty next marks a first-page request, which carries the profile owner's id.
        if (TextUtils.isEmpty(next)) {
            dynamicList.setUserId(userId);
        }
        requestService.saveDynamicList(next, dynamicList, feedCallback);
    }

    public void resetAndLoad(String next) {
        // Clearing feeds is what makes feedCallback treat the reply as a fresh list; unlike
        // loadDynamics this path skips the last-page check.
        dynamicList.setFeeds(null);
        if (TextUtils.isEmpty(next)) {
            dynamicList.setUserId(userId);
        }
        requestService.saveDynamicList(next, dynamicList, feedCallback);
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Builds a "feed" scene form and opens that user's detail screen. Integer.parseInt throws
     * NumberFormatException if uid is not numeric.
     */
    public void reportFeedScene(String id, String uid) {
        HashMap<String, String> data = new HashMap<>();
        data.put("scene", "feed");
        data.put("scene_id", id);
        data.put("user_id", uid);
        UserForm userForm = new UserForm();
        userForm.setUserid(Integer.parseInt(uid));
        userForm.setForm(data);
        getRuntimeData().openUserDetail(userForm);
    }

    /**
     * Removes by the position captured when the request was sent, so it relies on the list not
     * shifting while the call is pending.
     */
    public void deleteDynamic(String id, final int position) {
        requestService.deleteDynamic(id, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol result) {
                if (checkCallbackData(result, true)) {
                    if (result.getError_code() == 0) {
                        view.showToast(result.getError_reason());
                        try {
                            // An out-of-range index is caught and ignored; the view is still told
                            // the list changed.
                            getDynamicItems().remove(position);
                        } catch (Exception e) {
                        }
                        view.onListChanged(false, -1);
                    } else {
                        view.showToast(result.getError_reason());
                    }
                }
            }
        });
    }

    /**
     * Expects a valid position: getDynamic returns null otherwise and getId would then throw.
     */
    public void openDetail(int position, boolean secretlySee) {
        UserForm userForm = new UserForm(getDynamic(position).getId(), secretlySee);
        getRuntimeData().openDynamicDetail(userForm);
    }

    public void openMoreMenu(int position) {
        Dynamic dynamic = getDynamic(position);
        if (dynamic == null) {
            return;
        }
        view.showMoreMenu(dynamic);
    }

    public void likeDynamicAt(int position) {
        Dynamic dynamic = getDynamic(position);
        if (dynamic == null) {
            return;
        }
        likeDynamic(position, dynamic.getId());
    }

    /**
     * The item at position is handed to saveDynamic before the request. On success the server's
     * like count is copied in through applyLike.
     */
    public void likeDynamic(final int position, String id) {
        saveDynamic(getDynamic(position));
        requestService.likeDynamic(id, "from_dynamic", new RequestDataCallback<Like>() {
            @Override
            public void dataCallback(Like result) {
                if (checkCallbackData(result, false)) {
                    if (result.getError_code() == 0) {
                        applyLike(true, result, position);
                    } else {
                        view.showToast(result.getError_reason());
                    }
                }
            }
        });
    }

    public void sendRingRequest() {
        requestService.fetchRingList("profile", userId, new RequestDataCallback<Ring>() {
            @Override
            public void dataCallback(Ring result) {
                // Rejected responses show nothing; accepted ones show the server message whether
                // or not the ring succeeded, and only success tells the view.
                if (!checkCallbackData(result, true)) {
                } else {
                    if (result.isSuccess()) {
                        view.onProfileRinged();
                    }
                    view.showToast(result.getError_reason());
                }
            }
        });
    }

    /**
     * Chooses unfollow or follow from the user's current isFollowing flag. Nothing is changed
     * locally until the server answers.
     */
    public void toggleFollow(final User user) {
        if (user == null) {
            return;
        }
        if (user.isFollowing()) {
            unfollowUser(user);
        } else {
            followUser(user);
        }
    }

    public void followUser(final User user) {
        requestService.follow(user.getId(), new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol result) {
                if (checkCallbackData(result, true)) {
                    view.showToast(result.getError_reason());
                    if (result.getError() == 0) {
                        setFollowingForUser(user, true);
                    }
                    view.showToast(result.getError_reason());
                }
            }
        });
    }

    public void unfollowUser(final User user) {
        requestService.unfollow(user.getId(), new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol result) {
                if (checkCallbackData(result, true)) {
                    view.showToast(result.getError_reason());
                    if (result.getError() == 0) {
                        setFollowingForUser(user, false);
                    }
                    view.showToast(result.getError_reason());
                }
            }
        });
    }

    /**
     * Matches on user id, so every loaded post by that author gets the new follow flag, not only
     * the one that was tapped.
     */
    public void setFollowingForUser(User targetUser, boolean following) {
        for (Dynamic dynamic : getDynamicItems()) {
            if (dynamic.getUser().getId() == targetUser.getId()) {
                dynamic.getUser().setFollowing(following);
            }
        }
    }

    public void toggleBlacklist(final User user) {
        if (user == null) {
            return;
        }
        if (user.isBlacking()) {
            unblockUser(user);
        } else {
            blockUser(user);
        }
    }

    /**
     * On success both the passed User and every loaded post by that id are marked blocked.
     */
    public void blockUser(final User user) {
        requestService.blackUser(user.getId(), new RequestDataCallback<GeneralResultP>() {
            @Override
            public void dataCallback(GeneralResultP result) {
                if (checkCallbackData(result, true)) {
                    if (result.getError() == 0) {
                        user.setBlacking(true);
                        setBlackingForUser(user, true);
                    }
                    view.showToast(result.getError_reason());
                }
            }
        });
    }

    /**
     * On success only the loaded posts by that id are updated.
     */
    public void unblockUser(final User user) {
        requestService.unblackUser(user.getId(), new RequestDataCallback<GeneralResultP>() {
            @Override
            public void dataCallback(GeneralResultP result) {
                if (checkCallbackData(result, true)) {
                    if (result.getError() == 0) {
                        setBlackingForUser(user, false);
                    }
                    view.showToast(result.getError_reason());
                }
            }
        });
    }

    public void setBlackingForUser(User targetUser, boolean blocked) {
        for (Dynamic dynamic : getDynamicItems()) {
            if (dynamic.getUser().getId() == targetUser.getId()) {
                dynamic.getUser().setBlacking(blocked);
            }
        }
    }

    /**
     * The like count comes from the server result rather than a local increment, so it matches the
     * server's figure.
     */
    public void applyLike(boolean isLike, Like result, int position) {
        Dynamic dynamic = getDynamic(position);
        if (dynamic == null) {
            return;
        }
        dynamic.setLike_num(result.getLike_num());
        dynamic.setIs_like(isLike);
        view.setLikeState(true, position);
    }

    /**
     * Re-applies cached like, comment and ring state to loaded items. The cache key is the current
     * user's id and the dynamic id joined by an underscore, for example user 12 and dynamic 345
     * give "12_345".
     */
    public void restoreLikeStates() {
        for (Dynamic target : dynamics) {
            String key = getUser2().getId() + "_" + target.getId();
            Dynamic saved = getRuntimeData().getCachedDynamic(key);
            if (saved != null) {
                target.setIs_like(saved.isIs_like());
                target.setLike_num(saved.getLike_num());
                target.setComment_num(saved.getComment_num());
                target.setIs_ringed(saved.isIs_ringed());
            }
        }
    }

    public List<Dynamic> getDynamicItems() {
        return dynamics;
    }

    public DynamicListP getDynamicPage() {
        return dynamicList;
    }

    /**
     * Ringing is tied to whether userId belongs to the current user, as decided by isCurrentUser.
     */
    public boolean hasRing() {
        return isCurrentUser(userId);
    }
}
