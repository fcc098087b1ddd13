/*
 * Callbacks BuyPresenter uses to return loaded room modes and purchase success to BuyDialog.
 */
package lantaren.buy;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.LantaRenModeP;

public interface BuyView extends BaseView {

    /**
     * 显示房间规格、商品列表
     */
    void showRoomMode(LantaRenModeP roomModeP);

    /**
     * 购买成功
     */
    void onBuySuccess();

}
