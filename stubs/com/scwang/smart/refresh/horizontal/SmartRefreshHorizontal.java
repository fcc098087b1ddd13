package com.scwang.smart.refresh.horizontal;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Stand-in for SmartRefreshLayout's horizontal layout (refresh-layout-horizontal is served by no
 * registry): the served SmartRefreshLayout, with the same refresh and load-more calls; it pulls
 * along the layout's own axis rather than sideways.
 */
public class SmartRefreshHorizontal extends SmartRefreshLayout {
    public SmartRefreshHorizontal(Context context) {
        super(context);
    }

    public SmartRefreshHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
