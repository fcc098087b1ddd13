/*
 * Handles the server reply to a greeting voice message. On success it copies the server-assigned
 * id, timestamp, content, tag and both parties into the pending local message, marks it with
 * status 1, persists it and refreshes the free-chat count. The reply's error reason is toasted
 * after a passing check, and after a failing one when the reply is not null.
 */
package app.presenter;

import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.QuickReply;

public final class GreetVoiceCallback extends RequestDataCallback<Chat> {
    public final ChatMsgDM dm;
    public final SayHelloDialogPresenter presenter;

    public GreetVoiceCallback(ChatMsgDM dm, SayHelloDialogPresenter sayHelloDialogPresenter, QuickReply quickReply) {
        this.dm = dm;
        this.presenter = sayHelloDialogPresenter;
    }

    @Override
    public void dataCallback(Chat obj) {
        this.presenter.getIView().hideProgress();
        if (this.presenter.checkCallbackData(obj, true)) {
            if (obj.isSuccess()) {
                this.dm.setId(obj.getId());
                this.dm.setCreated_at(obj.getCreated_at());
                ChatMsgDM chatMsgDM = this.dm;
                String content = obj.getContent();
                chatMsgDM.setContent(content);
                // Status 1 matches what SayHelloDialogPresenter.sendText sets after a successful
                // send.
                this.dm.setStatus(1);
                this.dm.setChat_tag(obj.getChat_tag());
                this.dm.setSender(obj.getSender());
                this.dm.setReceiver(obj.getReceiver());
                this.dm.create();
                this.presenter.getIView().showCount(obj.getFree_chat_num());
            }
            this.presenter.getIView().showToast(obj.getError_reason());
            return;
        }
        if (obj != null) {
            this.presenter.getIView().showToast(obj.getError_reason());
        }
    }
}
