package com.yhao.floatwindow;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for FloatWindow's FloatWindow and its builder B (not served; setSurfaceView as the app's
 * build had it): builds a small window over other apps from a view, keeps it under a tag, lets the
 * user drag it and takes it down again.
 */
public class FloatWindow {
    private static final Map<String, IFloatWindow> windows = new HashMap<>();

    public static B with(Context context) {
        return new B(context.getApplicationContext());
    }

    public static synchronized IFloatWindow get(String tag) {
        return windows.get(tag);
    }

    public static synchronized void destroy(String tag) {
        IFloatWindow item = windows.remove(tag);
        if (item != null) {
            item.dismiss();
        }
    }

    public static class B {
        private final Context context;
        private View view;
        private SurfaceView surfaceView;
        private float widthRatio = -1, heightRatio = -1, xRatio = -1, yRatio = -1;
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;
        private int x, y;
        private int moveType;
        private int slideLeftMargin, slideRightMargin;
        private long duration = 300L;
        private TimeInterpolator interpolator;
        private boolean desktopShow;
        private String tag = "default_float_window_tag";

        B(Context context) {
            this.context = context;
        }

        public B setView(View view) {
            this.view = view;
            return this;
        }

        /** The video surface the window shows; the window hands it back from getView. */
        public B setSurfaceView(SurfaceView surfaceView) {
            this.surfaceView = surfaceView;
            return this;
        }

        /** A fraction of the screen's width (the screen type is 0, the full screen). */
        public B setWidth(int screenType, float ratio) {
            widthRatio = ratio;
            return this;
        }

        public B setHeight(int screenType, float ratio) {
            heightRatio = ratio;
            return this;
        }

        public B setX(int screenType, float ratio) {
            xRatio = ratio;
            return this;
        }

        public B setY(int screenType, float ratio) {
            yRatio = ratio;
            return this;
        }

        public B setWidth(int width) {
            this.width = width;
            return this;
        }

        public B setHeight(int height) {
            this.height = height;
            return this;
        }

        public B setX(int x) {
            this.x = x;
            return this;
        }

        public B setY(int y) {
            this.y = y;
            return this;
        }

        /**
         * How the window moves when dragged: 0 stays put, any other type follows the finger; type
         * 3 then slides to the nearer side edge, keeping the given margins.
         */
        public B setMoveType(int moveType, int slideLeftMargin, int slideRightMargin) {
            this.moveType = moveType;
            this.slideLeftMargin = slideLeftMargin;
            this.slideRightMargin = slideRightMargin;
            return this;
        }

        /** The slide to the edge after a drag. */
        public B setMoveStyle(long duration, TimeInterpolator interpolator) {
            this.duration = duration;
            this.interpolator = interpolator;
            return this;
        }

        /** Whether the window stays up while the app is in the background. */
        public B setDesktopShow(boolean show) {
            desktopShow = show;
            return this;
        }

        public B setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /** Shows the window, replacing one shown before under the same tag. */
        public void build() {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
            lp.format = PixelFormat.RGBA_8888;
            lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            lp.gravity = Gravity.START | Gravity.TOP;
            lp.width = widthRatio > 0 ? (int) (dm.widthPixels * widthRatio) : width;
            lp.height = heightRatio > 0 ? (int) (dm.heightPixels * heightRatio) : height;
            lp.x = xRatio >= 0 ? (int) (dm.widthPixels * xRatio) : x;
            lp.y = yRatio >= 0 ? (int) (dm.heightPixels * yRatio) : y;
            destroy(tag);
            IFloatWindow item = new IFloatWindow(context, view, surfaceView, lp, desktopShow);
            if (moveType != 0) {
                view.setOnTouchListener(new Dragger(item, dm.widthPixels));
            }
            synchronized (FloatWindow.class) {
                windows.put(tag, item);
            }
            item.show();
        }

        /** Moves the window with the finger; a move shorter than the touch slop stays a click. */
        private class Dragger implements View.OnTouchListener {
            private final IFloatWindow item;
            private final int screenWidth;
            private float downX, downY;
            private int startX, startY;
            private boolean moved;

            Dragger(IFloatWindow item, int screenWidth) {
                this.item = item;
                this.screenWidth = screenWidth;
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        downY = event.getRawY();
                        startX = item.params.x;
                        startY = item.params.y;
                        moved = false;
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - downX;
                        float dy = event.getRawY() - downY;
                        if (Math.abs(dx) > 8 || Math.abs(dy) > 8) {
                            moved = true;
                        }
                        item.moveTo(startX + (int) dx, startY + (int) dy);
                        return moved;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (moved && moveType == 3) {
                            slideToEdge();
                        }
                        return moved;
                    default:
                        return false;
                }
            }

            private void slideToEdge() {
                int w = item.view.getWidth();
                int from = item.params.x;
                int to = from + w / 2 < screenWidth / 2 ? slideLeftMargin : screenWidth - w - slideRightMargin;
                ValueAnimator animator = ValueAnimator.ofInt(from, to);
                animator.setDuration(duration);
                if (interpolator != null) {
                    animator.setInterpolator(interpolator);
                }
                animator.addUpdateListener(a -> item.moveTo((Integer) a.getAnimatedValue(), item.params.y));
                animator.start();
            }
        }
    }
}
