package voiceroommanage;

import app.view.contract.BaseView;

/**
 * 语音房管理列表(长老、禁言)的一页
 */
public interface ManageView extends BaseView {

    void updateEmptyView(boolean isEmpty);
}
