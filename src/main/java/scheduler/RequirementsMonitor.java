/*
 * Watches whether a Requirements set is met and tells a ChangeListener each time the int of unmet
 * requirements changes. start records the current value, registers a broadcast receiver for the
 * matching system actions and, on API 24 and later when network is required, a default-network
 * callback. stop undoes both and must come after start, since it requires stateReceiver to be
 * non-null. Every event ends in checkRequirements, which recomputes the value and notifies only on
 * a change, on the looper of the handler built at construction.
 */
package scheduler;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;

import com.google.android.exoplayer2.scheduler.Requirements;

import util.Checks;
import com.google.android.exoplayer2.util.Util;

public final class RequirementsMonitor {
    public final Context context;
    public ConnectivityCallback networkCallback;
    /**
     * Last computed unmet value; checkRequirements compares against it so repeated events with no
     * change notify nobody.
     */
    public int notMetRequirements;
    public final Handler handler;
    public StateReceiver stateReceiver;
    public final Requirements requirements;
    public final ChangeListener listener;

    public interface ChangeListener {
        void onNotMetRequirementsChanged(RequirementsMonitor requirementsMonitor, int notMetRequirements);
    }

    public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
        /**
         * With hasCapability, lets onCapabilitiesChanged act on the first report and afterwards
         * only when the capability flips.
         */
        public boolean receivedCapabilities;
        public boolean hasCapability;

        public ConnectivityCallback() {
        }

        @Override
        public void onAvailable(Network network) {
            scheduleCheck();
        }

        @Override
        public void onLost(Network network) {
            scheduleCheck();
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
            // 16: NET_CAPABILITY_VALIDATED
            boolean hasCapability = networkCapabilities.hasCapability(16);
            // E.g. reports of true, true, false trigger two checks: the first because nothing was
            // received yet, the third because the value changed.
            if (!receivedCapabilities || this.hasCapability != hasCapability) {
                receivedCapabilities = true;
                this.hasCapability = hasCapability;
                scheduleCheck();
            }

        }

        public final void scheduleCheck() {
            // The check runs on the handler's looper, the same one the receiver uses, not on the
            // thread delivering network callbacks.
            handler.post(this::dispatchCheck);
        }

        private void dispatchCheck() {
            // A posted check that runs after stop has cleared networkCallback is skipped.
            if (networkCallback != null) {
                checkRequirements();
            }

        }
    }

    public class StateReceiver extends BroadcastReceiver {
        public StateReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The sticky broadcast replayed at registration is ignored, since start already
            // computed the initial value.
            if (!isInitialStickyBroadcast()) {
                checkRequirements();
            }

        }
    }

    public RequirementsMonitor(Context context, ChangeListener listener, Requirements requirements) {
        // The application context is kept, so the monitor holds no shorter-lived component.
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.requirements = requirements;
        this.handler = new Handler(Util.getCurrentOrMainLooper());
    }

    @TargetApi(24)
    public final void registerNetworkCallback() {
        final ConnectivityCallback networkCallback = new ConnectivityCallback();
        // The field is assigned inside the call, so it is set before registration.
        Checks.checkNotNull((ConnectivityManager) this.context.getSystemService("connectivity")).registerDefaultNetworkCallback(this.networkCallback = networkCallback);
    }

    public void stop() {
        // checkNotNull makes stop fail if start was never called or stop runs twice.
        this.context.unregisterReceiver(Checks.checkNotNull(this.stateReceiver));
        this.stateReceiver = null;
        // The network callback is unregistered only when one exists, i.e. after start on API 24 or
        // later with network required.
        if (Util.SDK_INT >= 24 && this.networkCallback != null) {
            this.unregisterNetworkCallback2();
        }

    }

    @TargetApi(24)
    public final void unregisterNetworkCallback2() {
        ((ConnectivityManager) this.context.getSystemService("connectivity")).unregisterNetworkCallback(Checks.checkNotNull(this.networkCallback));
        this.networkCallback = null;
    }

    public final void checkRequirements() {
        // E.g. with 0 stored and a non-zero result, the listener is called once; later calls
        // returning the same value do nothing.
        int notMetRequirements = this.requirements.getNotMetRequirements(this.context);
        if (this.notMetRequirements != notMetRequirements) {
            this.notMetRequirements = notMetRequirements;
            this.listener.onNotMetRequirementsChanged(this, notMetRequirements);
        }

    }

    public Requirements getRequirements() {
        return this.requirements;
    }
    public int start() {
        // The initial value is stored without notifying the listener; the caller gets it as the
        // return value.
        this.notMetRequirements = this.requirements.getNotMetRequirements(this.context);
        IntentFilter filter = new IntentFilter();
        if (this.requirements.isNetworkRequired()) {
            // Below API 24, network changes come through the connectivity-change broadcast instead
            // of a callback.
            if (Util.SDK_INT >= 24) {
                this.registerNetworkCallback();
            } else {
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            }
        }

        if (this.requirements.isChargingRequired()) {
            filter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
            filter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
        }

        if (this.requirements.isIdleRequired()) {
            // API 23 and later has a device-idle broadcast; older versions use screen on and off
            // as the idle signal.
            if (Util.SDK_INT >= 23) {
                filter.addAction("android.os.action.DEVICE_IDLE_MODE_CHANGED");
            } else {
                filter.addAction("android.intent.action.SCREEN_ON");
                filter.addAction("android.intent.action.SCREEN_OFF");
            }
        }

        // The receiver is registered even when the filter has no actions, which keeps stop's
        // unregister call valid.
        this.stateReceiver = new StateReceiver();
        // Passing the handler makes onReceive run on the same looper as the network checks.
        this.context.registerReceiver(this.stateReceiver, filter, null, this.handler);
        return this.notMetRequirements;
    }

};
