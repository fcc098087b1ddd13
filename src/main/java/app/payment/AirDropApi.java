/*
 * Runnable that closes the activity it was given by calling finish when run.
 */
package app.payment;

import android.app.Activity;

public final class AirDropApi implements Runnable {
    public final Activity activity;

    public AirDropApi(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
