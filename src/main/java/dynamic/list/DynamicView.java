/*
 * Contract the list presenter drives; updateList receives -1 when no single row is meant.
 */
package dynamic.list;

import app.view.contract.BaseView;

public interface DynamicView extends BaseView {
    void updateList(boolean isEmpty, int position);
    void updateLikeState(boolean isLike, int position);
}
