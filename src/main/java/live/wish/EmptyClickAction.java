/*
 * A click action with no effect beyond the non-null check on the view. WishListDialog puts it on
 * content_container so that taps inside the content do not close the dialog.
 */
package live.wish;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import android.view.View;

public final class EmptyClickAction extends Lambda implements Function1 {
        public static final EmptyClickAction INSTANCE = new EmptyClickAction();

        public EmptyClickAction() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            invoke((View) o);
            return Unit.INSTANCE;
        }

        public final void invoke(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
        }
    }
