/*
 * Shows a list of PopupList items in a wrap-content popup window. The constructor stores the click
 * listener and then builds a RecyclerView whose adapter receives that listener, so the order of
 * those two steps matters.
 */
package com.bravatro.kiwi.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.model.protocol.bean.PopupList;
import com.bravatro.kiwi.R;

import java.util.List;

import app.ui.adapter2.PopupListAdapter;

/**
 * 列表弹窗
 */
public class PopupListWindow extends PopupWindow {
    public RecyclerView listView;
    public AdapterView.OnItemClickListener itemClickListener;

    public PopupListWindow(Context context, List<PopupList> list,
                           AdapterView.OnItemClickListener itemClickListener) {
        super(context, null, R.style.base_dialog);

        // Must be assigned before initView runs, because the adapter is built with the field's
        // value at that moment; assigning it afterwards would leave the adapter with null.
        this.itemClickListener = itemClickListener;

        initView(context, list);
    }

    public final void initView(Context context, List<PopupList> list) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_popup_list, null);
        setContentView(v);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);

        // The inflated layout must contain a RecyclerView with id recyclerview, since the cast and
        // the two calls below depend on it.
        listView = (RecyclerView) v.findViewById(R.id.recyclerview);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(new PopupListAdapter(list, itemClickListener));
    }
}
