/*
 * Shows a bottom-anchored dialog listing one type of user for a room, through an
 * InviteLinkAdapter. reload stores the room id, list type and mode, sets the title, pushes the
 * values into the adapter and asks the ManagerListPresenter to load. The presenter answers through
 * showEmptyState, which ends the refresh, toggles the empty view and redraws the list.
 * Pull-to-refresh repeats the load with the stored room and type, load-more is switched off, and
 * dismissing the dialog releases the presenter.
 */
package k.i.w.i.m.live.managerandbannder;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.image.BasePresenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.dialog.BaseDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import manager.InviteLinkAdapter;
import manager.ManagerListPresenter;
import manager.ManagerListView;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import k.i.w.i.m.live.R;

public class MABDialogKiwi extends BaseDialog implements ManagerListView, OnRefreshLoadMoreListener {


    public ManagerListPresenter presenter;
    public SmartRefreshLayout refreshLayout;
    public SwipeRecyclerView recyclerView;
    public TextView titleView;
    public Context context;
    /**
     * roomId and listType keep the values from the last reload so that onRefresh can repeat the
     * same query.
     */
    public String roomId;
    public String listType;
    /**
     * Derived from the reload mode and handed to the adapter.
     */
    public boolean isManager;
    public InviteLinkAdapter adapter;

    public MABDialogKiwi(Context context) {
        super(context, R.style.bottom_dialog);
        this.setContentView(R.layout.dialog_mab_kiwi);
        this.context = context;
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        params.dimAmount = 0f;//去背景遮罩
        window.setAttributes(params);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        recyclerView = findViewById(R.id.recyclerview);
        titleView = this.findViewById(R.id.atv_title);
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Built while isManager still holds its default false; reload later passes the real flag
        // through updateData.
        adapter = new InviteLinkAdapter(context, presenter, isManager);
        recyclerView.setAdapter(adapter);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        // Only pull-down refresh is active; onLoadMore below is never reached.
        refreshLayout.setEnableLoadMore(false);
    }


    /**
     * Mode 0 means manager view and any other value does not. For example, reload("12", "banned",
     * 1) sets isManager to false, gives the dialog the banned-list title and loads that list for
     * room 12.
     */
    public void reload(String roomId, String listType, int mode) {
        this.roomId = roomId;
        this.listType = listType;
        this.isManager = mode == 0 ? true : false;


        // The types "manger" and "banned" each select a fixed title. Any other non-empty type
        // clears the title, and an empty type leaves the current title unchanged.
        if (titleView != null && !TextUtils.isEmpty(listType)) {
            titleView.setText(TextUtils.equals(listType, "manger") ? "场控列表" : TextUtils.equals(listType, "banned")? "禁言列表" : "");
        }
        if (adapter == null) {
            adapter = new InviteLinkAdapter(context, presenter, isManager);
        } else {
            adapter.updateData(roomId, listType, isManager);
        }
        // Skipped while the presenter is still null, so reload then only updates the fields, title
        // and adapter.
        if (presenter != null) {
            presenter.loadList(roomId, listType);
        }
    }


    /**
     * The presenter is released right after the window is dismissed.
     */
    @Override
    public synchronized void dismiss() {
        super.dismiss();
        presenter.release();
    }

    @Override
    public void showEmptyState(boolean emptyState) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        // The empty view is looked up again on each call rather than stored in a field.
        View emptyView = findViewById(R.id.tv_empty);
        setViewVisibility(emptyView, emptyState ? View.VISIBLE : View.GONE);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new ManagerListPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Repeats the last reload query; before any reload, both roomId and listType are null.
        presenter.loadList(roomId, listType);
    }

}
