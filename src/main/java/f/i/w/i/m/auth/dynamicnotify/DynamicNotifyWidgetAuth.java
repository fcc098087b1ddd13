/*
 * Shows the list of dynamic notices in a widget, with pull-to-refresh and load-more both handled
 * by DynamicNoticePresenter. The base widget's hooks drive it: the layout, views and adapter are
 * set up first, then the first reload runs, and the refresh and load-more gestures go to reload
 * and loadMore. When the presenter reports an empty result, the list is hidden and an empty
 * message and a button for creating a dynamic are shown in its place.
 */
package f.i.w.i.m.auth.dynamicnotify;

import app.notice.auth.DynamicNoticeAdapter;
import app.notice.auth.DynamicNoticePresenter;
import app.notice.auth.DynamicNoticeView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import click.NormalClickListener;

import app.image.BasePresenter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import f.i.w.i.m.auth.R;

public class DynamicNotifyWidgetAuth extends BaseWidget implements DynamicNoticeView {

    public DynamicNoticePresenter presenter;

    public DynamicNotifyWidgetAuth(Context context) {
        super(context);
    }

    public DynamicNotifyWidgetAuth(Context context, AttributeSet set) {
        super(context, set);
    }

    public DynamicNotifyWidgetAuth(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
    }

    public AnsenTextView createButton;

    public DynamicNoticeAdapter adapter;

    public RecyclerView recyclerView;

    @Override
    public BasePresenter getPresenter() {
        // Created lazily and reused for every later call, so the widget and its adapter keep one
        // presenter.
        if (presenter == null) presenter = new DynamicNoticePresenter(this);

        return presenter;
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_dynamic_notify_auth);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        createButton = (AnsenTextView) findViewById(R.id.tv_create_dynamic);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives the presenter field as it is at this moment and reads its rows from
        // that presenter.
        adapter = new DynamicNoticeAdapter(presenter);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // The first load runs only after the base class has finished its own after-create work.
        presenter.reload();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        presenter.reload();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        presenter.loadMore();
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        // The create button opens the screen for writing a new dynamic through the presenter's
        // runtime data.
        createButton.setOnClickListener(new NormalClickListener() {
            @Override
            public void onNormalClick(View v) {
                presenter.getRuntimeData().openCreateDynamic();
            }
        });
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        // Hands the overload whether the last notice page has been reached, so load-more can stop
        // at the end of the data.
        requestDataFinish(presenter.getListData().isLastPaged());
    }

    @Override
    public void showEmptyState(boolean isVisible) {
        // Does nothing before the adapter exists. When the list is empty, the refresh layout is
        // hidden completely rather than left showing an empty list.
        if (adapter != null) {

            if (isVisible) {
                setVisibility(R.id.tv_dynamic_empty, View.VISIBLE);
                setVisibility(R.id.tv_create_dynamic, View.VISIBLE);
                setVisibility(R.id.refreshLayout, View.GONE);
            } else {
                setVisibility(R.id.tv_dynamic_empty, View.GONE);
                setVisibility(R.id.tv_create_dynamic, View.GONE);
                setVisibility(R.id.refreshLayout, View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
