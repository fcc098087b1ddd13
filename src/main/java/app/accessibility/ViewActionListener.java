package app.accessibility;

import android.os.Bundle;
import android.view.View;

/**
 * Performs accessibility actions on a View.
 */
public interface ViewActionListener {
    /**
     * Perform an accessibility action.
     *
     * @param view The view owning the action.
     * @param action The arguments of the action.
     * @return Whether the action was successfully performed.
     */
    boolean perform(View view, ViewActionListener.ActionExtrasHolder action);

    /**
     * These stubs add no fields; each only marks which kind of action is being performed.
     */
    final class ScrollForwardActionStub extends ViewActionListener.ActionExtrasHolder {
    }

    final class DismissActionStub extends ViewActionListener.ActionExtrasHolder {
    }

    final class ScrollBackActionStub extends ViewActionListener.ActionExtrasHolder {
    }

    final class FocusActionStub extends ViewActionListener.ActionExtrasHolder {
    }

    final class LongClickActionStub extends ViewActionListener.ActionExtrasHolder {
    }

    final class ClickActionStub extends ViewActionListener.ActionExtrasHolder {
    }

    final class ScrollActionStub extends ViewActionListener.ActionExtrasHolder {
    }

    /**
     * Base for action arguments passed to perform().
     */
    abstract class ActionExtrasHolder {

        /**
         * The default ignores the bundle, so subclasses that take no arguments need not override
         * this.
         */
        public void applyBundle(Bundle bundle) {
            // Do nothing
        }
    }
}
