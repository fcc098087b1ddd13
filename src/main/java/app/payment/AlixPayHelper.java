package app.payment;

import com.alipay.android.app.IAlixPay;

/**
 * One payment through the Alipay app's pay service: the service binder (set by the
 * AvatarPlaceholder connection) and the result string (set by PayCallback), guarded by one lock
 * that a waiting thread is notified on.
 */
public class AlixPayHelper {
    private final Object lock = new Object();
    private volatile IAlixPay alixPay;
    private volatile String result;

    public static Object lockOf(AlixPayHelper helper) {
        return helper.lock;
    }

    public static void setAlixPay(AlixPayHelper helper, IAlixPay alixPay) {
        helper.alixPay = alixPay;
    }

    public static void setResult(AlixPayHelper helper, String result) {
        helper.result = result;
    }
}
