/*
 * Bottom sheet listing PK opponents who can be invited, filled page by page by an InvitePresenter.
 * Each show reloads the first page, pull-to-refresh does the same, and pull-up loads the next
 * page. The presenter reports back through the InviteView methods, and setEmptyVisible then closes
 * the refresh and load-more spinners and redraws the list. Picking an entry is forwarded to
 * FightPickListener and closes the sheet, and an info message replaces the sheet with a confirm
 * dialog.
 */
package k.i.w.i.m.live.dialog.pk_invite;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import invite.InviteAdapter;
import invite.InvitePresenter;
import invite.InviteView;

import app.image.BasePresenter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.dialog.BaseDialog;
import com.app.dialog.ConfirmDialog;
import com.app.model.protocol.bean.LiveFight;
import com.app.views.WLinearLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import k.i.w.i.m.live.R;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class LivePKInviteDialog extends BaseDialog implements OnRefreshLoadMoreListener, InviteView {

    /**
     * Created on first use by getPresenter and reused after that. refresh, search and the paging
     * callbacks read this field directly.
     */
    private InvitePresenter presenter;
    private RecyclerView inviteList;
    private InviteAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private TextView emptyView;
    private FightPickListener listener;

    public interface FightPickListener{
        void onFightPicked(LiveFight fight);
    }

    public LivePKInviteDialog(Context context) {
        super(context, R.style.bottom_dialog);
        setContentView(R.layout.dialog_live_pk_invite);
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.dimAmount = 0f;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        // Unlike the confirm dialog, this sheet closes on back press and on outside taps.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        emptyView = findViewById(R.id.tv_empty);
        inviteList = findViewById(R.id.recyclerview);
        inviteList.setLayoutManager(new WLinearLayoutManager(context));
        adapter = new InviteAdapter(presenter);
        inviteList.setAdapter(adapter);
        // With no item animator, notifyDataSetChanged redraws the rows without change animations.
        inviteList.setItemAnimator(null);
        inviteList.setHasFixedSize(true);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        bindRootClick();
    }

    private void bindRootClick() {
        findViewById(R.id.rl_root).setOnClickListener(rootClickListener);
    }

    private View.OnClickListener rootClickListener = v -> {
        int vid = v.getId();
        // A tap on the root view closes the sheet.
        if (vid == R.id.rl_root) {
            dismiss();
        }
    };

    public void setListener(FightPickListener listener) {
        this.listener = listener;
    }


    @Override
    public void setEmptyVisible(boolean empty) {
        if (emptyView != null) {
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
        if (refreshLayout != null) {
            // Stops the pull-to-refresh spinner after both first-page and next-page results.
            refreshLayout.finishRefresh();
            // no further loading once the last page has arrived
            if (presenter.getPage().isLastPaged()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        // The list title is hidden while the list is empty.
        setViewVisibilityById(R.id.tv_pk_title, empty ? View.GONE : View.VISIBLE);
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    public void refresh() {
        // Starts again from page one, and both show and pull-to-refresh come through here.
        presenter.loadFirstPage();
    }

    @Override
    public synchronized void dismiss() {
        super.dismiss();
    }

    public void search(String key) {
        presenter.search(key);
    }

    @Override
    public BasePresenter getPresenter() {
        // Built on the first call with this dialog as its view, so later calls return the same
        // instance.
        if (presenter == null) {
            presenter = new InvitePresenter(this);
        }
        return presenter;
    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadNextPage();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refresh();
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        // Ends the refresh spinner after the base class has handled the finished request.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showInfoDialog(String msg) {
        // The sheet closes first, so the confirm dialog with the message and its acknowledge
        // button appears on its own.
        dismiss();
        ConfirmDialog dialog = new ConfirmDialog(getContext(), msg, false);
        dialog.setConfirmText("我知道了");
        dialog.show();

    }

    @Override
    public synchronized void show() {
        super.show();
        // Loading starts only after the window is shown, so every opening fetches the list again.
        refresh();
    }

    @Override
    public void onFightSelected(LiveFight fight) {
        // The pick is forwarded only when a listener is set, but the sheet closes either way.
        if(null != listener){
            listener.onFightPicked(fight);
        }
        dismiss();
    }
}
