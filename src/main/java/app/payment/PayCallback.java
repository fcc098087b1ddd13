/*
 * Result listener that formats the reported code and two strings with ResultFormatter, passes the
 * text to AlixPayHelper.setResult for the owner, then counts down the latch, so a waiting thread
 * wakes only after setResult has been called.
 */
package app.payment;

import com.alipay.sdk.app.AlipayResultActivity;

import app.result.ResultFormatter;

import java.util.concurrent.CountDownLatch;

public class PayCallback implements AlipayResultActivity.a {
    public final CountDownLatch latch;
    public final AlixPayHelper owner;

    public PayCallback(AlixPayHelper owner, CountDownLatch countDownLatch) {
        this.owner = owner;
        this.latch = countDownLatch;
    }

    @Override
    public void a(int i, String str, String str2) {
        AlixPayHelper.setResult(this.owner, ResultFormatter.format(i, str, str2));
        this.latch.countDown();
    }
}
