/*
 * Issues the two network calls behind BuyDialog, loading a room's mode list and buying one mode,
 * and each reports back through BuyView. roomType is kept between calls and must be set before
 * buyRoomMode, which sends it along with the mode id.
 */
package lantaren.buy;

import app.view.contract.BaseView;

import app.analytics.ApiFacade;
import app.analytics.LantaRenApi;

import app.image.AppBasePresenter;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.LantaRenModeP;

public class BuyPresenter extends AppBasePresenter {
    public BuyView view;
    public LantaRenApi model;
    public int roomType;

    public BuyPresenter(BuyView view) {
        this.view = view;
        model = ApiFacade.getVoiceApi();
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public void loadRoomModes(final int roomId) {
        model.fetchLantaRenDecorateDetail(roomId, new RequestDataCallback<LantaRenModeP>(false, true, this) {
            @Override
            public void dataCallback(LantaRenModeP model) {
                view.requestDataFinish();
                // Inside the callback, model is the response, not the API field it shadows. Once
                // checkCallbackData passes, the error_reason text is toasted whether or not the
                // request succeeded.
                if (BuyPresenter.this.checkCallbackData(model, true)) {
                    if (model.isSuccess()) {
                        view.showRoomMode(model);
                    }
                    view.showToast(model.getError_reason());
                }
            }
        });
    }

    public void buyRoomMode(int id) {
        model.buyLantaRenDecorate(roomType, id, new RequestDataCallback<BaseProtocol>(false, true, this) {
            @Override
            public void dataCallback(BaseProtocol model) {
                view.requestDataFinish();
                if (BuyPresenter.this.checkCallbackData(model, true)) {
                    if (model.isSuccess()) {
                        // BuyDialog's onBuySuccess dismisses the dialog, so a failed purchase
                        // leaves the dialog open.
                        view.onBuySuccess();
                    }
                    view.showToast(model.getError_reason());
                }
            }
        });
    }
}
