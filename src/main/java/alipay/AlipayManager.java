package alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.app.model.PayManager;
import com.app.model.form.PayForm;
import com.app.model.protocol.PaymentsP;
import com.app.util.MLog;
import com.lorlato.tcxl.R;

import java.util.Map;

/**
 * 支付宝支付: hands an order the server made to the Alipay SDK, which answers on its own thread
 * with a result status (9000 paid, 6001 cancelled by the user, anything else failed).
 */
public class AlipayManager extends PayManager {

    private static AlipayManager instance;

    public static synchronized AlipayManager getInstance() {
        if (instance == null) {
            instance = new AlipayManager();
        }
        return instance;
    }

    public void pay(PaymentsP p) {
        payment = p;
        PayForm form = new PayForm(p.getResult_url(), "alipay_sdk", "", 0.0);
        form.showTip = true;
        pay(form);
    }

    /**
     * The SDK blocks until Alipay answers, so the order goes out on a thread of its own; the answer
     * comes back on the main thread.
     */
    @Override
    public void startProcess() {
        final Activity activity = appController.getCurrentActivity();
        if (payment == null || TextUtils.isEmpty(payment.getOrder_info()) || activity == null) {
            return;
        }
        final String orderInfo = payment.getOrder_info();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        onResult(result);
                    }
                });
            }
        }, "alipay").start();
    }

    public void onResult(Map<String, String> result) {
        String status = result == null ? "" : result.get("resultStatus");
        MLog.i("pay", "alipay resultStatus " + status);
        stopProcess();
        if ("9000".equals(status)) {
            success();
        } else if ("6001".equals(status)) {
            if (payForm != null && payForm.showTip) {
                showCancelTip();
            }
            cancel();
        } else {
            fail();
        }
    }

    @Override
    public void showCancelTip() {
        showToast(R.string.wxpay_cancel);
    }

    @Override
    public void showFailTip() {
        showToast(R.string.wxpay_fail);
    }

    @Override
    public void showSuccessTip() {
        showToast(R.string.wxpay_success);
    }
}
