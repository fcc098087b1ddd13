/*
 * Sends one on/off setting to the server as "1" or "0" through the wish API. It passes a bare
 * RequestDataCallback, so the presenter itself does nothing with the reply.
 */
package app.setting.toggle;

import app.analytics.ApiFacade;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;

public class TogglePresenter extends AppBasePresenter {

    public ToggleView view;

    public TogglePresenter(ToggleView iView) {
        this.view = iView;
    }

    /**
     * 上传一个开关状态
     */
    public void setSwitchState(boolean state){

        ApiFacade.getWishApi().updateAdolescentMode(state?"1":"0",
                new RequestDataCallback<>());

    }

    @Override
    public BaseView getIView() {
        return view;
    }
}
