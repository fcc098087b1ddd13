/*
 * Holds the notice list for the dynamic-notice screen and loads it through UserApi. refresh and
 * loadMore both pass the current DynamicListP, which also answers isLastPaged, to the same fetch
 * and share listCallback, which either replaces or extends the comments list that the adapter
 * reads. openFeed checks that a feed loads before opening its detail. selectComment stores the
 * target that sendComment later replies to, and ringComment greets a commenter and flags the
 * comment. Every result reaches the screen through NoticeListView.
 */
package app.dynamic.notice;

import app.analytics.ApiFacade;
import app.analytics.UserApi;
import app.view.contract.BaseView;
import app.image.AppBasePresenter;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.DynamicListP;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.DynamicComment;
import com.app.model.protocol.bean.Ring;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NoticeListPresenter extends AppBasePresenter {

    public NoticeListView view;

    /**
     * The latest page response; when its notices are null, the next response is treated as a fresh
     * first page.
     */
    public DynamicListP listData;

    public UserApi model;

    /**
     * Notices gathered across all loaded pages; the adapter reads this same list.
     */
    public List<DynamicComment> comments;

    /**
     * Set by selectComment and read by sendComment.
     */
    public DynamicComment selectedComment;

    public NoticeListPresenter(NoticeListView view) {
        this.view = view;
        this.listData = new DynamicListP();
        this.comments = new ArrayList<DynamicComment>();
        this.model = ApiFacade.getWishApi();
    }

    /**
     * Example: refresh nulls the notices, so a reply of 20 items first clears the list and leaves
     * 20. A later loadMore keeps those non-null notices, so the next 20 are appended for 40. On an
     * error code only a toast appears and the list is untouched.
     */
    public RequestDataCallback<DynamicListP> listCallback = new RequestDataCallback<DynamicListP>(false, true, this) {
        @Override
        public void dataCallback(DynamicListP object) {
            // Ends the loading state first, so it clears even when the data check fails or the
            // reply carries an error.
            view.requestDataFinish();
            if (checkCallbackData(object, true)) {
                if (object.getError() == 0) {
                    if (listData.getNotices() == null) {
                        comments.clear();
                    }
                    listData = object;
                    if (object.getNotices() != null) {
                        comments.addAll(object.getNotices());
                    }

                    // The empty state follows the whole list, not just the last page.
                    view.showEmptyState(comments.isEmpty());
                } else {
                    view.showToast(object.getError_reason());
                }
            }
        }
    };

    public void loadMore() {
        view.showProgress();
        // On the last page no request is sent, but requestDataFinish still ends the progress shown
        // above.
        if (listData.isLastPaged()) {
            //没有下一页, 提交finish结束控件的加载状态
            view.requestDataFinish();
        } else {
            model.fetchDynamicNotices(listData, listCallback);
        }
    }

    public void refresh() {
        // Nulling the notices is what makes listCallback clear the old rows when the reply
        // arrives.
        listData.setNotices(null);
        view.showProgress();
        model.fetchDynamicNotices(listData, listCallback);
    }

    public DynamicListP getListData() {
        return listData;
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public List<DynamicComment> getComments() {
        return comments;
    }

    public void selectComment(int position) {
        this.selectedComment = getComment(position);
        view.onCommentSelected();
    }

    public void openFeed(String feedId) {
        // The feed is fetched only as a check: on success the detail screen opens by id, and
        // otherwise the server's reason is shown.
        model.loadDynamicByKey("feed_notice", feedId, new RequestDataCallback<Dynamic>() {
            @Override
            public void dataCallback(Dynamic object) {
                if (checkCallbackData(object, true)) {
                    if (object.isSuccess()) {
                        getRuntimeData().openDynamicDetail(feedId);
                    } else {
                        view.showToast(object.getError_reason());
                    }
                }
            }
        });
    }

    public DynamicComment getComment(int position) {
        try {
            // Any lookup failure, such as a position outside the list, yields null, which callers
            // treat as nothing to act on.
            return comments.get(position);
        } catch (Exception e) {
            return null;
        }
    }

    public DynamicComment getSelectedComment() {
        return selectedComment;
    }

    public void sendComment(String message) {
        view.showProgress();
        // Replies to the selected comment by sending the feed id, the current user's id, the
        // comment author's id and the comment id as strings, so selectComment must have run first.
        model.commentDynamic(selectedComment.getFeed_id(), "" + getUser2().getId(), "" + selectedComment.getUser_id(),
                String.valueOf(selectedComment.getId()), message, new RequestDataCallback<DynamicComment>() {
            @Override
            public void dataCallback(DynamicComment object) {
                view.requestDataFinish();
                if (checkCallbackData(object, true)) {
                    if (object.isSuccess()) {
                        view.onCommentSent();
                    }
                    // The reason text is shown as a toast after success as well as after failure.
                    view.showToast(object.getError_reason());
                }
            }
        });
    }

    public void ringComment(final int position) {
        final DynamicComment comment = getComment(position);
        if (comment == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("from", "feed_comment");
        // Concatenating with an empty string turns the numeric ids into request parameter strings.
        params.put("feed_comment_id", "" + comment.getId());
        params.put("user_id", "" + comment.getUser_id());
        model.fetchRing(params, new RequestDataCallback<Ring>() {
            @Override
            public void dataCallback(Ring object) {
                if (checkCallbackData(object, true)) {
                    if (object.isSuccess()) {
                        // The model is updated before the view is notified, so a rebind of this
                        // position shows the ringed state.
                        comment.setIs_ringed(true);
                        view.setRingState(true, position);
                    } else {
                        view.showToast(object.getError_reason());
                    }
                }
            }
        });
    }

}
