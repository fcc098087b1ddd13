/*
 * Backs a greeting dialog for one target user. It loads that user's audio quick replies into an
 * accumulating list and sends either typed text or a chosen voice quick reply as a chat message.
 * Both sends build a local ChatMsgDM addressed to the stored user, with getUser2 as the sender,
 * and store it only after the server confirms.
 */
package app.presenter;

import app.analytics.ApiFacade;
import app.analytics.ChatApi;
import app.image.AppBasePresenter;
import json.JsonUtil;
import app.presenter.view.FlagView;

import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.QuickReplyListP;
import com.app.model.protocol.bean.Audio;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.Content;
import com.app.model.protocol.bean.QuickReply;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;

import java.util.ArrayList;
import java.util.List;

public final class SayHelloDialogPresenter extends AppBasePresenter {
    private final FlagView view;
    private final ChatApi chatApi;

    private User user;

    private List<QuickReply> quickReplies;

    /**
     * Holds the most recent successful list reply; it starts as an empty object so
     * loadQuickReplies can reset it before any reply arrives.
     */
    private QuickReplyListP quickReplyList;
    private QuickReply selectedReply;

    public SayHelloDialogPresenter(FlagView iView) {
        this.view = iView;
        this.chatApi = ApiFacade.getAccountApi();
        this.quickReplyList = new QuickReplyListP();
        this.quickReplies = new ArrayList();
    }

    public final QuickReply getSelectedReply() {
        return this.selectedReply;
    }

    public final void setSelectedReply(QuickReply quickReply) {
        this.selectedReply = quickReply;
    }

    public final void setUser(User user1){
        this.user = user1;
    }


    public final User getUser22() {
        return user;
    }

    /**
     * Returns null instead of throwing for an out-of-range position, e.g. pos 3 when three entries
     * are loaded.
     */
    public final QuickReply getQuickReply(int pos) {
        if (pos < 0 || pos >= this.quickReplies.size()) {
            return null;
        }
        return this.quickReplies.get(pos);
    }

    public final List<QuickReply> getQuickReplies() {
        return this.quickReplies;
    }

    public final void loadQuickReplies() {
        // A null quick_replies field marks the cache as reset, so the next reply replaces the
        // accumulated entries rather than extending them.
        this.quickReplyList.setQuick_replies(null);
        this.chatApi.searchQuickReplies("audio", "chat", 1, this.quickReplyCallback);
    }

    public final void sendText(String text) {
        this.view.showProgress();
        ChatMsgDM dm = new ChatMsgDM();
        dm.setType(0);
        Content textContent = new Content();
        textContent.setContent(text);
        dm.setContent(JsonUtil.toJSONString(textContent));
        // The group id is the receiver's id negated, e.g. user 42 gives group -42.
        dm.setGroupId(-this.user.getId());
        dm.setReceiver(this.user);
        dm.setSender_id(getUser2().getId());
        dm.setSender(getUser2());
        // dm is effectively final so the callback can complete the same object; on success it
        // takes status 1, the server time and the server id, and only then is stored with
        // create().
        this.chatApi.sendChat(dm, new RequestDataCallback<Chat>() {
            @Override
            public void dataCallback(Chat obj) {
                SayHelloDialogPresenter.this.view.hideProgress();
                if (SayHelloDialogPresenter.this.checkCallbackData(obj, true)) {
                    if (obj.isSuccess()) {
                        dm.setStatus(1);
                        dm.setCreated_at(obj.getCreated_at());
                        dm.setId(obj.getId());
                        dm.create();
                        SayHelloDialogPresenter.this.view.showCount(obj.getFree_chat_num());
                    }
                    SayHelloDialogPresenter.this.view.showToast(obj.getError_reason());
                }
            }
        });
    }

    public final void sendGreetVoice(QuickReply quickReply) {
        // Ids below 1 are logged and nothing is sent; a null user is also skipped, but without a
        // log.
        if (quickReply.getId() < 1) {
            MLog.i("SayVoiceHelloDialogPresenter greetVoice quickreply.id < 1 " + quickReply.getId());
        } else if (this.user != null) {
            this.view.showProgress();
            ChatMsgDM dm = new ChatMsgDM();
            // Type 4 goes with an Audio payload carrying the reply's duration and id, while
            // sendText uses type 0 with a text Content payload.
            dm.setType(4);
            Audio audio = new Audio();

            audio.setDuration(quickReply.getDuration() );
            audio.setQuick_reply_id(quickReply.getId());
            dm.setContent(JsonUtil.toJSONString(audio));
            dm.setGroupId(-this.user.getId());
            dm.setReceiver(this.user);
            dm.setSender_id(getUser2().getId());
            dm.setSender(getUser2());
            this.chatApi.sendChat(dm, new GreetVoiceCallback(dm, this, quickReply));
        }
    }

    @Override
    public FlagView getIView() {
        return this.view;
    }

    private final RequestDataCallback<QuickReplyListP> quickReplyCallback = new RequestDataCallback<QuickReplyListP>(false, true, this) {
        @Override
        public void dataCallback(QuickReplyListP obj) {
            SayHelloDialogPresenter.this.getIView().requestDataFinish();
            if (SayHelloDialogPresenter.this.checkCallbackData(obj, true)) {
                if (obj.isSuccess()) {
                    // The reset marker from loadQuickReplies clears earlier entries; when it is
                    // absent, e.g. a second reply arriving after the first has already replaced
                    // the cached list, the new entries are appended.
                    if (SayHelloDialogPresenter.this.quickReplyList.getQuick_replies() == null) {
                        SayHelloDialogPresenter.this.getQuickReplies().clear();
                    }
                    SayHelloDialogPresenter.this.quickReplyList = obj;
                    if (obj.getQuick_replies() != null) {
                        List<QuickReply> quickReplies = SayHelloDialogPresenter.this.getQuickReplies();
                        List<QuickReply> quick_replies = obj.getQuick_replies();
                        quickReplies.addAll(quick_replies);
                    }
                    // showFlag receives true when the list ended up empty, including when the
                    // reply carried no entries.
                    SayHelloDialogPresenter.this.getIView().showFlag(SayHelloDialogPresenter.this.getQuickReplies().isEmpty());
                    return;
                }
                SayHelloDialogPresenter.this.getIView().showToast(obj.getError_reason());
            }
        }
    };
}
