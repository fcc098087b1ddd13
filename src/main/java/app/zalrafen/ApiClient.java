/*
 * Starts an identity certification and later queries its result, sharing one lazily created
 * instance. startVerify posts the name and number through ZalrafenApi, forwards every response to
 * the caller, and on success stores it and opens its redirect URL. queryVerifyResult then posts
 * the stored certify id and verify number, so it does nothing until a startVerify call has
 * succeeded.
 */
package app.zalrafen;

import app.view.contract.BaseView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.model.RuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.ZalrafenP;
import com.app.util.MLog;
import com.app.util.Util;

import app.analytics.ServiceFactory;
import app.image.AppBasePresenter;

public class ApiClient {
    public static ApiClient instance;

    /**
     * A presenter with no view, used only for checkCallbackData on certify responses.
     */
    public AppBasePresenter viewProvider = new AppBasePresenter(){
        @Override
        public BaseView getIView() {
            return null;
        }
    };
    public ZalrafenApi api = new ZalrafenApi();

    /**
     * Last successful certify response; queryVerifyResult reads its ids.
     */
    public ZalrafenP verifyResult;

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static ApiClient getInstance() {
        synchronized (ApiClient.class) {
            if (instance == null) {
                synchronized (ApiClient.class) {
                    instance = new ApiClient();
                }
            }
            return instance;
        }
    }

    public final void showMessage(String msg) {
        ServiceFactory.userApi().getSettingsApi().showToast(msg);
    }

    public void queryVerifyResult(final RequestDataCallback<ZalrafenP> listener){
        // Without a prior successful certify, this returns without calling the listener, so the
        // caller gets no callback.
        if(verifyResult == null){
            return;
        }
        api.verify(verifyResult.getCertify_id(), verifyResult.getVerify_no(), listener);
    }

    public void startVerify(final String certName, String certNo, final RequestDataCallback<ZalrafenP> listener) {
        AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        // The install check runs only when a current activity exists; if it fails, a toast is
        // shown and the listener receives null before returning.
        if (activity != null && !Util.isInstallAliPAy(activity) ){
            showMessage("请先安装支付宝");
            if(listener != null){
                listener.dataCallback(null);
            }
            return;
        }

        // biz_code is always sent as an empty string.
        api.certify("", certName, certNo,
                new RequestDataCallback<ZalrafenP>() {
                    @Override
                    public void dataCallback(ZalrafenP data) {
                        // The caller gets every response, including null or failed ones, before
                        // the checks below.
                        if(listener != null){
                            listener.dataCallback(data);
                        }

                        if (viewProvider.checkCallbackData(data, false)) {
                            if (data.isSuccess()) {
                                // Only success replaces the stored result; a failure leaves the
                                // previous one for queryVerifyResult.
                                verifyResult = data;
                                MLog.i("zalrafen url ", data.getRedirect_url());
                                ServiceFactory.userApi().getSettingsApi().openUrl(data.getRedirect_url());
                            } else {
                                ServiceFactory.userApi().getSettingsApi().showToast(data.getError_reason());
                            }
                        }
                    }
                });
    }
}
