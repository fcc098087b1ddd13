/*
 * Binder connection callback: on connect it stores an IAlixPay proxy in the owner's field b and
 * wakes one waiter on c; on disconnect it clears b.
 */
package app.payment;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.alipay.android.app.IAlixPay;
import com.alipay.sdk.m.u.h;

public class AvatarPlaceholder implements ServiceConnection {
    public final h owner;

    public AvatarPlaceholder(h owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        this.owner.b = null;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        h helper = this.owner;
        // notify must run while holding c's monitor, or it throws IllegalMonitorStateException.
        synchronized (helper.c) {
            helper.b = IAlixPay.Stub.asInterface(iBinder);
            helper.c.notify();
        }
    }
}
