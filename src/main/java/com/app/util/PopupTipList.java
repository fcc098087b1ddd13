package com.app.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

import easypopup.MenuItem;

/**
 * 长按消息时在按下位置上方弹出的一排菜单；菜单项由监听者给出，点击回传菜单项的 value
 */
public class PopupTipList {

    public interface PopupListListener {
        /**
         * 返回 false 时不弹出
         */
        boolean showPopupList(View adapterView, View contextView, int contextPosition);

        List<MenuItem> getTipMenuList();

        void onPopupListClick(View contextView, int contextPosition, int position, String value);

        void onPopupListDismiss();
    }

    private final Context context;
    private PopupWindow popupWindow;

    public PopupTipList(Context context) {
        this.context = context;
    }

    /**
     * 以屏幕坐标 (rawX, rawY) 为底边中点显示；上方放不下时显示在 anchorView 下方。
     * 不知道 anchorView 在列表中的位置，contextPosition 传 -1
     */
    public void showPopupListWindow(final View anchorView, float rawX, float rawY, final PopupListListener listener) {
        if (listener == null) {
            return;
        }
        View adapterView = anchorView.getParent() instanceof View ? (View) anchorView.getParent() : anchorView;
        if (!listener.showPopupList(adapterView, anchorView, -1)) {
            return;
        }
        List<MenuItem> items = listener.getTipMenuList();
        if (items == null || items.isEmpty()) {
            return;
        }
        hidePopupListWindow();

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(DisplayHelper.dp2px(6));
        layout.setBackground(background);
        int padding = DisplayHelper.dp2px(12);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            final MenuItem item = items.get(i);
            TextView textView = new TextView(context);
            textView.setText(item.getText());
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(14);
            textView.setPadding(padding, padding / 2, padding, padding / 2);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPopupListClick(anchorView, -1, position, item.getValue());
                    hidePopupListWindow();
                }
            });
            layout.addView(textView);
        }

        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                listener.onPopupListDismiss();
            }
        });
        layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = layout.getMeasuredWidth();
        int height = layout.getMeasuredHeight();
        int x = (int) rawX - width / 2;
        int y = (int) rawY - height;
        if (y < DisplayHelper.getStatusBarHeight(context)) {
            y = (int) rawY + anchorView.getHeight();
        }
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, Math.max(0, x), y);
    }

    public void hidePopupListWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = null;
    }
}
