package wxpay;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.app.model.PayManager;
import com.app.model.form.PayForm;
import com.app.model.protocol.PaymentsP;
import com.app.util.MLog;
import com.lorlato.tcxl.R;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付: hands an order the server made to WeChat; WeChat answers through WXPayEntryActivity
 * and PayResultHandler.
 */
public class WeChatPayManager extends PayManager {

    private static WeChatPayManager instance;

    /** Whether WeChat took the last request; it answers later, or never when it did not. */
    private boolean sent;

    public static synchronized WeChatPayManager getInstance() {
        if (instance == null) {
            instance = new WeChatPayManager();
        }
        return instance;
    }

    /**
     * Pays an order of the server's reply (its order_info). A request WeChat does not take (no
     * WeChat on the device) is told at once; nothing was paid, so no result goes to the page.
     */
    public void pay(PaymentsP p) {
        payment = p;
        PayForm form = new PayForm(p.getResult_url(), "weixin_sdk", "", 0.0);
        form.showTip = true;
        pay(form);
        if (!sent) {
            showFailTip();
        }
    }

    /**
     * Sends the order to WeChat; the entry activity reads the app id back under "wxpay_appid".
     */
    @Override
    public void startProcess() {
        sent = false;
        if (payment == null || TextUtils.isEmpty(payment.getOrder_info())) {
            return;
        }
        JSONObject order = JSONObject.parseObject(payment.getOrder_info());
        PayReq req = new PayReq();
        req.appId = order.getString("appid");
        req.partnerId = order.getString("partnerid");
        req.prepayId = order.getString("prepayid");
        req.nonceStr = order.getString("noncestr");
        req.timeStamp = order.getString("timestamp");
        req.packageValue = order.getString("package");
        req.sign = order.getString("sign");
        IWXAPI api = WXAPIFactory.createWXAPI(appController.getContext(), req.appId);
        api.registerApp(req.appId);
        appController.putStorage("wxpay_appid", req.appId);
        sent = api.sendReq(req);
        MLog.i("pay", "weixin sendReq " + sent);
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
