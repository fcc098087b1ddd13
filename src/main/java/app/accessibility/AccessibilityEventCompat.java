/*
 * Forwards content-change types to and from an AccessibilityEvent only on API 19 and above; on
 * older releases setting does nothing and reading yields 0, meaning no change types.
 */
package app.accessibility;

import android.os.Build;
import android.view.accessibility.AccessibilityEvent;

public final class AccessibilityEventCompat {

    public static void setContentChangeTypes(AccessibilityEvent event, int contentChangeTypes) {
        if (Build.VERSION.SDK_INT >= 19) {
            event.setContentChangeTypes(contentChangeTypes);
        }
    }

    public static int getContentChangeTypes(AccessibilityEvent event) {
        if (Build.VERSION.SDK_INT >= 19) {
            return event.getContentChangeTypes();
        }
        return 0;
    }
}
