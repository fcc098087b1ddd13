/*
 * Callback the presenter uses to redraw one toggled tag row.
 */
package app.profile.tags;

import app.view.contract.BaseView;

/**
 * 编辑 标签 视图
 */
public interface EditTagView extends BaseView {

    void refreshItem(int position);
}
