// Stand-in for AndroidPicker's WheelPicker (no registry serves the library): a dialog with a
// "confirm" button above a list of choices, in the text colours the app sets; a tap on a row
// selects it, the confirm button picks the selected row.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

import cn.qqtheme.framework.widget.WheelView;

public abstract class WheelPicker {
    protected final Activity activity;
    protected int selectedIndex;
    protected int textColor = Color.BLACK;
    protected int submitTextColor = Color.BLUE;
    protected int cancelTextColor = Color.GRAY;
    protected boolean cancelVisible = true;
    protected int topLineColor = Color.LTGRAY;
    protected boolean topLineVisible = true;
    protected int dividerColor = Color.LTGRAY;
    protected float lineSpaceMultiplier = 2f;
    protected WheelView.DividerConfig dividerConfig;
    protected Dialog dialog;
    protected TextView submitButton;
    private LinearLayout rows;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
        submitButton = new TextView(activity);
        submitButton.setText("确定");
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public void setSubmitTextColor(int color) {
        this.submitTextColor = color;
    }

    public void setCancelTextColor(int color) {
        this.cancelTextColor = color;
    }

    public void setCancelVisible(boolean visible) {
        this.cancelVisible = visible;
    }

    public void setTopLineColor(int color) {
        this.topLineColor = color;
    }

    public void setTopLineVisible(boolean visible) {
        this.topLineVisible = visible;
    }

    public void setDividerColor(int color) {
        this.dividerColor = color;
    }

    public void setLineSpaceMultiplier(float multiplier) {
        this.lineSpaceMultiplier = multiplier;
    }

    public void setDividerConfig(WheelView.DividerConfig config) {
        this.dividerConfig = config;
    }

    public TextView getSubmitButton() {
        return submitButton;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /** The texts of the rows now shown. */
    protected abstract List<String> getItems();

    /** The confirm button was pressed with the selected row. */
    protected abstract void onSubmit();

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(activity);
            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            LinearLayout top = new LinearLayout(activity);
            top.setGravity(Gravity.END);
            if (cancelVisible) {
                TextView cancel = new TextView(activity);
                cancel.setText("取消");
                cancel.setTextColor(cancelTextColor);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                top.addView(cancel);
            }
            submitButton.setTextColor(submitTextColor);
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSubmit();
                }
            });
            top.addView(submitButton);
            if (topLineVisible) {
                top.setBackgroundColor(topLineColor);
            }
            root.addView(top);
            rows = new LinearLayout(activity);
            rows.setOrientation(LinearLayout.VERTICAL);
            ScrollView scroll = new ScrollView(activity);
            scroll.addView(rows);
            root.addView(scroll);
            dialog.setContentView(root);
        }
        refreshRows();
        dialog.show();
    }

    protected void refreshRows() {
        if (rows == null) {
            return;
        }
        rows.removeAllViews();
        List<String> items = getItems();
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            TextView row = new TextView(activity);
            row.setText(items.get(i));
            row.setGravity(Gravity.CENTER);
            row.setPadding(0, (int) (8 * lineSpaceMultiplier), 0, (int) (8 * lineSpaceMultiplier));
            row.setTextColor(textColor);
            row.setSelected(i == selectedIndex);
            row.setBackgroundColor(i == selectedIndex ? dividerColor : Color.TRANSPARENT);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedIndex = index;
                    refreshRows();
                }
            });
            rows.addView(row);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
