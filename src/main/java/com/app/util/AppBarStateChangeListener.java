/*
 * Maps an AppBarLayout's vertical offset to EXPANDED, COLLAPSED or IDLE and calls onStateChanged
 * only when that state differs from the last one. Because onOffsetChanged is final, subclasses
 * supply only the callback.
 */
package com.app.util;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,//展开
        COLLAPSED,//折叠
        IDLE//中间状态
    }

    /**
     * Starts as IDLE, so a first mid-range offset fires nothing. Offsets are zero or negative:
     * with a scroll range of 300, an offset of -300 collapses and -120 is idle.
     */
    private State mCurrentState = State.IDLE;//当前状态（默认为中间状态）

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (i == 0) {
            if (mCurrentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            mCurrentState = State.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (mCurrentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);//修改状态标记为折叠
            }
            mCurrentState = State.COLLAPSED;
        } else {
            if (mCurrentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);//修改状态标记为中间
            }
            mCurrentState = State.IDLE;
        }
    }

    /**
     * 切换状态
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
