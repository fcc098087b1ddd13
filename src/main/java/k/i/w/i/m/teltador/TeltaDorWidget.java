/*
 * Shows a paged list of users for a family whose id arrives as the widget's string parameter.
 * onAfterCreate passes that id to TeltaDorPresenter and loads the first page. Pull-to-refresh
 * reloads from the start and load-more fetches the next page. After data arrives, the presenter
 * calls setEmptyState, which ends the refresh with the last-page flag, toggles the empty text and
 * redraws the adapter.
 */
package k.i.w.i.m.teltador;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.image.BasePresenter;

import app.teltador.TeltaDorPresenter;
import app.teltador.TeltaDorView;
import app.teltador.TeltaDorAdapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.activity.BaseWidget;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class TeltaDorWidget extends BaseWidget implements TeltaDorView {

    public TeltaDorPresenter presenter;

    public SwipeRecyclerView recyclerView;
    public TeltaDorAdapter adapter;

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_family_black_kiwi);
        recyclerView = findViewById(R.id.recyclerview);
        // Stored in a field declared outside this class; onRefresh and onLoadMore below receive
        // the layout's refresh and load-more events.
        smartRefreshLayout = findViewById(R.id.refreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        // The adapter gets the presenter, so getPresenter must have created it before this runs.
        recyclerView.setAdapter(adapter = new TeltaDorAdapter(getContext(), presenter));
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new TeltaDorPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        String familyId = getParamStr();
        presenter.setFamilyId(familyId);
        // Loads from the start only after the family id is set; loadUsers depends on it.
        presenter.loadUsers();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadUsers();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadMore();
    }

    @Override
    public void setEmptyState(boolean isShow) {
        // Ends the pending refresh or load, passing whether the presenter's last response was the
        // final page. This runs on every result, empty or not.
        requestDataFinish(presenter.getUserListProtocol().isLastPaged());
        if (isShow) {
            setVisibility(R.id.tv_empty, true);
        } else {
            setVisibility(R.id.tv_empty, false);
        }
        // Redraws the whole list because the adapter's data is reached through the presenter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void openUserDetail(int userId) {

    }

    @Override
    public void openAvatar(int id) {

    }

    public TeltaDorWidget(Context context) {
        super(context);
    }

    public TeltaDorWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TeltaDorWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
