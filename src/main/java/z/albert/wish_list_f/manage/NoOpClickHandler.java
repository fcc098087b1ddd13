/*
 * Click callback that only checks the view is non-null and returns Unit. Registering it gives a
 * view a click handler that performs no action.
 */
package z.albert.wish_list_f.manage;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import kotlin.Unit;

public final class NoOpClickHandler extends Lambda implements Function1 {
    public static final NoOpClickHandler INSTANCE;

    public NoOpClickHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        onClicked((View) p1);
        return Unit.INSTANCE;
    }

    public final void onClicked(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    static {
        // One shared stateless instance; callers use INSTANCE rather than constructing new ones.
        INSTANCE = new NoOpClickHandler();
    }
}
