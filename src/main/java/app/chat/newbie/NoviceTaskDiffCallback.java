/*
 * Lets DiffUtil compare two task lists, treating a null list as empty. Items match by status
 * string, and contents never match, so every matched pair is reported as changed and rebound.
 */
package app.chat.newbie;

import androidx.recyclerview.widget.DiffUtil;

import com.app.model.protocol.bean.NewBieTasks;

import java.util.List;
import java.util.Objects;

public class NoviceTaskDiffCallback extends DiffUtil.Callback {

    public List<NewBieTasks> newList;
    public List<NewBieTasks> oldList;


    public NoviceTaskDiffCallback(List<NewBieTasks> newList, List<NewBieTasks> oldList) {
        this.newList = newList;
        this.oldList = oldList;
    }

    @Override
    public int getOldListSize() {
        return oldList != null ? oldList.size() : 0;
    }


    @Override
    public int getNewListSize() {
        return newList != null ? newList.size() : 0;
    }

    /**
     * 是否是同一个item
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        if (oldList == null || newList == null) {
            return false;
        }
        NewBieTasks oldItem = oldList.get(oldItemPosition);
        NewBieTasks newItem = newList.get(newItemPosition);
        // Items count as the same when their status strings match, not by identity; a null status
        // only matches another null status.
        if (Objects.equals(oldItem.getStatus(), newItem.getStatus())) {
            return true;
        }
        return false;
    }

    /**
     * item 的内容是否相同
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Always false, so matched items are dispatched as changes and the adapter rebinds each of
        // them.
        return false;
    }

}
