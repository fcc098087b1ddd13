/*
 * Starts an activity whose result returns under a request code.
 */
package app.view.contract;

import android.content.Intent;

public interface ActivityLauncher {

    void startActivityForResult(Intent intent, int requestCode);

}
