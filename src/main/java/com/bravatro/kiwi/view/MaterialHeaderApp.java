/*
 * Material-style pull-to-refresh header whose spinner uses the app's three button colors.
 */
package com.bravatro.kiwi.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.bravatro.kiwi.R;

public class MaterialHeaderApp extends MaterialHeader {
    public MaterialHeaderApp(Context context) {
        super(context);
    }

    public MaterialHeaderApp(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Only the attribute-set constructor applies these colors; the context-only constructor
        // keeps the parent's defaults.
        mProgress.setColorSchemeColors(getResources().getColor(R.color.main_button_bg_start),
                getResources().getColor(R.color.main_button_bg_center),
                getResources().getColor(R.color.main_button_bg_end));
    }
}
