/*
 * Adapts a pair of caller-supplied item comparisons to DiffUtil so that two versions of a list can
 * be diffed. The constructor copies both lists into private snapshots, and the size and position
 * methods read from those snapshots. The comparisons are forwarded to the Callback set through
 * setOutCallback, which must be set before the diff runs.
 */
package com.app.util;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

/** 简单的RecyclerView的数据比较刷新 */
public final class SimpleDiffCallback<T> extends DiffUtil.Callback {

    /**
     * DiffUtil asks isSameContent only about pairs that isSameItem has already reported as the
     * same item.
     */
    public static interface Callback<T> {

        /** 比较是不是同一个项目 */
        boolean isSameItem(T oldItem, T newItem);

        /** 比较内在的值是不是相同 */
        boolean isSameContent(T oldItem, T newItem);
    }

    private final List<T> oldList = new ArrayList<>();
    private final List<T> newList = new ArrayList<>();
    private Callback<T> outCallback;

    /**
     * A null list counts as empty, and later changes to the passed lists do not reach the
     * snapshots. For example, an old list of [a, b] and a null new list give sizes of 2 and 0.
     */
    public SimpleDiffCallback(List<? extends T> oldItems, List<? extends T> newItems) {
        oldList.clear();
        if (oldItems != null) {
            oldList.addAll(oldItems);
        }
        newList.clear();
        if (newItems != null) {
            newList.addAll(newItems);
        }
    }

    private boolean isSameContent(T oldItem, T newItem) {
        if (outCallback != null) {
            return outCallback.isSameContent(oldItem, newItem);
        }

        return false;
    }

    private boolean isSameItem(T oldItem, T newItem) {
        if (outCallback != null) {
            return outCallback.isSameItem(oldItem, newItem);
        }

        // Without a callback every pair counts as different, so DiffUtil treats each old item as
        // removed and each new item as inserted.
        return false;
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        return isSameContent(oldList.get(oldPosition), newList.get(newPosition));
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        return isSameItem(oldList.get(oldPosition), newList.get(newPosition));
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    public final Callback<T> getOutCallback() {
        return outCallback;
    }

    public final void setOutCallback(Callback<T> outCallback) {
        this.outCallback = outCallback;
    }
}
