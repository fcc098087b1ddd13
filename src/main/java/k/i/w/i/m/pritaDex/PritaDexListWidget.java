/*
 * A topic list screen: it loads a layout with a refresh container and a vertical RecyclerView,
 * binds a PritaDexAdapter that reads from a lazily created PritaDexPresenter, and starts the first
 * load in onAfterCreate. Pull-to-refresh and the initial load both go through presenter.refresh().
 * The presenter reports back through showEmpty, which ends the refresh state, toggles the empty
 * hint and redraws the list. The presenter field is read directly in onAfterCreate and onRefresh,
 * so getPresenter must have run before either is called.
 */
package k.i.w.i.m.pritaDex;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.image.BasePresenter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.topic.PritaDexAdapter;
import app.topic.PritaDexPresenter;
import app.topic.PritaDexView;

import click.NormalClickListener;

import com.app.activity.BaseWidget;

import k.i.w.i.m.dynamiclist.R;

public class PritaDexListWidget extends BaseWidget implements PritaDexView {

    public RecyclerView recyclerView;

    public PritaDexAdapter adapter;

    public PritaDexPresenter presenter;

    public PritaDexListWidget(Context context) {
        super(context);
    }

    public PritaDexListWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PritaDexListWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BasePresenter getPresenter() {
        // The presenter is built once, and later calls return the same instance.
        if (presenter == null) {
            presenter = new PritaDexPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // The adapter is built here rather than in onCreateContent, so the presenter it receives
        // already exists.
        adapter = new PritaDexAdapter(presenter);

        recyclerView.setAdapter(adapter);
        presenter.refresh();
        setText(R.id.txt_top_center, "话题广场");
        setImageResource(R.id.iv_top_left, R.mipmap.icon_back_black);
        setViewOnClick(R.id.view_top_left, new NormalClickListener() {
            @Override
            public void onNormalClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_topic_square_list);
        smartRefreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerview);
        // With no item animator, notifyDataSetChanged redraws rows without fade or move
        // animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

    }

    @Override
    public void onRefresh(final RefreshLayout refreshlayout) {
        presenter.refresh();
    }

    @Override
    public void showEmpty(boolean show) {
        // The last-page flag comes from the presenter's topic page, so a finished list reports
        // that no more data is coming.
        requestDataFinish(presenter.getTopicPage().isLastPaged());
        setVisibility(R.id.tv_empty, show);
        adapter.notifyDataSetChanged();
    }
}
