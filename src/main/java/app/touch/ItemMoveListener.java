/*
 * Receives drag-move and swipe events for list items from ItemTouchCallback.
 */
package app.touch;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemMoveListener {
    boolean onItemMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target);

    void onItemSwiped(RecyclerView.ViewHolder source);
}
