package voiceroomfinish;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.LantaRenDetail;

/**
 * 语音房关闭页
 */
public interface FinishView extends BaseView {

    void showDetail(LantaRenDetail lantaRenDetail);
}
