package listener;

import android.app.Dialog;

/**
 * Buttons of a confirm dialog; a listener overrides the ones it needs.
 */
public interface ConfirmDialogListener {

    default void confirm(Dialog dialog) {
    }

    default void cancel(Dialog dialog) {
    }
}
