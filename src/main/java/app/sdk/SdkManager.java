package app.sdk;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Keeps the screen a third-party SDK flow (payment or login SDK) returns its result to, so the
 * result can reach that screen; the screen lets go of it in onDestroy.
 */
public final class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();
    private WeakReference<Activity> activity;

    private SdkManager() {
    }

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public void setActivity(Activity activity) {
        this.activity = activity == null ? null : new WeakReference<>(activity);
    }

    public Activity getActivity() {
        return activity == null ? null : activity.get();
    }

    public void onDestroy() {
        activity = null;
    }
}
