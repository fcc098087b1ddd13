/*
 * Holds the texts, theme, request code and permission names for a permission rationale dialog. It
 * can build either an AppCompat or a framework AlertDialog from these values, both non-cancelable
 * and with one listener for both buttons. It can also be written to a Bundle with toBundle and
 * rebuilt with the Bundle constructor. Those two must use the same keys, otherwise a round trip
 * loses fields silently.
 */
package permission.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

public class PermissionDialogConfig {

    public String positiveButton;
    public String negativeButton;
    public String rationaleMessage;
    /**
     * Values above 0 are passed to the dialog builder as a theme resource; 0 or less uses the
     * context's default theme.
     */
    public int theme;
    /**
     * Carried along unchanged; neither dialog builder uses it.
     */
    public int requestCode;
    public String[] permissions;

    public PermissionDialogConfig(String positiveButton, String negativeButton, String rationaleMessage, int theme, int requestCode, String[] permissions) {
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.rationaleMessage = rationaleMessage;
        this.theme = theme;
        this.requestCode = requestCode;
        this.permissions = permissions;
    }

    /**
     * 转成authcomapt的alertdialog
     */
    public AlertDialog createAppCompatDialog(Context context, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder dialog = theme > 0 ? new AlertDialog.Builder(context, theme) : new AlertDialog.Builder(context);
        // setCancelable(false) means back or an outside tap cannot dismiss the dialog; the shared
        // listener tells the buttons apart by its which argument, DialogInterface.BUTTON_POSITIVE
        // or BUTTON_NEGATIVE.
        return dialog
                .setCancelable(false)
                .setPositiveButton(positiveButton, listener)
                .setNegativeButton(negativeButton, listener)
                .setMessage(rationaleMessage)
                .create();
    }

    /**
     * 转成bundle
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("positiveButton", positiveButton);
        bundle.putString("negativeButton", negativeButton);
        // The key is "rationaleMsg", not the field name; the Bundle constructor reads the same
        // key.
        bundle.putString("rationaleMsg", rationaleMessage);
        bundle.putInt("theme", theme);
        bundle.putInt("requestCode", requestCode);
        bundle.putStringArray("permissions", permissions);
        return bundle;
    }

    /**
     * 默认android自带的alertdialog
     */
    public android.app.AlertDialog createDialog(Context context, DialogInterface.OnClickListener listener) {
        // Same settings as createAppCompatDialog, built on the framework android.app dialog
        // classes instead.
        android.app.AlertDialog.Builder dialog = theme > 0 ? new android.app.AlertDialog.Builder(context, theme) : new android.app.AlertDialog.Builder(context);
        return dialog
                .setCancelable(false)
                .setPositiveButton(positiveButton, listener)
                .setNegativeButton(negativeButton, listener)
                .setMessage(rationaleMessage)
                .create();
    }

    /**
     * Keys absent from the bundle read as null strings and 0 ints, so a bundle without "theme"
     * yields the default dialog theme.
     */
    public PermissionDialogConfig(Bundle bundle) {
        this.positiveButton = bundle.getString("positiveButton");
        this.negativeButton = bundle.getString("negativeButton");
        this.rationaleMessage = bundle.getString("rationaleMsg");
        this.theme = bundle.getInt("theme");
        this.requestCode = bundle.getInt("requestCode");
        this.permissions = bundle.getStringArray("permissions");
    }
}
