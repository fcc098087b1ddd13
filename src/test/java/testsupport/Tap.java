package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

/**
 * A finger's tap on what shows a text: once the text is on screen ({@link Screen#text}), the view
 * under it that takes taps (the text itself or the row, tab or button holding it) is clicked, apart
 * from the last tap (the app drops double taps), and the main looper runs what the tap posted.
 */
public final class Tap {
    private Tap() {
    }

    public static void on(View root, String text) throws InterruptedException {
        View v = Screen.text(root, text);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        Thread.sleep(click.NormalClickListener.MIN_CLICK_INTERVAL + 20);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
