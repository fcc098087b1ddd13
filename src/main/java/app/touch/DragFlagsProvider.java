/*
 * Lets callers supply per-item drag and swipe direction flags, overriding ItemTouchCallback's
 * layout-based defaults.
 */
package app.touch;

import androidx.recyclerview.widget.RecyclerView;

public interface DragFlagsProvider {
    public int getDragFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

    public int getSwipeFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);
}
