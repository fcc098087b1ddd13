package app.live;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.app.activity.BaseActivity;
import com.app.model.RuntimeData;

import k.i.w.i.m.assemble.activity.KiwiSeeLiveActivity;
import k.i.w.i.m.assemble.activity.KiwiStartLiveActivity;

/**
 * The live page the user has open (watching or hosting), even while another page is on top of it:
 * it follows the live pages from their creation to their destruction.
 */
public class LiveRoomManager implements Application.ActivityLifecycleCallbacks {
    public static final int ROOM_NONE = 0;
    public static final int ROOM_WATCH = 1;
    public static final int ROOM_HOST = 2;

    private static LiveRoomManager instance;

    public BaseActivity liveActivity;

    public static synchronized LiveRoomManager getInstance() {
        if (instance == null) {
            instance = new LiveRoomManager();
            ((Application) RuntimeData.getInstance().getContext().getApplicationContext())
                    .registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public BaseActivity getLiveActivity() {
        return liveActivity;
    }

    /**
     * The room being watched; "" when none is.
     */
    public String getRoomId() {
        if (liveActivity instanceof KiwiSeeLiveActivity) {
            KiwiSeeLiveActivity activity = (KiwiSeeLiveActivity) liveActivity;
            if (activity.seeLiveWidget != null && activity.seeLiveWidget.presenter != null
                    && activity.seeLiveWidget.presenter.getRoomId() != null) {
                return activity.seeLiveWidget.presenter.getRoomId();
            }
        }
        return "";
    }

    public int getRoomType() {
        if (liveActivity instanceof KiwiSeeLiveActivity) {
            return ROOM_WATCH;
        }
        return liveActivity instanceof KiwiStartLiveActivity ? ROOM_HOST : ROOM_NONE;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof KiwiSeeLiveActivity || activity instanceof KiwiStartLiveActivity) {
            liveActivity = (BaseActivity) activity;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity == liveActivity) {
            liveActivity = null;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
