/*
 * Shows a bottom-anchored dialog with no dimming that lists online users in a pull-to-refresh
 * list. The swipe list is filled by a ChatView adapter. The refresh layout passes refresh and
 * load-more gestures to the OnlineUserPresenter, which calls back into showEmptyState when data
 * arrives; that callback closes the refresh and load-more indicators and redraws the list. The
 * presenter is created lazily in getPresenter, and search gives it a keyword before asking for a
 * fresh load.
 */
package k.i.w.i.m.live.liveonlineuser;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.image.BasePresenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.dialog.BaseDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import k.i.w.i.m.live.R;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import onlineuser.ChatView;
import onlineuser.OnlineUserPresenter;
import onlineuser.OnlineUserView;

public class LiveOnlineUserDialogKiwi extends BaseDialog implements OnlineUserView, OnRefreshLoadMoreListener {

    public OnlineUserPresenter presenter;
    public SmartRefreshLayout refreshLayout;
    public SwipeRecyclerView recyclerView;
    public ChatView adapter;
    public View rootView;

    /**
     * Uses the bottom_dialog style, then stretches the window to full width and content height,
     * pins it to the bottom edge and drops the dim so the screen behind stays visible; views are
     * looked up only after the content view is set.
     */
    public LiveOnlineUserDialogKiwi(Context context) {
        super(context, R.style.bottom_dialog);
        this.setContentView(R.layout.dialog_live_online_user_kiwi);
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.dimAmount = 0f;//去背景遮罩
        params.width=WindowManager.LayoutParams.MATCH_PARENT;
        params.height =WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        initViews();
    }

    /**
     * The refresh layout reports both refresh and load-more to this dialog, and a tap on the root
     * container dismisses the dialog.
     */
    public void initViews() {
        refreshLayout = this.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        rootView = this.findViewById(R.id.rl_root);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives whatever the presenter field holds at the moment initViews runs.
        adapter = new ChatView(presenter);
        recyclerView.setAdapter(adapter);
        rootView.setOnClickListener(clickListener);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.rl_root) {
                dismiss();
            }
        }
    };

    @Override
    public void showEmptyState(boolean emptyState) {
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
            if (presenter.getResponse().isLastPaged()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A null or empty keyword is ignored. Otherwise the manager flag goes to the adapter, the
     * keyword goes to the presenter, and a refresh is requested.
     */
    public void search(String keyword, boolean isManager) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        adapter.setRefreshing(isManager);
        presenter.setKeyword(keyword);
        presenter.refreshData();
    }

    /**
     * Creates the presenter on the first call and returns the same instance afterwards.
     */
    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new OnlineUserPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadMoreData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.refreshData();
    }
}
