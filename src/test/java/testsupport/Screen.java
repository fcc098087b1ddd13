package testsupport;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.core.Waits;

import java.util.concurrent.atomic.AtomicReference;

/**
 * What a user sees: a view counts only when its window laid it out (no layout by the test), shown,
 * with a width and a height above 0, and with some of it inside the visible part of its window.
 * A test waits with {@code Screen.text(activity.getWindow().getDecorView(), "...")} (a dialog's
 * window likewise) for a text on screen, or checks a row it found with {@link #shows(View)}.
 */
public final class Screen {
    private Screen() {
    }

    /** True when the view is shown, laid out with a size and at least partly inside its window. */
    public static boolean shows(View view) {
        if (view == null || !view.isShown() || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return false;
        }
        Rect visible = new Rect();
        return view.getGlobalVisibleRect(visible) && visible.width() > 0 && visible.height() > 0;
    }

    /** Waits until a text view under root that shows on screen holds the text; returns it. */
    public static TextView text(View root, String text) throws InterruptedException {
        AtomicReference<TextView> found = new AtomicReference<>();
        try {
            Waits.until(() -> {
                found.set(find(root, text));
                return found.get() != null;
            });
        } catch (AssertionError timedOut) {
            throw new AssertionError("not on screen: " + text);
        }
        return found.get();
    }

    /** The shown text view under root whose text contains the given text, or null. */
    public static TextView find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text) && shows(root)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView child = find(group.getChildAt(i), text);
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }
}
