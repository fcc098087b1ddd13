/*
 * Backs a screen that shows one post, held as a Dynamic. loadDynamic fetches it by mDynamicId,
 * stores it in mCurrentDynamic and as the single entry of dynamicList. Two shared callbacks page
 * comments into commentList and likes into likeList. Each network call goes through mDynamicModel
 * and reports back through DynamicDetailView, mostly after checkCallbackData accepts the response.
 * Follow and block results are written onto every post in dynamicList whose author id matches.
 * setDynamicId has to run first, because loading, paging, commenting and reporting all read
 * mDynamicId.
 */
package app.dynamic.list;

import app.analytics.ApiFacade;
import app.analytics.UserApi;
import app.chat.view.TimeFormatter;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.form.UserForm;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.DynamicListP;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.DynamicComment;
import com.app.model.protocol.bean.Like;
import com.app.model.protocol.bean.Ring;
import com.app.model.protocol.bean.User;
import com.app.util.SPManager;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class DynamicDetailPresenter extends AppBasePresenter {

    public DynamicDetailView mDynamicDetailView;
    public UserApi mDynamicModel;
    /**
     * Read by loadDynamic, the comment and like fetches, postComment and sendDynamicMessage; null
     * until setDynamicId is called.
     */
    public String mDynamicId;
    //更新喜欢和评论的索引结果
    public RequestDataCallback<DynamicListP> mLikeListCallback = new RequestDataCallback<DynamicListP>(false, true,this) {
        // Shared by refreshLikes and loadMoreLikes. After a page is accepted, likePage is replaced
        // by the response object, so the next fetchDynamicLikeList receives the latest page as its
        // paging state.
        @Override
        public void dataCallback(DynamicListP p) {
            super.dataCallback(p);
            // Called before any check, so it runs for every response, including ones
            // checkCallbackData rejects.
            mDynamicDetailView.requestDataFinish();
            if (checkCallbackData(p,false)) {
                if (p.isSuccess()) {
                    // A null feed_likes on the previous page marks a fresh first page, so old rows
                    // are dropped. refreshLikes sets that null, and a page that came back with
                    // none leaves it null. For example, after a refresh brings 20 likes, a
                    // load-more bringing 20 more finds the old list non-null and grows likeList to
                    // 40.
                    if (likePage.getFeed_likes() == null) {
                        likeList.clear();
                    }
                    likePage = p;
                    if (mCurrentDynamic != null) {
                        // The total comes from the response count, not from likeList.size(), so it
                        // stays right while only some pages are loaded.
                        mCurrentDynamic.setLike_num("" + p.getNum());
                        saveDynamic(mCurrentDynamic);
                    }
                    if(p.getFeed_likes()!=null){
                        likeList.addAll(p.getFeed_likes());
                    }
                    mDynamicDetailView.setEmptyState(likeList.isEmpty(),-1);
                } else {
                    mDynamicDetailView.showToast(p.getError_reason());
                }
            }
        }
    };
    public DynamicListP likePage = new DynamicListP();
    public DynamicListP commentPage = new DynamicListP();
    /**
     * Same paging rules as mLikeListCallback, applied to commentPage and commentList, with one
     * extra step that drops duplicates against commentMap.
     */
    public RequestDataCallback<DynamicListP> mCommentListCallback = new RequestDataCallback<DynamicListP>(false, true,this) {
        @Override
        public void dataCallback(DynamicListP p) {
            super.dataCallback(p);
            mDynamicDetailView.requestDataFinish();
            if (checkCallbackData(p,false)) {
                if (p.isSuccess()) {
                    // refreshComments nulls feed_comments before the request, so a null here means
                    // this response is a first page.
                    if (commentPage.getFeed_comments() == null) {
                        commentList.clear();
                    }
                    commentPage = p;
                    if (mCurrentDynamic != null) {
                        mCurrentDynamic.setComment_num("" + p.getNum());
                        saveDynamic(mCurrentDynamic);
                    }

                    if(p.getFeed_comments()!=null){
                        // Comments added locally by addComment are tracked in commentMap. When a
                        // fetched page contains the same id, the local copy is removed from both
                        // list and map before the page is appended. Example: addComment(id 57)
                        // gives commentList [..., 57] and map {57}; a page containing 57 then
                        // removes the local one and appends the fetched 57, so it shows once.
                        for (DynamicComment comment : p.getFeed_comments()) {
                            DynamicComment oldComment = commentMap.get(comment.getId());
                            if (oldComment != null) {
                                commentList.remove(oldComment);//先移除
                                commentMap.remove(oldComment.getId());
                            }
                        }
                        commentList.addAll(p.getFeed_comments());
                    }
                    mDynamicDetailView.setEmptyState(commentList.isEmpty(),-1);
                } else {
                    mDynamicDetailView.showToast(p.getError_reason());
                }
            }
        }
    };
    /**
     * dynamic detail 包括喜欢和评论列表
     */




    public Dynamic mCurrentDynamic;

    /**
     * loadDynamic replaces its contents with the one loaded post, and deleteDynamic empties it.
     * Position-based methods such as likeDynamic and ringDynamic index into it.
     */
    public List<Dynamic> dynamicList = new ArrayList<>();

    public List<DynamicComment> commentList = new ArrayList<>();
    public List<DynamicComment> likeList = new ArrayList<>();
    /**
     * Keyed by comment id. Filled only by addComment, and an entry is removed when a fetched
     * comment page returns the same id.
     */
    public LinkedHashMap<Integer, DynamicComment> commentMap = new LinkedHashMap<Integer, DynamicComment>();

    public DynamicDetailPresenter(DynamicDetailView mDynamicDetailView) {
        this.mDynamicDetailView = mDynamicDetailView;
        mDynamicModel = ApiFacade.getWishApi();
    }

    @Override
    public BaseView getIView() {
        return mDynamicDetailView;
    }

    /**
     * On success, sets the blacking flag on matching authors in dynamicList. The response's
     * error_reason is shown as a toast whether or not the call succeeded.
     */
    public void blockUser(final User user) {
        mDynamicModel.blackUser(user.getId(), new RequestDataCallback<GeneralResultP>() {
            @Override
            public void dataCallback(GeneralResultP o) {
                if (checkCallbackData(o, true)) {
                    if (o.isSuccess()) {
                        updateBlacklistState(user, true);
                    }
                    mDynamicDetailView.showToast(o.getError_reason());
                }
            }
        });
    }

    /**
     * 取消拉黑
     *
     * @param user
     */
    public void unblockUser(final User user) {
        mDynamicModel.unblackUser(user.getId(), new RequestDataCallback<GeneralResultP>() {
            @Override
            public void dataCallback(GeneralResultP o) {
                if (checkCallbackData(o, true)) {
                    if (o.isSuccess()) {
                        updateBlacklistState(user, false);
                    }
                    mDynamicDetailView.showToast(o.getError_reason());
                }
            }
        });
    }

    /**
     * Writes the flag onto the author object of each post in dynamicList whose id equals user's
     * id. The passed user is changed only if it is one of those same objects.
     */
    public void updateBlacklistState(User user, boolean blacking) {
        for (Dynamic dyn : getDynamicList()) {
            if (dyn.getUser().getId() == user.getId()) {
                dyn.getUser().setBlacking(blacking);
            }
        }
    }

    /**
     * On success, marks matching authors in dynamicList as followed. Like blockUser, it shows
     * error_reason as a toast in both outcomes.
     */
    public void followUser(final User user) {
        mDynamicModel.follow(user.getId(), new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol o) {
                if (checkCallbackData(o, true)) {
                    if (o.isSuccess()) {
                        setFollowing2(user, true);
                    }
                    mDynamicDetailView.showToast(o.getError_reason());
                }
            }
        });
    }

    public void unfollowUser(final User user){
        mDynamicModel.unfollow(user.getId(), new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol o) {
                if (checkCallbackData(o, true)) {
                    if (o.isSuccess()) {
                        setFollowing2(user,false);
                    }
                    mDynamicDetailView.showToast(o.getError_reason());
                }
            }
        });
    }

    /**
     * The cache key joins the current user id and the post id with an underscore; user 12 and post
     * "abc" give "12_abc". If a copy is found, its like flag, like count, comment count and ring
     * flag overwrite the current post's values. A missing post, a blank post id or no cached copy
     * leaves the post unchanged.
     */
    public void restoreLikeState() {
        if (mCurrentDynamic != null && !TextUtils.isEmpty(mCurrentDynamic.getId())) {
            String dynStateId = getUser2().getId() + "_" + mCurrentDynamic.getId();
            Dynamic currentStateDyn = getRuntimeData().getCachedDynamic(dynStateId);
            if (currentStateDyn != null) {
                mCurrentDynamic.setIs_like(currentStateDyn.isIs_like());
                mCurrentDynamic.setLike_num(currentStateDyn.getLike_num());
                mCurrentDynamic.setComment_num(currentStateDyn.getComment_num());
                mCurrentDynamic.setIs_ringed(currentStateDyn.isIs_ringed());
            }
        }

    }

    public Dynamic getDynamic() {
        return mCurrentDynamic;
    }

    public void showContentMenu(String content) {
        mDynamicDetailView.showContentMenu(content);
    }

    public void setDynamic(Dynamic dyn) {
        mCurrentDynamic = dyn;
    }


    //请求rings 接口
    public void ringDynamic(final int position) {
        // A position outside dynamicList, or a post with no author, ends the call without a
        // request.
        Dynamic targetDyn = getDynamicAt(position);
        if (targetDyn == null) {
            return;
        }
        final User user = targetDyn.getUser();
        if (user == null) {
            return;
        }
        // Stores the post as it is before the request; the success branch later changes flags only
        // in memory.
        saveDynamic(targetDyn);
        final Dynamic dyn = targetDyn;

        // Requests with type "feed", the author id and the post id. On success, both the author
        // and the post are marked ringed, and the view is told for the same position; a failure
        // shows the error as a toast.
        mDynamicModel.fetchRingByType("feed", user.getId(), dyn.getId(), new RequestDataCallback<Ring>() {
            @Override
            public void dataCallback(Ring o) {
                if (checkCallbackData(o, true)) {
                    if (o.isSuccess()) {
                        user.setIs_ringed(true);
                        dyn.setIs_ringed(true);
                        mDynamicDetailView.updateRingState(true, position);
                    } else {
                        mDynamicDetailView.showToast(o.getError_reason());
                    }
                }
            }
        });
    }

    /**
     * Looks up the post id at the position and hands it to requestLike; an out-of-range position
     * does nothing.
     */
    public void likeDynamic(int position) {
        Dynamic targetDyn = getDynamicAt(position);
        if (targetDyn == null) {
            return;
        }
        String id = targetDyn.getId();
        requestLike(position, id);
    }

    /**
     * Copies the server's like count into the post at the position and sets is_like to add, then
     * has the view refresh that item and the whole list.
     */
    public void applyLikeResult(boolean add, Like like, int position) {
        Dynamic targetDyn = getDynamicAt(position);
        if (targetDyn == null) {
            return;
        }
        targetDyn.setLike_num(like.getLike_num());
        targetDyn.setIs_like(add);
        mDynamicDetailView.updateLikeState(true, position);
        mDynamicDetailView.notifyDataSetChanged2();
    }

    /**
     * Returns null for a negative or out-of-range position, so callers check for null rather than
     * catching an index exception.
     */
    public Dynamic getDynamicAt(int pos) {
        if (pos < dynamicList.size() && pos >= 0) {
            return dynamicList.get(pos);
        }
        return null;
    }


    public List<Dynamic> getDynamicList() {
        return dynamicList;
    }

    /**
     * The toast is shown before the success check, so it appears in both outcomes. Only on success
     * is dynamicList emptied before the view is told.
     */
    public void deleteDynamic(String dynamicId) {
        mDynamicModel.deleteDynamic(dynamicId, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol o) {
                if (checkCallbackData(o, true)) {
                    mDynamicDetailView.showToast(o.getError_reason());
                    if (o.isSuccess()) {
                        dynamicList.clear();
                        mDynamicDetailView.onDynamicDeleted();
                    }
                }
            }
        });

    }

    /**
     * requestDataFinish runs for every response. On success the list is replaced by the one loaded
     * post, so setEmptyState always gets false here.
     */
    public void loadDynamic(){
        mDynamicModel.loadDynamicDetail(mDynamicId, new RequestDataCallback<Dynamic>() {
            @Override
            public void dataCallback(Dynamic o) {
                mDynamicDetailView.requestDataFinish();
                if (checkCallbackData(o, true)) {
                    if (o.isSuccess()) {
                        dynamicList.clear();
                        dynamicList.add(o);
                        mCurrentDynamic = o;
                        saveDynamic(mCurrentDynamic);
                        mDynamicDetailView.showDynamic(mCurrentDynamic);
                        mDynamicDetailView.setEmptyState(dynamicList.isEmpty(),-1);
                    } else {
                        mDynamicDetailView.showToast(o.getError_reason());
                    }
                }
            }
        });
    }

    /**
     * A null user is ignored. The choice follows the user's current isFollowing flag, which
     * changes only after a successful request, and only on author objects inside dynamicList.
     */
    public void toggleFollow(User user){
        if(user == null){
            return;
        }
        if(user.isFollowing()){
            unfollowUser(user);
        }else{
            followUser(user);
        }
    }

    /**
     * Same id matching as updateBlacklistState, applied to the following flag.
     */
    public void setFollowing2(User user,boolean isFollow){
        for (Dynamic dyn : getDynamicList()) {
            if (dyn.getUser().getId() == user.getId()) {
                dyn.getUser().setFollowing(isFollow);
            }
        }
    }

    /**
     * A null user is ignored; the current isBlacking flag picks unblock or block.
     */
    public void toggleBlock(User user){
        if(user == null){
            return;
        }
        if(user.isBlacking()){
            unblockUser(user);
        }else{
            blockUser(user);
        }
    }


    public List<DynamicComment> getCommentList() {
        return commentList;
    }

    public void onCommentClick(int position) {
        mDynamicDetailView.onCommentClicked(position);
    }

    public DynamicListP getCommentPage() {
        return commentPage;
    }

    /**
     * Clearing feed_comments makes mCommentListCallback treat the next response as a first page
     * and empty commentList. The same commentPage object is passed to the API as the paging state.
     */
    public void refreshComments(){
        commentPage.setFeed_comments(null);
        mDynamicModel.fetchDynamicCommentList(commentPage,mDynamicId,mCommentListCallback);
    }

    /**
     * When commentPage reports the last page, no request is sent, but requestDataFinish still runs
     * so the view can end its loading state.
     */
    public void loadMoreComments(){
        if(commentPage.isLastPaged()){
            mDynamicDetailView.requestDataFinish();
        }else {
            mDynamicModel.fetchDynamicCommentList(commentPage, mDynamicId, mCommentListCallback);
        }
    }

    /**
     * 1 selects comments and 2 selects likes. getCommentAt treats any value other than 1 as likes.
     */
    public int commentListType = 1;
    //dynamic comment = 1, dynamic like = 2;
    public void setCommentListType(int type){
        commentListType = type;
    }

    /**
     * Reads from commentList or likeList depending on commentListType; an out-of-range position
     * returns null.
     */
    public DynamicComment getCommentAt(int position) {
        if(commentListType == 1){
            if(position<commentList.size() && position>=0){
                return commentList.get(position);
            }
        }else{
            if(position<likeList.size() && position>=0){
                return likeList.get(position);
            }
        }

        return null;
    }

    /**
     * Only notifies the view.
     */
    public void onCommentLongPress(int position){
        mDynamicDetailView.onCommentLongPressed(position);
    }

    public DynamicListP getLikePage(){
        return likePage;
    }

    public void refreshLikes(){
        likePage.setFeed_likes(null);
        mDynamicModel.fetchDynamicLikeList(likePage,mDynamicId,mLikeListCallback);
    }

    /**
     * Same last-page rule as loadMoreComments, applied to likePage.
     */
    public void loadMoreLikes(){
        if(likePage.isLastPaged()){
            mDynamicDetailView.requestDataFinish();
        }else {
            mDynamicModel.fetchDynamicLikeList(likePage, mDynamicId, mLikeListCallback);
        }
    }

    public List<DynamicComment> getLikeList(){
        return likeList;
    }

    /**
     * Recording the id lets a later fetched page that contains the same comment replace this local
     * copy instead of duplicating it.
     */
    public void addComment(DynamicComment comment){
        commentMap.put(comment.getId(),comment);
        commentList.add(comment);
    }

    /**
     * Builds a report form with scene "feed", the post id as scene_id and the author id as
     * user_id, and opens it through getRuntimeData(). It reads mCurrentDynamic and its user
     * without a null check, so a loaded post is required.
     */
    public void sendDynamicMessage() {
        HashMap hash = new HashMap();
        hash.put("scene", "feed");
        hash.put("scene_id", mDynamicId);
        hash.put("user_id", "" + mCurrentDynamic.getUser().getId());

        UserForm formPersonDetails = new UserForm();
        formPersonDetails.setUserid(mCurrentDynamic.getUser().getId());
        formPersonDetails.setForm(hash);
        getRuntimeData().openReport(formPersonDetails);
    }


    /**
     * Sends the current user's id with the text, the ats value and replyToId. On success,
     * comment_num comes from the response and the new comment goes to onCommentPosted; commentList
     * and commentMap are left untouched. error_reason is shown as a toast in both outcomes.
     */
    public void postComment(String content,String ats,String replyToId){
        saveDynamic(mCurrentDynamic);
        mDynamicModel.commentDynamic(mDynamicId,String.valueOf(getUser2().getId()),content,ats,replyToId,new RequestDataCallback<DynamicComment>(){
            @Override
            public void dataCallback(DynamicComment comment) {
                if(checkCallbackData(comment,true)){
                    if(comment.isSuccess()){
                        if (mCurrentDynamic != null) {
                            mCurrentDynamic.setComment_num(comment.getNum());
                        }
                        mDynamicDetailView.onCommentPosted(comment);
                    }
                    mDynamicDetailView.showToast(comment.getError_reason());
                }
            }
        });
    }

    //引导提示
    public boolean shouldShowCommentTip(){
        // The key joins user id and TimeFormatter.currentDateString(), so the tip resets whenever the
        // date key changes; default true means show when unset.
        return SPManager.getInstance().getBoolean("dynamicCommentTip"+ getUser2().getId()+ TimeFormatter.currentDateString(),true);
    }
    /**
     * Must build the key exactly as shouldShowCommentTip does, or the stored false would never be
     * read.
     */
    public void markCommentTipShown(){
        SPManager.getInstance().putBoolean("dynamicCommentTip"+ getUser2().getId()+ TimeFormatter.currentDateString(),false);
    }

    /**
     * Same report flow as sendDynamicMessage, but with scene "feed_comment", the comment id as
     * scene_id and the comment's author as user_id.
     */
    public void sendCommentMessage(DynamicComment comment) {
        HashMap hash = new HashMap();
        hash.put("scene", "feed_comment");
        hash.put("scene_id", "" + comment.getId());
        hash.put("user_id", "" + comment.getUser_id());

        UserForm formPersonDetails = new UserForm();
        formPersonDetails.setUserid(comment.getUser_id());
        formPersonDetails.setForm(hash);
        getRuntimeData().openReport(formPersonDetails);
    }



    /**
     * On success, comment_num is taken from the response and the view removes the row at the
     * caller's position. commentList and commentMap are not changed here, so the position must
     * match the view's list.
     */
    public void deleteComment(final int commentId, final int position){
        saveDynamic(mCurrentDynamic);
        mDynamicModel.deleteComment(String.valueOf(commentId), new RequestDataCallback<DynamicComment>() {
            @Override
            public void dataCallback(DynamicComment comment) {
                if(checkCallbackData(comment,true)){
                    mDynamicDetailView.showToast(comment.getError_reason());
                    if(comment.isSuccess()){
                        if (mCurrentDynamic != null) {
                            mCurrentDynamic.setComment_num(comment.getNum());
                        }
                        mDynamicDetailView.removeComment(position);
                    }
                }
            }
        });
    }


    public void setDynamicId(String dynamicId) {
        this.mDynamicId = dynamicId;
    }

    /**
     * Sends type "from_dynamic". On success, like_num is written to mCurrentDynamic and to the
     * post at the position through applyLikeResult, always with add true; after loadDynamic these
     * two are the same object.
     */
    public void requestLike(final int position, String id) {
        saveDynamic(mCurrentDynamic);
        final String type = "from_dynamic";
        mDynamicModel.likeDynamic(id, type, new RequestDataCallback<Like>() {
            @Override
            public void dataCallback(Like like) {
                if (checkCallbackData(like,false)) {
                    if (like.isSuccess()) {
                        mCurrentDynamic.setLike_num(like.getLike_num());
                        applyLikeResult(true, like, position);
                    } else {
                        mDynamicDetailView.showToast(like.getError_reason());
                    }
                }
            }
        });
    }

}
