package util;

import android.view.View;
import android.view.ViewGroup;

public final class ViewHelper {

    /**
     * Makes a reused view ready to be added again: it is taken off the parent it still has.
     */
    public static void prepare(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
