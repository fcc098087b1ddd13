/*
 * A card that shows an HTML title, a background color and a horizontal row of tasks. Construction
 * inflates the layout and wires the RecyclerView to a NoviceTaskAdapter; bind then pushes one
 * NewBieTaskInfo into the title, the background shape and the adapter, in that order.
 */
package com.bravatro.kiwi.view.taskview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.newbie.NoviceTaskAdapter;

import com.braletia.shape.AnsenRelativeLayout;
import com.app.model.protocol.bean.NewBieTaskInfo;
import com.app.util.SpaceItemDecorationK;
import com.dorderix.view.SpanTextView;
import com.bravatro.kiwi.R;

public class NoviceTaskView extends RelativeLayout {

    public RecyclerView recyclerView;
    public NoviceTaskAdapter adapter;
    public SpanTextView titleView;
    public AnsenRelativeLayout backgroundLayout;

    /**
     * The shorter constructors funnel into the three-argument one, which alone calls initViews.
     */
    public NoviceTaskView(Context context) {
        this(context, null);
    }

    public NoviceTaskView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NoviceTaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void bind(NewBieTaskInfo task,boolean isAnchorHomePage) {
        // Does nothing when task is null or the views are missing; adapter is always set by
        // initViews, but findViewById returns null when the layout lacks an id.
        if (adapter != null && task != null &&recyclerView != null){
            // Nested scrolling follows the flag, enabled only when bound on the anchor home page.
            recyclerView.setNestedScrollingEnabled(isAnchorHomePage);
            // An empty title leaves the previous title in place rather than clearing it.
            if (!TextUtils.isEmpty(task.getTitle()) && titleView != null) {
                titleView.setHtmlText(task.getTitle());
            }
            if (!TextUtils.isEmpty(task.getBg_color()) && backgroundLayout != null){
                // Color.parseColor accepts forms like #RRGGBB or #AARRGGBB and throws
                // IllegalArgumentException otherwise, so a malformed bg_color aborts bind before
                // the adapter is updated.
                backgroundLayout.setSolidColor(Color.parseColor(task.getBg_color()));
                backgroundLayout.applyShape();
            }
            adapter.updateTasks(task);
        }
    }

    /**
     * Must run once, from the constructor: inflating with attachToRoot true appends, so a second
     * call would add another copy of the layout and swap in a new adapter.
     */
    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_novice_task_view, this, true);
        recyclerView = findViewById(R.id.recyclerview);
        titleView = findViewById(R.id.tv_title);
        backgroundLayout = findViewById(R.id.rl_novice_task);
        recyclerView.setHasFixedSize(true);
        // With no item animator, task updates redraw without change animations.
        recyclerView.setItemAnimator(null);
        // canScrollHorizontally returns false, so the horizontal row never scrolls by touch.
        LinearLayoutManager manager =new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        adapter = new NoviceTaskAdapter();
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpaceItemDecorationK(-1, 0, 0));
    }
}
