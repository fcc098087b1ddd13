/*
 * Holds the audio quick-reply list for the screen and relays list, delete and remark requests to
 * the account API. loadData nulls the cached response's list and requests replies of type "audio";
 * listCallback clears replies only when that list is still null, appends the new items and tells
 * the view whether the list is empty. replies is the same instance the adapter reads, so it is
 * changed in place rather than replaced. Delete and remark results come back through callbacks
 * that reload the list or report to the view.
 */
package quickreply;

import app.analytics.ApiFacade;
import app.analytics.ChatApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.QuickReplyListP;
import com.app.model.protocol.bean.QuickReply;

import java.util.ArrayList;
import java.util.List;

public class QuickReplyPresenter extends AppBasePresenter {
    public QuickReplyView view;
    public ChatApi repository;
    public QuickReplyListP replyList;
    public List<QuickReply> replies;



    public  QuickReplyPresenter(QuickReplyView view) {
        this.view = view;
        this.repository = ApiFacade.getAccountApi();
        this.replies = new ArrayList<>();
        this.replyList = new QuickReplyListP();
    }

    public void deleteReply(final int replyId, final int position) {
        repository.deleteQuickReply(String.valueOf(replyId), new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol baseProtocol) {
                // On success the list is reloaded; the error_reason text is shown as a toast
                // whether or not the call succeeded.
                if(checkCallbackData(baseProtocol, true)) {
                    if(baseProtocol.isSuccess()) {
                        loadData();
                    }
                    view.showToast(baseProtocol.getError_reason());
                }
            }
        });
    }

    public QuickReplyListP getReplyConfig() {
        return replyList;
    }

    public void loadData() {
        // Nulling the list marks a full reload, which listCallback takes as the signal to clear
        // replies before adding.
        this.replyList.setQuick_replies(null);
        repository.getQuickRepliesByType("audio", listCallback);
    }

    public QuickReply getReply(int position) {
        // Returns null instead of throwing for negative or past-end positions, e.g. position 3
        // with 3 replies.
        if(position < replies.size() && position >= 0) {
            return replies.get(position);
        }
        return null;
    }

    public void editRemark(QuickReply reply) {
        view.showRemarkEditor(reply);
    }

    public void removeReplyItem(int replyId, int position) {
        // Only forwards to the view; the server request is made by deleteReply, which is not
        // called here.
        view.onReplyDeleted(replyId, position);
    }

    public List<QuickReply> getReplies() {
        return replies;
    }

    public void saveReplyRemark(int replyId, String remark) {
        repository.remarkQuickReply(String.valueOf(replyId), remark, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol baseProtocol) {
                if(checkCallbackData(baseProtocol, true)) {
                    if(baseProtocol.isSuccess()) {
                        // On success the error_reason text is passed on as the success message.
                        view.onUpdateSuccess(baseProtocol.getError_reason());
                    } else {
                        view.showToast(baseProtocol.getError_reason());
                    }
                }
            }
        });
    }

    public RequestDataCallback<QuickReplyListP> listCallback = new RequestDataCallback<QuickReplyListP>(false, true, this) {
        @Override
        public void dataCallback(QuickReplyListP quickReplyListP) {
            // Called first so the loading state ends even when the response fails the check below.
            view.requestDataFinish();
            if(!checkCallbackData(quickReplyListP, true)) {
                return;
            }
            if(quickReplyListP.isSuccess()) { //更新列表数据
                // Clearing happens only after loadData has nulled the list; a response arriving
                // without that step is appended to the existing items.
                if(replyList.getQuick_replies() == null) {
                    replies.clear();
                }
                replyList = quickReplyListP;
                if(replyList.getQuick_replies() != null) {
                    replies.addAll(replyList.getQuick_replies());
                }
                view.showEmptyState(replies.isEmpty());
            } else {
                view.showToast(quickReplyListP.getError_reason());
            }
        }
    };

    @Override
    public BaseView getIView() {
        return view;
    }
}
