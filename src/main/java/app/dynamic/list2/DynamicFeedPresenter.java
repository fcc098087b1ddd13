/*
 * Drives a paged feed of dynamics for a DynamicFeedView. Pages are fetched through the user API
 * when tabId is empty and through the tab API otherwise, and every page lands in the single
 * feedCallback. That callback keeps paging state in feedPage and appends items to the shared
 * dynamics list. Like, follow and block actions send a request and, on success, change the loaded
 * Dynamic or every item from the same user before telling the view. refresh must set feedPage's
 * feeds to null so the next response clears the list instead of appending to it.
 */
package app.dynamic.list2;

import app.view.contract.BaseView;

import app.analytics.ApiFacade;
import app.analytics.UserApi;

import app.image.AppBasePresenter;

import android.text.TextUtils;

import com.app.model.form.UserForm;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.DynamicListP;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.Like;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DynamicFeedPresenter extends AppBasePresenter{

    public DynamicFeedView view;
    public UserApi dataManager;

    /**
     * Paging state sent with every list request and replaced by each accepted response.
     */
    public DynamicListP feedPage = new DynamicListP();
    public List<Dynamic> dynamics = new ArrayList<>();

    /**
     * Empty means the user-keyed list API is used, and any other value selects the tab API.
     */
    public String tabId = "";

    public DynamicFeedPresenter(DynamicFeedView view) {
        this.view = view;
        dataManager = ApiFacade.getWishApi();
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    /**
     * Shared by refresh and loadMore, so both reset and append go through the same de-duplication
     * below.
     */
    public RequestDataCallback<DynamicListP> feedCallback =new RequestDataCallback<DynamicListP>(false,false,this) {
        @Override
        public void dataCallback(DynamicListP listP) {
            // Called before any check, so the loading indicator ends even when the response is
            // rejected or failed.
            view.requestDataFinish();
            if (checkCallbackData(listP, false)) {
                if (listP.isSuccess()) {

                    // Stays -1 for appended pages.
                    int emptyType = -1;

                    // -2 when the list was reset by a refresh
                    if(feedPage.getFeeds() == null){
                        dynamics.clear();
                        emptyType = -2;
                    }

                    // Drops a response for the page already held, e.g. stored page 2 with response
                    // page 2 is ignored, while response page 3 is appended; after a refresh this
                    // is skipped because feeds were nulled.
                    if(feedPage.getFeeds() != null && feedPage.getCurrent_page() == listP.getCurrent_page()){
                        return;
                    }
                    feedPage = listP;

                    if(listP.getFeeds() != null){
                        dynamics.addAll(listP.getFeeds());
                    }
                    view.showTabs(listP.getTabs());
                    view.showListState(dynamics.isEmpty(),emptyType);
                } else {
                    view.showToast(listP.getError_reason());
                }
            }
        }

    };

    /**
     * Returns null rather than throwing, e.g. with 3 items positions 3 and -1 both give null.
     */
    public Dynamic getDynamic(int position){
        if(position < dynamics.size() && position >= 0){
            return dynamics.get(position);
        }
        return null;
    }

    /**
     * Nulling the feeds marks the page state as reset, which makes the callback clear the list and
     * report emptyType -2; liveUid is only used when tabId is empty.
     */
    public void refresh(String liveUid){
        feedPage.setFeeds(null);
        if(TextUtils.isEmpty(tabId)){
            dataManager.saveDynamicList(liveUid,feedPage,feedCallback);
        }else {
            ApiFacade.getLiveFightApi().getDynamicList(tabId,feedPage,feedCallback);
        }
    }

    public void loadMore(String liveUid){

        // On the last page no request is sent; the view is only told loading finished.
        if(feedPage.isLastPaged()){
            view.requestDataFinish();
        }else if(TextUtils.isEmpty(tabId)){
            dataManager.saveDynamicList(liveUid,feedPage,feedCallback);
        }else {
            ApiFacade.getLiveFightApi().getDynamicList(tabId,feedPage,feedCallback);
        }
    }

    public void likeDynamicAt(int position) {
        Dynamic dynamic =getDynamic(position);
        if(dynamic == null){
            return;
        }
        // The dynamic's id is passed as the uid argument of likeDynamic.
        likeDynamic(position, dynamic.getId());
    }

    /**
     * position is captured by the callback and looked up again when the reply arrives, so the row
     * at that index then is the one updated.
     */
    public void likeDynamic(int position, String uid) {
        saveDynamic(getDynamic(position));
        dataManager.likeDynamic(uid, "from_dynamic", new RequestDataCallback<Like>() {
            @Override
            public void dataCallback(Like like) {
                if (checkCallbackData(like, false)) {
                    if (like.isSuccess()) {
                        applyLikeResult(true, like, position);
                    } else {
                        view.showToast(like.getError_reason());
                    }
                }
            }
        });
    }

    /**
     * Takes the like count from the server reply and the liked flag from isLike, then asks the
     * view to redraw the row at position.
     */
    public void applyLikeResult(boolean isLike,Like like ,int position) {
        Dynamic dynamic = getDynamic(position);
        if(dynamic == null){
            return;
        }
        dynamic.setLike_num(like.getLike_num());

        dynamic.setIs_like(isLike);

        view.updateLikeState(true, position);

    }

    /**
     * On success every loaded dynamic whose user id matches is marked as followed, not just the
     * item that was tapped.
     */
    public void followUser(User user) {
        dataManager.follow(user.getId(), new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol baseProtocol) {
                if (checkCallbackData(baseProtocol, true)) {
                    view.showToast(baseProtocol.getError_reason());
                    if (baseProtocol.isSuccess()) {
                        setFollowingForUser(user, true);
                    }
                    view.showToast(baseProtocol.getError_reason());
                }
            }
        });
    }

    public void unfollowUser(User user) {
        dataManager.unfollow(user.getId(), new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol baseProtocol) {
                if (checkCallbackData(baseProtocol, true)) {
                    view.showToast(baseProtocol.getError_reason());
                    if (baseProtocol.isSuccess()) {
                        setFollowingForUser(user, false);
                    }
                    view.showToast(baseProtocol.getError_reason());
                }
            }
        });
    }

    /**
     * Chooses the request from the user's current following flag; a null user does nothing.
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
     * Sets the flag on the passed user and on each matching feed user, so the caller's object and
     * the list agree.
     */
    public void blockUser(User user) {
        dataManager.blackUser(user.getId(), new RequestDataCallback<GeneralResultP>() {
            @Override
            public void dataCallback(GeneralResultP generalResultP) {
                if (checkCallbackData(generalResultP, true)) {
                    if (generalResultP.isSuccess()) {
                        user.setBlacking(true);
                        setBlackingForUser(user, true);
                    }
                    view.showToast(generalResultP.getError_reason());
                }
            }
        });
    }

    public void unblockUser(User user) {
        dataManager.unblackUser(user.getId(), new RequestDataCallback<GeneralResultP>() {
            @Override
            public void dataCallback(GeneralResultP generalResultP) {
                if (checkCallbackData(generalResultP, true)) {
                    if (generalResultP.isSuccess()) {
                        setBlackingForUser(user, false);
                    }
                    view.showToast(generalResultP.getError_reason());
                }
            }
        });
    }

    public void toggleBlock(User user) {
        if (user == null) return;
        if (user.isBlacking()) {
            unblockUser(user);
        } else {
            blockUser(user);
        }
    }

    /**
     * Builds a report form with scene "feed" and the dynamic id as scene_id; user_id must be a
     * decimal integer or Integer.parseInt throws NumberFormatException.
     */
    public void reportDynamic(String dynamic_id,String user_id){

        HashMap<String, String> map = new HashMap<>();
        map.put("scene","feed");
        map.put("scene_id",dynamic_id);
        map.put("user_id",user_id);

        UserForm userForm = new UserForm();
        userForm.setUserid(Integer.parseInt(user_id));
        userForm.setForm(map);
        getRuntimeData().openReport(userForm);
    }

    /**
     * Walks the whole loaded list, so several posts by one user all change together.
     */
    public void setFollowingForUser(User user, boolean isFollowing) {
        for (Dynamic dynamic : getDynamics()) {
            if (dynamic.getUser().getId() == user.getId()) {
                dynamic.getUser().setFollowing(isFollowing);
            }
        }
    }

    public void setBlackingForUser(User user, boolean isBlacking) {
        for (Dynamic dynamic : getDynamics()) {
            if (dynamic.getUser().getId() == user.getId()) {
                dynamic.getUser().setBlacking(isBlacking);
            }
        }
    }

    public void openMoreMenu(int position) {
        Dynamic dynamic = getDynamic(position);
        if (dynamic == null) return;
        view.showMoreMenu(dynamic);
    }

    /**
     * Unlike openMoreMenu, this does no bounds check; an invalid position throws
     * NullPointerException.
     */
    public void openDetail(int position, boolean secretlySee) {
        UserForm userForm = new UserForm(getDynamic(position).getId(), secretlySee);
        getRuntimeData().openDynamicDetail(userForm);
    }

    /**
     * Does nothing for an out-of-range position or a dynamic without a user.
     */
    public void openUserChat(int position) {
        Dynamic dynamic=getDynamic(position);
        if (dynamic == null) return;
        User user = dynamic.getUser();
        if(user == null){
            return;
        }
        getRuntimeData().openChat(user.getId());
    }

    /**
     * Copies like state, like count, comment count and ringed state from the runtime cache into
     * each loaded dynamic; the key joins the current user id and dynamic id, e.g. "7" and "42"
     * give "7_42".
     */
    public void syncLikeState() {
        for (Dynamic dynamic : dynamics) {
            String key = getUser2().getId() + "_" + dynamic.getId();
            Dynamic cache = getRuntimeData().getCachedDynamic(key);
            if (cache != null) {
                dynamic.setIs_like(cache.isIs_like());
                dynamic.setLike_num(cache.getLike_num());
                dynamic.setComment_num(cache.getComment_num());
                dynamic.setIs_ringed(cache.isIs_ringed());
            }
        }
    }

    public DynamicListP getFeedPage(){
        return feedPage;
    }

    /**
     * Returns the same list the presenter mutates, so changes made here show through to callers.
     */
    public List<Dynamic> getDynamics() {
        return dynamics;
    }

}
