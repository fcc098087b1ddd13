/*
 * Throttles clicks for any View subtype, with lastClickTime as its only changing state.
 */
package ui.util;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.view.View;

/**
 * Forwards a click to the listener only when more than intervalMillis have passed since the last forwarded click.
 */
public final class ThrottledClickListener<T extends View> implements View.OnClickListener {
    /**
     * Starts at 0, so the first click passes once the clock exceeds intervalMillis.
     */
    public long lastClickTime;
    public final long intervalMillis;
    public Function1<? super T, Unit> listener;

    public ThrottledClickListener(long intervalMillis, Function1<? super T, Unit> listener) {
        this.intervalMillis = intervalMillis;
        this.listener = listener;
    }


    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        long currentTime = System.currentTimeMillis();
        // The gap must exceed the interval strictly: with 500 ms, a click exactly 500 ms later is
        // dropped and one at 501 passes.
        if (currentTime - lastClickTime > intervalMillis) {
            if (listener != null) {
                Intrinsics.checkNotNull(listener);
                ((Function1) listener).invoke(v);
            }

            // Updated even when no listener is set.
            lastClickTime = currentTime;
        }
    }
}
