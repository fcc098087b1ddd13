package click;

import android.view.View;

/**
 * A click listener that lets one click through and drops the repeats that follow it too fast (a
 * double tap that would open a screen twice or send a request twice).
 */
public abstract class NormalClickListener implements View.OnClickListener {
    /** Clicks closer than this to the last one let through are dropped. */
    public static final long MIN_CLICK_INTERVAL = 500L;

    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onNormalClick(v);
    }

    public abstract void onNormalClick(View v);
}
