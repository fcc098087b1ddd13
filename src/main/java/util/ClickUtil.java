package util;

/**
 * Tells a tap that comes too soon after the last one let through (a double tap that would send a
 * request twice) from a real one, like click.NormalClickListener does for a single view.
 */
public class ClickUtil {
    /** Taps closer than this to the last one let through count as fast. */
    public static final long MIN_CLICK_INTERVAL = 500L;

    private static long lastClickTime;

    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
