/*
 * Fetches voice quick replies page by page through ChatApi, keeps them in one list the adapter
 * reads, and reports results to QuickReplyView. refresh and loadMore share quickReplyCallback;
 * replyListResponse holds the last page's response and also acts as a flag, since refresh sets its
 * reply list to null so the next successful response clears old entries before adding the new
 * page.
 */
package app.chat.quickreply;

import app.analytics.ApiFacade;
import app.analytics.ChatApi;
import app.view.contract.BaseView;
import app.image.AppBasePresenter;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.QuickReplyListP;
import com.app.model.protocol.bean.QuickReply;

import java.util.ArrayList;
import java.util.List;

public class QuickReplyPresenter extends AppBasePresenter {
    public ChatApi requestService;
    public List<QuickReply> replies;
    public QuickReplyListP replyListResponse;
    public QuickReplyView view;

    public RequestDataCallback<QuickReplyListP> quickReplyCallback = new RequestDataCallback<QuickReplyListP>(false, true, this) {
        @Override
        public void dataCallback(QuickReplyListP result) {
            // Called first so the view leaves its loading state even when the result is rejected
            // or carries an error.
            view.requestDataFinish();
            if (QuickReplyPresenter.this.checkCallbackData(result, false)) {
                if (result.isErrorNone()) {
                    // After refresh requests page 1, the null list triggers the clear;
                    // replyListResponse then becomes the page-1 result, so a later loadMore for
                    // page 2 appends without clearing.
                    if (replyListResponse.getQuick_replies() == null) {
                        replies.clear();
                    }
                    replyListResponse = result;
                    if (result.getQuick_replies() != null) {
                        replies.addAll(result.getQuick_replies());
                    }
                    view.setEmptyState(replies.isEmpty());
                } else {
                    view.showToast(result.getError_reason());
                }
            }
        }
    };

    public QuickReplyPresenter(QuickReplyView view) {
        this.view = view;
        requestService = ApiFacade.getAccountApi();
        replies = new ArrayList<>();
        replyListResponse = new QuickReplyListP();
    }

    public void refresh() {
        this.replyListResponse.setQuick_replies(null);
        this.requestService.searchQuickReplies("audio", "chat", 1, this.quickReplyCallback);
    }

    public void sendReply(int i) {
        QuickReply reply = getReply(i);
        if (reply != null) {
            this.view.sendReplyToChat(reply);
        }
    }

    public List<QuickReply> getReplies() {
        return this.replies;
    }

    public void loadMore() {
        // isLastPaged and getCurrent_page come from the last stored response, or from the empty
        // QuickReplyListP built in the constructor before any response.
        if (this.replyListResponse.isLastPaged()) {
            this.view.requestDataFinish();
        } else {
            this.requestService.searchQuickReplies("audio", "chat", this.replyListResponse.getCurrent_page() + 1, this.quickReplyCallback);
        }
    }

    public QuickReply getReply(int i) {
        try {
            // Any exception, such as an index outside the list, yields null, which sendReply and
            // the adapter's click listener treat as no reply.
            return this.replies.get(i);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public BaseView getIView() {
        return this.view;
    }
}
