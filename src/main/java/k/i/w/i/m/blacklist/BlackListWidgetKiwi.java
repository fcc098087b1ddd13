/*
 * Shows the blacklist as a paged list with pull-to-refresh. The presenter is created lazily in
 * getPresenter and owns the list data. onCreateContent inflates the layout and configures the
 * RecyclerView, then onAfterCreate attaches an adapter built from the presenter and requests the
 * first page. Refresh reloads page one and load-more asks for the next page. The presenter reports
 * back through onDataLoaded, which updates the refresh state, the empty label and the list.
 */
package k.i.w.i.m.blacklist;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.image.BasePresenter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import k.i.w.i.m.mysetting.R;

import blacklist.BlackListAdapter;
import blacklist.BlackListPresenter;
import blacklist.BlackListView;

public class BlackListWidgetKiwi extends BaseWidget implements BlackListView {

    public RecyclerView recyclerView;
    public BlackListPresenter presenter;
    public BlackListAdapter adapter;

    @Override
    public void addViewAction() {
        super.addViewAction();
    }

    @Override
    public BasePresenter getPresenter() {
        if (null == presenter) {
            presenter = new BlackListPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();

        // Needs recyclerView already found by onCreateContent and the presenter already created,
        // or these calls fail on a null reference.
        adapter = new BlackListAdapter(presenter);
        recyclerView.setAdapter(adapter);
        presenter.loadFirstPage();
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_blacklist_kiwi);

        smartRefreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadNextPage();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadFirstPage();
    }

    @Override
    public void onDataLoaded(boolean isEmpty) {
        // Passes whether the last page was reached so the refresh layout can finish the request;
        // the empty label then follows isEmpty and the whole list redraws.
        requestDataFinish(presenter.getListData().isLastPaged());
        setVisibility(R.id.tv_empty, isEmpty);
        adapter.notifyDataSetChanged();
    }

    public BlackListWidgetKiwi(Context context) {
        super(context);
    }

    public BlackListWidgetKiwi(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlackListWidgetKiwi(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
