/*
 * Holds a static onTick helper that leaves both its arguments untouched.
 */
package view.callback;

public final class ViewHelper {

    public static void onTick(ViewCallback viewCallback, long id) {
        // Intentionally does nothing.
    }
}
