/*
 * Fetches the payment channels for a user, video and action and hands them to the view. Each reply
 * first ends the view's loading state, then either shows the payments when the error code is 0 or
 * toasts the error reason.
 */
package app.presenter;

import app.analytics.ApiFacade;
import app.analytics.AppConfigApi;
import app.image.AppBasePresenter;
import app.presenter.view.PaymentView;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.PaymentsP;

public class PaymentPresenter extends AppBasePresenter {

    private PaymentView view;

    private AppConfigApi paymentApi;

    public PaymentPresenter(PaymentView view) {
        this.view = view;
        paymentApi = ApiFacade.getGiftApi();
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public void pay(String userId, String videoId, String actionId) {
        paymentApi.getChannelPayments(userId, videoId, actionId, new RequestDataCallback<PaymentsP>() {
            @Override
            public void dataCallback(PaymentsP obj) {
                view.requestDataFinish();
                if (!checkCallbackData(obj, true))
                    return;
                // Success here is judged by error code 0 rather than by the isSuccess test the
                // other presenters use.
                if(obj.getError_code()==0){
                    view.showPayments(obj);
                }else{
                    view.showToast(obj.getError_reason());
                }
            }
        });
    }

    public void doNothing(){

    }
}
