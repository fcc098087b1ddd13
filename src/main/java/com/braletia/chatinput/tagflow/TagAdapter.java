package com.braletia.chatinput.tagflow;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the view of each tag a UsefulExpressionsLayout shows.
 */
public abstract class TagAdapter<T> {

    private final List<T> datas;
    private UsefulExpressionsLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * The tags changed: the layout makes its views again.
     */
    public void notifyDataChanged() {
        if (layout != null) {
            layout.reload();
        }
    }

    void attach(UsefulExpressionsLayout layout) {
        this.layout = layout;
    }
}
