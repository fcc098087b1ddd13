package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.callback2.IntCallback;
import app.callback2.ValueProvider;

/**
 * Stand-in for FlycoTabLayout's CommonTabLayout as the app's build had it (the served forks lack
 * its API): a row of titled tabs, one per entry given to setTabData2, the selected one coloured;
 * taps select, and the callback hears the tab count and each selection.
 */
public class CommonTabLayout extends LinearLayout {
    private int currentTab;
    private IntCallback callback;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData2(ArrayList<? extends ValueProvider> data) {
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(data.get(i).getTitle());
            tab.setGravity(Gravity.CENTER);
            final int position = i;
            tab.setOnClickListener(v -> setCurrentTab(position));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        if (currentTab >= data.size()) {
            currentTab = 0;
        }
        updateSelection();
        if (callback != null) {
            callback.onCountChanged(data.size());
        }
    }

    private void updateSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == currentTab ? Color.BLACK : Color.GRAY);
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int position) {
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        currentTab = position;
        updateSelection();
        if (callback != null) {
            callback.onSelected(position);
        }
    }

    public void setOnTabSelectListener(IntCallback callback) {
        this.callback = callback;
    }
}
