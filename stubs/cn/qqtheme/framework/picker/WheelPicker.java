package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.qqtheme.framework.widget.WheelView;

/**
 * Stand-in for AndroidPicker's bottom wheel popup (not served): a dialog at the bottom of the
 * screen with a cancel/submit bar, a top line and the subclass's wheels (NumberPickers).
 */
public abstract class WheelPicker {
    protected final Activity activity;
    protected float lineSpaceMultiplier = 2f;
    protected int dividerColor = 0xFF83CDE6;
    protected int textColor = Color.BLACK;
    protected WheelView.DividerConfig dividerConfig;
    private int cancelTextColor = Color.BLACK;
    private int submitTextColor = Color.BLACK;
    private boolean cancelVisible = true;
    private boolean topLineVisible = true;
    private int topLineColor = 0xFFDDDDDD;
    private Dialog dialog;
    private TextView submitButton;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    public void setLineSpaceMultiplier(float multiplier) {
        lineSpaceMultiplier = multiplier;
    }

    public void setDividerColor(int color) {
        dividerColor = color;
    }

    public void setDividerConfig(WheelView.DividerConfig config) {
        dividerConfig = config;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setCancelTextColor(int color) {
        cancelTextColor = color;
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    public void setCancelVisible(boolean visible) {
        cancelVisible = visible;
    }

    public void setTopLineVisible(boolean visible) {
        topLineVisible = visible;
    }

    public void setTopLineColor(int color) {
        topLineColor = color;
    }

    /** The submit button; made by show(). */
    public TextView getSubmitButton() {
        return submitButton;
    }

    /** The wheels between the top bar and the bottom of the popup. */
    protected abstract View makeCenterView();

    /** Called with the wheels' values when submit is tapped. */
    protected abstract void onSubmit();

    protected NumberPicker makeWheel(String[] items, int selected) {
        NumberPicker wheel = new NumberPicker(activity);
        setItems(wheel, items, selected);
        wheel.setWrapSelectorWheel(false);
        wheel.setTextColor(textColor);
        wheel.setSelectionDividerHeight((int) (dividerConfig != null ? dividerConfig.thick : 1));
        wheel.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    protected static void setItems(NumberPicker wheel, String[] items, int selected) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(items.length - 1, 0));
        wheel.setDisplayedValues(items.length == 0 ? new String[]{""} : items);
        wheel.setValue(Math.max(0, Math.min(selected, items.length - 1)));
    }

    public void show() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = new TextView(activity);
        cancel.setText(android.R.string.cancel);
        cancel.setTextColor(cancelTextColor);
        cancel.setVisibility(cancelVisible ? View.VISIBLE : View.GONE);
        cancel.setOnClickListener(v -> dismiss());
        View space = new View(activity);
        submitButton = new TextView(activity);
        submitButton.setText(android.R.string.ok);
        submitButton.setTextColor(submitTextColor);
        submitButton.setOnClickListener(v -> {
            dismiss();
            onSubmit();
        });
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        cancel.setPadding(pad, pad, pad, pad);
        submitButton.setPadding(pad, pad, pad, pad);
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submitButton);
        root.addView(bar);
        View topLine = new View(activity);
        topLine.setBackgroundColor(topLineColor);
        topLine.setVisibility(topLineVisible ? View.VISIBLE : View.GONE);
        root.addView(topLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        root.addView(makeCenterView());
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
