/*
 * Shows a pull-to-refresh list of fans so the user can pick a friend to share a ShareParam with.
 * onCreateContent inflates the layout and sets up the RecyclerView. onAfterCreate then gives the
 * presenter the share data, attaches an adapter built on that presenter and starts the first
 * refresh. Refresh and load-more gestures are forwarded to the presenter, which reports back
 * through showEmptyState and onInviteSuccess. The presenter field is only assigned in
 * getPresenter, so that must have run before onAfterCreate and the gesture callbacks.
 */
package k.i.w.i.selectfriends;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.image.BasePresenter;

import app.fans.FansAdapter;
import app.fans.FansPresenter;
import app.fans.FansView;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.ShareParam;

import k.i.w.i.fans.R;

public class SelectFriendListWidgetKiwi extends BaseWidget implements FansView {

    public RecyclerView friendList;
    public FansAdapter adapter;
    public FansPresenter presenter;

    public SelectFriendListWidgetKiwi(Context context) {
        super(context);
    }

    public SelectFriendListWidgetKiwi(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectFriendListWidgetKiwi(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
    }

    @Override
    public BasePresenter getPresenter() {
        // Created lazily once, so repeated calls return the same presenter that the adapter and
        // callbacks share.
        if (presenter == null){
            presenter = new FansPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // The widget's launch parameter is expected to be a ShareParam; any other type makes this
        // cast throw.
        ShareParam shareParam = (ShareParam) getParam();
        if (shareParam == null){
            finish();
        }
        //设置分享的数据
        presenter.setShareParam(shareParam);

        // The adapter reads from the presenter, so it renders the same list that refresh and
        // loadMore fill.
        friendList.setAdapter(adapter = new FansAdapter(presenter));
        presenter.refresh();
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_select_friend_list_kiwi);
        smartRefreshLayout = findViewById(R.id.refreshLayout);
        friendList = findViewById(R.id.recyclerview);
        friendList.setItemAnimator(null);
        friendList.setHasFixedSize(true);
        friendList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        presenter.loadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        presenter.refresh();
    }

    @Override
    public void showEmptyState(boolean isEmpty) {
        // Passes the presenter's last-page flag to the base class before the empty view is toggled
        // and the rows are redrawn.
        requestDataFinish(presenter.getListProtocol().isLastPaged());
        setVisibility(R.id.tv_empty, isEmpty);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onInviteSuccess() {
        // Closing waits 200 ms after a successful invite instead of finishing immediately.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 200);
    }

}
