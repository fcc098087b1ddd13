/*
 * Told when an item becomes dragged or swiped, and when it returns to idle.
 */
package app.touch;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemStateListener {
    void onItemStateChanged(RecyclerView.ViewHolder source, int state);
}
