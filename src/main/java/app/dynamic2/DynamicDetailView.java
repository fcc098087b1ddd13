/*
 * Screen callbacks the presenter drives: showing the post, empty state, like changes, comment
 * rows, sent comments and deletion; requestDataFinish and showToast come through BaseView.
 */
package app.dynamic2;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.DynamicComment;

public interface DynamicDetailView extends BaseView {
    void setEmptyState(boolean isEmpty, int tabIndex);

    void showDynamic(Dynamic dynamic);

    void onCommentLongPressed(int position);

    void removeComment(int position);

    void onCommentClicked(int position);

    void notifyLikeChanged(boolean isLike, int position);

    void showContentMenu(String content);

    void onCommentSent(DynamicComment comment);

    void onDynamicDeleted();

    void onLikeUpdated();
}
