/*
 * Receives an activity's result with request code, result code and data.
 */
package app.view.contract;

import android.content.Intent;

public interface ActivityResultListener {

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
