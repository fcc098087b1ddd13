/*
 * View contract that receives the dynamics list and an empty-state flag from the presenter.
 */
package app.topic.list;

import app.view.contract.BaseView;

import com.app.model.protocol.DynamicListP;

public interface DynamicTabView extends BaseView {

    void showList(DynamicListP list);

    void showEmptyState(boolean isEmpty);
}
