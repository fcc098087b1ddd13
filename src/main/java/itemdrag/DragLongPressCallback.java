package itemdrag;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets a grid's cells be dragged to another place (started by a long press); the list's adapter
 * moves its item when it is an OnItemMoveListener.
 */
public class DragLongPressCallback extends ItemTouchHelper.Callback {

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(drag, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof OnItemMoveListener) {
            return ((OnItemMoveListener) adapter).onItemMove(from.getAdapterPosition(), to.getAdapterPosition());
        }
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    public interface OnItemMoveListener {
        /**
         * Moves the item; false when it cannot go there.
         */
        boolean onItemMove(int fromPosition, int toPosition);
    }
}
