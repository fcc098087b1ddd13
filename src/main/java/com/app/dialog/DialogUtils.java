package com.app.dialog;

/**
 * Both methods are empty; calling them shows nothing.
 */
public final class DialogUtils {

    public static void showSuccess(final ResultDialog.ButtonListener btnListener, String msg) {
    }

    public static void showFailure(final ResultDialog.ButtonListener btnListener, String msg) {
    }
}
