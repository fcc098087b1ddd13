package floatwindow;

import android.view.View;

import app.floating.FloatWindowItem;
import app.rtc.RtcVideoManager;

import com.app.model.RuntimeData;

/**
 * The voice room's small window over the app while the user is outside the room: one for the
 * whole app, kept under its own tag in the float window registry.
 */
public class FloatWindowManager {
    public static final String TAG = "floatwindow_lantaren_tag";

    private static final FloatWindowManager instance = new FloatWindowManager();

    /**
     * What the window shows; kept while it is hidden so that show() can bring it back.
     */
    public View view;

    public static FloatWindowManager getInstance() {
        return instance;
    }

    public boolean isShowing() {
        FloatWindowItem item = app.floating.FloatWindowManager.get(TAG);
        return item != null && item.isShowing();
    }

    public void show() {
        if (view == null || isShowing()) {
            return;
        }
        app.floating.FloatWindowManager.with(RuntimeData.getInstance().getContext()).setView(view).setTag(TAG).show();
    }

    public void hide() {
        app.floating.FloatWindowManager.destroy(TAG);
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
