package floatwindow;

import android.app.Activity;
import android.view.View;

import app.analytics.ServiceFactory;

import com.yhao.floatwindow.IFloatWindow;
import app.rtc.RtcVideoManager;

import com.app.model.RuntimeData;

/**
 * The voice room's small window over the app while the user is outside the room: one for the
 * whole app, kept under its own tag in the float window registry.
 */
public class FloatWindowManager {
    public static final String TAG = "floatwindow_lantaren_tag";
    public static final String PRESENTER_KEY = "voice_room_presenter";

    private static final FloatWindowManager instance = new FloatWindowManager();

    /**
     * What the window shows; kept while it is hidden so that show() can bring it back.
     */
    public View view;

    /**
     * The room's screen is closed and the room goes on in the small window.
     */
    public boolean floating = false;

    /**
     * The room still runs (joined, its presenter kept) since it went into the small window; a room
     * screen opened again takes it up instead of entering anew.
     */
    public boolean fromFloat = false;

    /**
     * The room's screen while it is open.
     */
    public Activity activity;

    public static FloatWindowManager getInstance() {
        return instance;
    }

    public static FloatWindowManager getState() {
        return instance;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * The room goes into the small window: its presenter is kept for the screen opened later.
     */
    public void minimize(Object presenter) {
        ServiceFactory.userApi().putStorage(PRESENTER_KEY, presenter);
        floating = true;
        fromFloat = true;
        show();
    }

    /**
     * Closes the room's screen, the room going on in the small window.
     */
    public void hideFloatWindow() {
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * The room's screen is back: the small window goes away.
     */
    public void backToFloat() {
        floating = false;
        hide();
    }

    /**
     * The room ends while it is in the small window.
     */
    public void closeFloat() {
        stop();
        release();
        clear();
    }

    public void clear() {
        ServiceFactory.userApi().removeStorage(PRESENTER_KEY);
        floating = false;
        fromFloat = false;
        activity = null;
    }

    public boolean isShowing() {
        IFloatWindow item = com.yhao.floatwindow.FloatWindow.get(TAG);
        return item != null && item.isShowing();
    }

    public void show() {
        if (view == null || isShowing()) {
            return;
        }
        com.yhao.floatwindow.FloatWindow.with(RuntimeData.getInstance().getContext()).setView(view).setTag(TAG).build();
    }

    public void hide() {
        com.yhao.floatwindow.FloatWindow.destroy(TAG);
    }

    /**
     * Leaves the room's channel the window was still playing.
     */
    public void stop() {
        if (view != null) {
            RtcVideoManager.getInstance().leaveChannel();
        }
    }

    public void release() {
        hide();
        view = null;
    }
}
