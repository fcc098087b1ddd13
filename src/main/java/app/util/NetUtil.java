package app.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * The one hint toast the audio player shows (and takes back) about the device's volume.
 */
public class NetUtil {

    private static Toast toast;

    /**
     * Replaces the hint shown before; longDuration keeps it up longer, center puts it in the middle
     * of the screen.
     */
    public static synchronized void showToast(Context context, String msg, boolean longDuration, boolean center) {
        cancelToast();
        toast = Toast.makeText(context.getApplicationContext(), msg, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        if (center) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }

    public static synchronized void cancelToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
