/*
 * Presenter callbacks that deliver a chosen reply to the chat and toggle the empty state.
 */
package app.chat.quickreply;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.QuickReply;

public interface QuickReplyView extends BaseView {
    void sendReplyToChat(QuickReply reply);

    void setEmptyState(boolean empty);
}
