package pay;

import com.app.model.PayManager;
import com.app.util.MLog;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Hands WeChat's answer to a payment to the payment in progress: paid, cancelled or failed.
 */
public class PayResultHandler {

    private static PayResultHandler instance;

    public static synchronized PayResultHandler getInstance() {
        if (instance == null) {
            instance = new PayResultHandler();
        }
        return instance;
    }

    /** WeChat asks nothing of a payment; the request is only logged. */
    public void onReq(BaseReq req) {
        MLog.i("pay", "weixin onReq " + req.getType());
    }

    public void onResp(BaseResp resp) {
        PayManager payment = PayManager.getInstance();
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX || payment == null) {
            return;
        }
        MLog.i("pay", "weixin onResp " + resp.errCode + " " + resp.errStr);
        payment.stopProcess();
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            payment.success();
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            if (payment.payForm != null && payment.payForm.showTip) {
                payment.showCancelTip();
            }
            payment.cancel();
        } else {
            payment.fail();
        }
    }
}
