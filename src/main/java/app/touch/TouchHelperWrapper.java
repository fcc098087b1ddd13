/*
 * ItemTouchHelper subclass configured through the ItemTouchCallback it keeps, so callers set
 * flags, listeners and enablement on the helper itself. Each setter forwards to that callback. The
 * no-argument constructor builds a default callback, which leaves swipe and long-press drag
 * disabled until enabled.
 */
package app.touch;

import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * 使用解耦过的 TouchCallback
 */
public class TouchHelperWrapper extends ItemTouchHelper {
    /**
     * Same instance passed to super, so changes made through the setters take effect on the
     * attached helper.
     */
    public ItemTouchCallback callback;
    public TouchHelperWrapper() {
        this(new ItemTouchCallback());
    }

    public TouchHelperWrapper(ItemTouchCallback callback) {
        super(callback);
        this.callback = callback;
    }

    public void setFlagsProvider(DragFlagsProvider provider) {
        callback.setFlagsProvider(provider);
    }

    public void setSwipeEnabled(boolean enabled) {
        callback.setSwipeEnabled(enabled);
    }

    public void setItemMoveListener(ItemMoveListener listener) {
        callback.setItemMoveListener(listener);
    }

    public void setItemChangeListener(ItemStateListener listener) {
        callback.setItemChangeListener(listener);
    }

    public void setLongPressDragEnabled(boolean enabled) {
        callback.setLongPressDragEnabled(enabled);
    }
}
