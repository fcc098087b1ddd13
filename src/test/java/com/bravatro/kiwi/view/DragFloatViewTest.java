package com.bravatro.kiwi.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The small floating window follows the finger inside its parent and, once let go, springs
 * to the nearer side.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DragFloatViewTest {
    @Test
    public void dragMovesItAndReleaseSnapsToTheSide() {
        Context context = ApplicationProvider.getApplicationContext();
        FrameLayout screen = new FrameLayout(context);
        DragFloatView window = new DragFloatView(context);
        View video = new View(context);
        video.setClickable(true);
        window.addView(video, new FrameLayout.LayoutParams(200, 300));
        screen.addView(window, new FrameLayout.LayoutParams(200, 300));
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);

        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 150, 400, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 400, 800, 0));
        assertEquals(300f, window.getX(), 0.5f);
        assertEquals(700f, window.getY(), 0.5f);

        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 400, 800, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        assertEquals(0f, window.getX(), 0.5f);
    }
}
