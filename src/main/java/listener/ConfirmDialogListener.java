package listener;

import android.app.Dialog;

/**
 * Buttons of a confirm dialog; a listener overrides the ones it needs.
 */
public abstract class ConfirmDialogListener {

    public void confirm(Dialog dialog) {
    }

    public void cancel(Dialog dialog) {
    }
}
