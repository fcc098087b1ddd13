package com.yhao.floatwindow;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

/**
 * Stand-in for FloatWindow's IFloatWindow (not served): the handle of one window over other apps.
 */
public class IFloatWindow {
    final View view;
    final WindowManager.LayoutParams params;
    private final SurfaceView surfaceView;
    private final WindowManager windowManager;
    private final boolean desktopShow;
    private boolean showing;

    IFloatWindow(Context context, View view, SurfaceView surfaceView, WindowManager.LayoutParams params,
                    boolean desktopShow) {
        this.view = view;
        this.surfaceView = surfaceView;
        this.params = params;
        this.desktopShow = desktopShow;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /** The video surface the window was given, else the view it shows. */
    public View getView() {
        return surfaceView != null ? surfaceView : view;
    }

    public boolean isShowing() {
        return showing;
    }

    void show() {
        if (!showing) {
            windowManager.addView(view, params);
            showing = true;
        }
    }

    void moveTo(int x, int y) {
        params.x = x;
        params.y = y;
        if (showing) {
            windowManager.updateViewLayout(view, params);
        }
    }

    void dismiss() {
        if (showing) {
            windowManager.removeView(view);
            showing = false;
        }
    }
}
