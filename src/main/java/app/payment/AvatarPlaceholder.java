package app.payment;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.alipay.android.app.IAlixPay;

public class AvatarPlaceholder implements ServiceConnection {
    public final AlixPayHelper owner;

    public AvatarPlaceholder(AlixPayHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        // Clears the binder so later calls see the service as gone.
        AlixPayHelper.setAlixPay(this.owner, null);
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        AlixPayHelper helper = this.owner;
        // Setting the binder and notify share the helper's lock, so a waiter wakes with the binder
        // set.
        synchronized (AlixPayHelper.lockOf(helper)) {
            AlixPayHelper.setAlixPay(helper, IAlixPay.Stub.asInterface(iBinder));
            AlixPayHelper.lockOf(helper).notify();
        }
    }
}
