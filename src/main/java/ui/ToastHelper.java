package ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The app's toasts: one at a time, plain or in the app's toast layouts.
 */
public class ToastHelper {

    private static ToastHelper instance = null;
    private Toast current = null;

    public static synchronized ToastHelper getInstance() {
        if (instance == null) {
            instance = new ToastHelper();
        }
        return instance;
    }

    public void show(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        replace(Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT));
    }

    /**
     * The message in textId of the given layout, placed by gravity and offsets.
     */
    public void showToast(Context context, String msg, int layoutId, int textId, int gravity, int xOffset, int yOffset) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // presenters report from their upload threads (ReportPresenter); it shows on the main thread
            new Handler(Looper.getMainLooper()).post(() -> showToast(context, msg, layoutId, textId, gravity, xOffset, yOffset));
            return;
        }
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        ((TextView) view.findViewById(textId)).setText(msg);
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(gravity, xOffset, yOffset);
        replace(toast);
    }

    /**
     * The message with an icon above it, in the given layout.
     */
    public void showIconToast(Context context, String msg, int layoutId, int textId, int drawableId,
                              int drawableWidth, int drawableHeight, int drawablePadding) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        TextView textView = view.findViewById(textId);
        textView.setText(msg);
        Drawable icon = context.getResources().getDrawable(drawableId, null);
        icon.setBounds(0, 0, drawableWidth, drawableHeight);
        textView.setCompoundDrawables(null, icon, null, null);
        textView.setCompoundDrawablePadding(drawablePadding);
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        replace(toast);
    }

    public void cancelAll() {
        if (current != null) {
            current.cancel();
            current = null;
        }
    }

    private void replace(Toast toast) {
        cancelAll();
        current = toast;
        toast.show();
    }
}
