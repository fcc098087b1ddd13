package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * In-app broadcasts (payment done, refresh a page, list refresh) between the app's screens.
 */
public class IntentLauncher {

    private static IntentLauncher instance = null;
    private final LocalBroadcastManager manager;

    private IntentLauncher(Context context) {
        manager = LocalBroadcastManager.getInstance(context.getApplicationContext());
    }

    public static synchronized IntentLauncher getInstance(Context context) {
        if (instance == null) {
            instance = new IntentLauncher(context);
        }
        return instance;
    }

    public void start(Intent intent) {
        manager.sendBroadcast(intent);
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }
}
