package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;

import app.callback2.IntCallback;

/**
 * Stand-in for FlycoTabLayout's SlidingTabLayout as the app's build had it (the served forks lack
 * its API): one title per page of the bound ViewPager, the selected one coloured and underlined
 * by an indicator; taps select pages; each tab has a small message badge. The member names are
 * the ones the code calls: notifyDataSetChanged rebuilds the tabs, showDot shows a dot, showMsg shows a count,
 * hideMsg hides the badge, setMsgMargin moves it, jn16 sizes it (dp), Ul7/Zx8 give a tab's title view.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private final LinearLayout tabs;
    private final View indicator;
    private ViewPager viewPager;
    private int currentTab;
    private int selectColor = Color.BLACK;
    private int unselectColor = Color.GRAY;
    private int indicatorHeight;
    private OnTabSelectListener tabSelectListener;
    private IntCallback intCallback;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        tabs = new LinearLayout(context);
        box.addView(tabs, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        indicator = new View(context);
        indicatorHeight = dp(2);
        box.addView(indicator, new LinearLayout.LayoutParams(0, indicatorHeight));
        addView(box);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the pager's titles. */
    public void notifyDataSetChanged() {
        tabs.removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            FrameLayout tab = new FrameLayout(getContext());
            TextView titleView = new TextView(getContext());
            titleView.setText(title == null ? "" : title);
            titleView.setGravity(Gravity.CENTER);
            titleView.setPadding(dp(10), dp(6), dp(10), dp(6));
            tab.addView(titleView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            TextView badge = new TextView(getContext());
            badge.setBackgroundColor(Color.RED);
            badge.setTextColor(Color.WHITE);
            badge.setGravity(Gravity.CENTER);
            badge.setVisibility(GONE);
            tab.addView(badge, new FrameLayout.LayoutParams(dp(8), dp(8), Gravity.TOP | Gravity.END));
            final int position = i;
            tab.setOnClickListener(v -> {
                if (position == currentTab) {
                    if (tabSelectListener != null) tabSelectListener.onTabReselect(position);
                } else {
                    setCurrentTab(position);
                }
            });
            tabs.addView(tab);
        }
        if (viewPager != null) {
            currentTab = viewPager.getCurrentItem();
        }
        if (intCallback != null) {
            intCallback.onCountChanged(count);
        }
        updateSelection();
    }

    private void updateSelection() {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            getTitleView(i).setTextColor(i == currentTab ? selectColor : unselectColor);
        }
        if (currentTab < tabs.getChildCount()) {
            View tab = tabs.getChildAt(currentTab);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) indicator.getLayoutParams();
            lp.width = tab.getWidth();
            lp.height = indicatorHeight;
            lp.leftMargin = tab.getLeft();
            indicator.setLayoutParams(lp);
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int position) {
        if (position < 0 || position >= getTabCount()) {
            return;
        }
        currentTab = position;
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        }
        updateSelection();
        if (tabSelectListener != null) tabSelectListener.onTabSelect(position);
        if (intCallback != null) intCallback.onSelected(position);
    }

    public int getTabCount() {
        return tabs.getChildCount();
    }

    public TextView getTitleView(int position) {
        return (TextView) ((FrameLayout) tabs.getChildAt(position)).getChildAt(0);
    }

    public TextView Ul7(int position) {
        return getTitleView(position);
    }

    public TextView Zx8(int position) {
        return getTitleView(position);
    }

    private TextView badge(int position) {
        return (TextView) ((FrameLayout) tabs.getChildAt(position)).getChildAt(1);
    }

    /** Shows the badge as a count (a dot for 0 or less). */
    public void showMsg(int position, int count) {
        if (position < 0 || position >= getTabCount()) return;
        TextView badge = badge(position);
        badge.setText(count > 0 ? String.valueOf(count) : "");
        badge.setVisibility(VISIBLE);
    }

    /** Shows the badge as a dot. */
    public void showDot(int position) {
        showMsg(position, 0);
    }

    /** Hides the badge. */
    public void hideMsg(int position) {
        if (position < 0 || position >= getTabCount()) return;
        badge(position).setVisibility(GONE);
    }

    /** Moves the badge by the given dp from the tab's top-right corner. */
    public void setMsgMargin(int position, float leftDp, float bottomDp) {
        if (position < 0 || position >= getTabCount()) return;
        TextView badge = badge(position);
        badge.setTranslationX(dp(leftDp));
        badge.setTranslationY(-dp(bottomDp));
    }

    public void setMsgMargin(int position, int leftDp, int bottomDp) {
        setMsgMargin(position, (float) leftDp, (float) bottomDp);
    }

    /** Sets the badge's size in dp. */
    public void jn16(int position, int sizeDp) {
        if (position < 0 || position >= getTabCount()) return;
        TextView badge = badge(position);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) badge.getLayoutParams();
        lp.width = dp(sizeDp);
        lp.height = dp(sizeDp);
        badge.setLayoutParams(lp);
    }

    public void setIndicatorHeight(int heightDp) {
        indicatorHeight = dp(heightDp);
        updateSelection();
    }

    public void setIndicatorColors(int... colors) {
        if (colors.length > 0) {
            indicator.setBackgroundColor(colors[0]);
        }
    }

    public void setTextSelectColor(int color) {
        selectColor = color;
        updateSelection();
    }

    public void setTextUnselectColor(int color) {
        unselectColor = color;
        updateSelection();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        tabSelectListener = listener;
    }

    public void setOnTabSelectListener(IntCallback callback) {
        intCallback = callback;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (position != currentTab && position < getTabCount()) {
            currentTab = position;
            updateSelection();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
