package com.bravatro.kiwi.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braletia.chatinput.tagflow.FlowLayout;

import java.util.List;

/**
 * A group of tags, each a rounded label in the group's text, border and background colours, laid
 * out in rows.
 */
public class TagGroup extends FlowLayout {

    private int textColor = 0xFF333333;
    private int borderColor = 0xFFCCCCCC;
    private int tagBackgroundColor = 0xFFFFFFFF;
    private int pressedBackgroundColor = 0xFFEEEEEE;

    public TagGroup(Context context) {
        super(context);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    /**
     * The tags' background colour (the group itself has none).
     */
    @Override
    public void setBackgroundColor(int color) {
        this.tagBackgroundColor = color;
    }

    public void setPressedBackgroundColor(int pressedBackgroundColor) {
        this.pressedBackgroundColor = pressedBackgroundColor;
    }

    public void setTags(List<String> tags) {
        removeAllViews();
        if (tags == null) {
            return;
        }
        int padH = dp(8);
        int padV = dp(3);
        for (String tag : tags) {
            TextView tv = new TextView(getContext());
            tv.setText(tag);
            tv.setTextColor(textColor);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setPadding(padH, padV, padH, padV);
            StateListDrawable bg = new StateListDrawable();
            bg.addState(new int[]{android.R.attr.state_pressed}, shape(pressedBackgroundColor));
            bg.addState(new int[]{}, shape(tagBackgroundColor));
            tv.setBackground(bg);
            MarginLayoutParams lp = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, dp(6), dp(6));
            addView(tv, lp);
        }
    }

    private GradientDrawable shape(int fill) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(fill);
        d.setStroke(dp(1), borderColor);
        d.setCornerRadius(dp(12));
        return d;
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }
}
