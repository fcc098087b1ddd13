/*
 * Configures ItemTouchHelper behaviour for a RecyclerView through optional collaborators set with
 * setters. Movement directions come from flagsProvider when one is set, otherwise from the layout
 * manager's type and orientation. Moves and swipes go to itemMoveListener, selection and clearing
 * go to itemChangeListener, and swiped rows fade as they travel. Swipe and long-press drag both
 * start disabled, since the boolean fields default to false.
 */
package app.touch;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ItemTouchCallback extends ItemTouchHelper.Callback {
    public DragFlagsProvider flagsProvider;
    public ItemMoveListener itemMoveListener;
    public ItemStateListener itemChangeListener;
    public boolean swipeEnabled;
    public boolean longPressDragEnabled;


    public void setSwipeEnabled(boolean enabled) {
        this.swipeEnabled = enabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return this.swipeEnabled;
    }

    public void setLongPressDragEnabled(boolean enabled) {
        this.longPressDragEnabled = enabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return this.longPressDragEnabled;
    }

    public void setFlagsProvider(DragFlagsProvider provider) {
        this.flagsProvider = provider;
    }

    public void setItemMoveListener(ItemMoveListener listener) {
        this.itemMoveListener = listener;
    }

    public void setItemChangeListener(ItemStateListener listener) {
        this.itemChangeListener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // A provider takes full precedence, and the layout-based branches below are skipped.
        if (flagsProvider != null) {
            return ItemTouchHelper.Callback.makeMovementFlags(flagsProvider.getDragFlags(recyclerView, viewHolder), flagsProvider.getSwipeFlags(recyclerView, viewHolder));
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Tested before LinearLayoutManager because GridLayoutManager extends it. Grid items drag
        // in all four directions and swipe across the scroll axis.
        if (layoutManager instanceof GridLayoutManager) {
            int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            if (orientation == RecyclerView.HORIZONTAL) {
                return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, ItemTouchHelper.UP | ItemTouchHelper.DOWN);
            } else {
                return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            // Linear lists drag along the scroll axis and swipe across it; for example, a vertical
            // list drags up or down and swipes left or right.
            if (orientation == RecyclerView.HORIZONTAL) {
                return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, ItemTouchHelper.UP | ItemTouchHelper.DOWN);
            } else {
                return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
            }
        } else {
            // Any other layout manager gets no drag and no swipe.
            return ItemTouchHelper.Callback.makeMovementFlags(0, 0);
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        if (itemMoveListener != null) {
            itemMoveListener.onItemSwiped(viewHolder);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        if (itemMoveListener != null) {
            return itemMoveListener.onItemMove(source, target);
        }
        // Without a listener every move is refused.
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Idle is not reported here; clearView reports it once the item's interaction has ended.
        if (itemChangeListener != null && actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            itemChangeListener.onItemStateChanged(viewHolder, actionState);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (itemChangeListener != null) {
            itemChangeListener.onItemStateChanged(viewHolder, ItemTouchHelper.ACTION_STATE_IDLE);
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            float alpha = 1f;
            if (layoutManager instanceof LinearLayoutManager) {
                int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
                if (orientation == RecyclerView.HORIZONTAL) {
                    // Alpha falls with distance across the item: in a vertical list, an item 400
                    // wide swiped 100 sideways gets 1 - 100/400 = 0.75, reaching 0 at full width.
                    alpha = 1f - Math.abs(dY) / viewHolder.itemView.getHeight();
                } else if (orientation == RecyclerView.VERTICAL) {
                    alpha = 1f - Math.abs(dX) / viewHolder.itemView.getWidth();
                }
            }
            // Only swipe states change alpha; drags leave it as it is.
            viewHolder.itemView.setAlpha(alpha);
        }
        // super still applies the translation for every action state.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
