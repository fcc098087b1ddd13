/*
 * Shows a full-width, undimmed bottom dialog with a pull-to-refresh list of one room's applicants,
 * backed by ApplyUserPresenter and ApplyUserAdapter. Pulling down or calling showWithRoom reloads
 * page one, and pulling up asks the presenter for the next page. The presenter answers through the
 * ApplyView callbacks. onListUpdated ends the refresh and load-more states, sets the title count
 * and the empty text, and redraws the adapter; dismissApply and dismissOnError close the dialog.
 */
package lantaren.apply;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.dialog.BaseDialog;
import com.app.model.protocol.bean.FamilyLantaRenP;
import com.app.views.HtmlTextView;
import com.module.lantaren.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Bottom sheet listing pending applications for one room; it serves as the list's OnRefreshLoadMoreListener and as
 * the presenter's ApplyView.
 */
public class ApplyUserDialog extends BaseDialog implements OnRefreshLoadMoreListener, ApplyView {

    public View rootView;
    public TextView titleView;
    public TextView emptyView;
    public SmartRefreshLayout refreshLayout;
    public SwipeRecyclerView recyclerView;

    public ApplyUserPresenter presenter;
    public ApplyUserAdapter adapter;
    public HtmlTextView bottomTitle;

    /**
     * The window params pin the dialog to the screen bottom at full width and content height, with
     * no background dimming.
     */
    public ApplyUserDialog(Context context, FamilyLantaRenP room) {
        super(context, R.style.bottom_dialog);
        setContentView(R.layout.dialog_voice_room_apply_user);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.dimAmount = 0.0f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // The room is set before initViews, so the adapter built there reads the room through the
        // same presenter.
        presenter.setRoom(room);
        initViews();
    }

    public void reloadList() {
        presenter.loadFirstPage();
    }

    public void initViews() {

        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        rootView = findViewById(R.id.rl_root);
        titleView = findViewById(R.id.tv_title);
        emptyView = findViewById(R.id.tv_empty);
        bottomTitle = findViewById(R.id.tv_bottom_title);
        recyclerView = findViewById(R.id.recyclerview);
        // Item animation is off because onListUpdated redraws the whole list with
        // notifyDataSetChanged.
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ApplyUserAdapter(presenter);
        recyclerView.setAdapter(adapter);
        // A click that lands on the root layout itself closes the dialog; clicks handled by child
        // views do not reach this listener.
        rootView.setOnClickListener(rootClickListener);
    }

    public View.OnClickListener rootClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.rl_root) {
                ApplyUserDialog.this.dismiss();
            }
        }
    };

    @Override
    public ApplyUserPresenter getPresenter() {
        if (presenter == null) {
            presenter = new ApplyUserPresenter(this);
        }
        return presenter;
    }

    /**
     * Shows first, then swaps in the room and requests page one, so reopening for another room
     * replaces the old list once the first page arrives.
     */
    public synchronized void showWithRoom(FamilyLantaRenP room) {
        super.show();
        presenter.setRoom(room);
        reloadList();
    }

    @Override
    public void onListUpdated(boolean empty) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            // The last-page marker of the latest response decides whether pull-up loading is
            // stopped for good or stays available.
            if (presenter.getAuthListData().isLastPaged()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        bottomTitle.setHtmlText(presenter.getAuthListData().getDescribe());

        // For example, three applicants put (3) after the title and hide the empty text, while
        // zero applicants show the bare title and the empty text.
        if (presenter.getUserList().size() > 0) {
            titleView.setText("申请列表(" + presenter.getUserList().size() + ")");
            setViewVisibility(emptyView, View.GONE);
        } else {
            titleView.setText("申请列表");
            setViewVisibility(emptyView, View.VISIBLE);
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        reloadList();
    }

    /**
     * The presenter also calls this when loadMore finds no further page, so the spinner closes
     * even when no request is sent.
     */
    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        refreshLayout.finishRefresh();
    }

    @Override
    public void dismissApply() {
        dismiss();
    }

    @Override
    public void dismissOnError() {
        dismiss();
    }
}
