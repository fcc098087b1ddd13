/*
 * Groups two static dialog helpers, showSuccess and showFailure, whose bodies perform no work.
 */
package com.app.dialog;

public final class DialogUtils {

    public static void showSuccess(final GeneralDialog.ButtonListener btnListener, String msg) {
    }

    public static void showFailure(final GeneralDialog.ButtonListener btnListener, String msg) {
    }
}
