/*
 * Callbacks the presenter invokes on its screen: empty-state toggle, delete and remark-edit
 * requests, and remark save success.
 */
package quickreply;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.QuickReply;

public interface QuickReplyView extends BaseView {
    void showEmptyState(boolean show);
    void onReplyDeleted(int id, int position);
    void onUpdateSuccess(String message);
    void showRemarkEditor(QuickReply reply);
}
