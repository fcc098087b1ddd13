/*
 * Starts the device's push channel through a shared instance. dispatch does nothing when
 * PusherProvider finds no channel for the ROM; otherwise it runs start2 on a new background
 * thread.
 */
package push.core;

import android.content.Context;

import push.listener.PushMessageListener;

public class PushManager {

    public void dispatch(final Context context, final PushMessageListener callback, final PushConfig config) {
        if (PusherProvider.getPusher() != null) {
            new Thread() {
                @Override
                public void run() {
                    PusherProvider.getPusher().start2(context, callback, config);
                }
            }.start();
        }
    }

    public static PushManager getInstance() {
        return PushManagerHolder.INSTANCE;
    }

    /**
     * The nested holder defers creating INSTANCE until getInstance first loads this class.
     */
    public static class PushManagerHolder {
        public static PushManager INSTANCE = new PushManager();
    }
}
