/*
 * Callback surface that DynamicDetailPresenter drives to report loaded, posted, deleted and
 * removed items, like and ring results, empty state and clicks.
 */
package app.dynamic.list;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.DynamicComment;

public interface DynamicDetailView extends BaseView {

    void showContentMenu(String content);

    void showDynamic(Dynamic mDynamic);

    void removeComment(int position);

    void updateLikeState(boolean success, int position);

    void onDynamicDeleted();

    void updateRingState(boolean success, int position);

    void onCommentPosted(DynamicComment comment);

    /**
     * Every call in DynamicDetailPresenter passes -1 as position.
     */
    void setEmptyState(boolean isEmpty, int position);

    void notifyDataSetChanged2();

    void onCommentClicked(int commentPosition);

    void onCommentLongPressed(int position);
}
