/*
 * View contract for displaying a quick-reply list, an empty state, or a single reply string.
 */
package app.presenter.view;

import app.view.contract.BaseView;

import com.app.model.protocol.QuickReplyListP;

public interface QuickReplyView extends BaseView {

		void showQuickReplies(QuickReplyListP p);

		void showQuickReplyEmpty();
		void showQuickReply(String reply);

}
