/*
 * Turns AppBarLayout offset callbacks into three states: EXPANDED at offset 0, COLLAPSED once the
 * offset reaches the total scroll range, and IDLE in between. EXPANDED and COLLAPSED are reported
 * only on entering them, while IDLE is reported on every offset change in between. Since
 * currentState starts as IDLE, a first callback at offset 0 reports EXPANDED.
 */
package k.i.w.i.m.yuanfen;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 1. {@link State#EXPANDED} AppBarLayout处于展开状态
 * <p>
 * 2. {@link State#COLLAPSED} AppBarLayout处于折叠状态
 * <p>
 * 3. {@link State#IDLE} AppBarLayout处于两者之间
 * <p>
 */

public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    public State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            if (currentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED, verticalOffset);
            }
            currentState = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (currentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED, verticalOffset);
            }
            currentState = State.COLLAPSED;
        } else {
            onStateChanged(appBarLayout, State.IDLE, verticalOffset);
            currentState = State.IDLE;
        }

    }

    /**
     * @param verticalOffset 范围 0 -> -appBarLayout.getTotalScrollRange();
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset);
}
