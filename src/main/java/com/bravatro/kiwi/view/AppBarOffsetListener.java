/*
 * Turns app bar scroll offsets into three states and reports only changes: offset 0 is expanded,
 * an offset whose magnitude reaches the total scroll range is collapsed, and anything in between
 * is idle. The state field keeps the last state, so repeated offsets within one band call
 * onStateChanged only once.
 */
package com.bravatro.kiwi.view;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Starts as IDLE, so a first offset between the two ends triggers no callback.
     */
    public AppBarState state = AppBarState.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        if (offset == 0) {
            if (this.state  != AppBarState.EXPANDED) {
                this.onStateChanged(appBarLayout, AppBarState.EXPANDED);
            }
            this.state = AppBarState.EXPANDED;
        } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
            if (this.state  != AppBarState.COLLAPSED) {
                this.onStateChanged(appBarLayout, AppBarState.COLLAPSED);
            }
            this.state = AppBarState.COLLAPSED;
        } else {
            if (this.state  != AppBarState.IDLE) {
                this.onStateChanged(appBarLayout, AppBarState.IDLE);
            }
            this.state = AppBarState.IDLE;
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, AppBarState state);

    public enum AppBarState {
        EXPANDED,
        COLLAPSED,
        IDLE
    }
}
