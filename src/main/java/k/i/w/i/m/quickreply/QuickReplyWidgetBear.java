/*
 * Lists quick replies with pull-to-refresh, backed by a QuickReplyPresenter that getPresenter
 * creates once and the QuickReplyAdapter shares. The list reloads in onAfterCreate, on
 * pull-to-refresh, when the record dialog completes and after a successful update. The commit
 * button opens RecordAudioReplyDialog unless the reply config carries a create tip, which is shown
 * as a toast instead. An action parameter of open_dialog opens the record dialog on the next
 * showEmptyState call. Edit and delete requests come back from the presenter through
 * showRemarkEditor and onReplyDeleted, whose dialogs call the presenter again on confirm.
 */
package k.i.w.i.m.quickreply;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import click.NormalClickListener;

import app.image.BasePresenter;

import quickreply.QuickReplyAdapter;
import quickreply.QuickReplyPresenter;
import quickreply.QuickReplyView;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseWidget;
import com.app.dialog.GeneralDialog;
import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.protocol.bean.QuickReply;
import com.app.util.SpaceItemDecoration;
import com.app.util.Util;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravatro.kiwi.dialog.EditRemarkDialog;
import com.bravatro.kiwi.dialog.RecordAudioReplyDialog;

public class QuickReplyWidgetBear extends BaseWidget implements QuickReplyView {

    public QuickReplyPresenter presenter;
    public RecyclerView recyclerView;
    public QuickReplyAdapter adapter;
    public EditRemarkDialog replyEditDialog;
    public String action;
    public RecordAudioReplyDialog recordDialog;

    public QuickReplyWidgetBear(Context context) {
        super(context);
    }

    public QuickReplyWidgetBear(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuickReplyWidgetBear(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            // Only tv_commit is handled. A non-empty create tip from the reply config blocks
            // recording and is shown instead.
            if (v.getId() == R.id.tv_commit){
                if (!TextUtils.isEmpty(presenter.getReplyConfig().getCreate_tip())){
                    showToast(presenter.getReplyConfig().getCreate_tip());
                }else {
                    showRecordDialog();
                }
            }
        }
    };

    /**
     * Builds the edit dialog only once and reuses it. Each call resets its input hint and length
     * limits from the reply config, along with the remark text and the reply being edited.
     */
    @Override
    public void showRemarkEditor(QuickReply quickReply) {
        if (replyEditDialog == null){
            replyEditDialog = new EditRemarkDialog(getActivity(), new EditRemarkDialog.OnRemarkConfirmListener()
            {
                @Override
                public void onConfirm(String text, ChatMsgDM msg, QuickReply quickReply)
                {
                    // This quickReply is the onConfirm argument, which shadows the outer
                    // parameter. The save therefore uses the reply the reused dialog reports, not
                    // the one from the call that first built the dialog.
                    presenter.saveReplyRemark(quickReply.getId(),text);
                }
            });
        }
        replyEditDialog.setupInput(presenter.getReplyConfig().getRemark_tip(), presenter.getReplyConfig().getMax_length(), presenter.getReplyConfig().getMin_length());
        replyEditDialog.setRemarkText(quickReply.getRemark());
        replyEditDialog.setQuickReply(quickReply);
        replyEditDialog.show();
    }

    /**
     * Asks for confirmation first. Only the confirm button deletes, passing both the list position
     * and the reply id to the presenter; cancel does nothing.
     */
    @Override
    public void onReplyDeleted(final int position, final int reply_id) {
        GeneralDialog generalDialog = new GeneralDialog(getContext(),"确定删除这条语音吗？", "", new GeneralDialog.ButtonListener() {
            @Override
            public void onNegative(String source) {

            }

            @Override
            public void onConfirm(String text, String source) {
                presenter.deleteReply(position,reply_id);
            }
        });
        generalDialog.setConfirmText("确定");
        generalDialog.setCancelText("取消");
        generalDialog.setCancelVisibility(View.VISIBLE);
        generalDialog.setConfirmColor(Color.parseColor("#000000"));
        generalDialog.show();
    }

    /**
     * Creates the record dialog only once and registers recordListener on it; later calls just
     * show the same dialog again.
     */
    public void showRecordDialog() {
        if (recordDialog == null) {
            recordDialog = new RecordAudioReplyDialog(getActivity());
            recordDialog.setDismissCallback(recordListener);
        }
        recordDialog.show();
    }

    /**
     * When a recording completes, the list is reloaded so the new reply appears.
     */
    public RecordAudioReplyDialog.DismissCallback recordListener  = new RecordAudioReplyDialog.DismissCallback() {
        @Override
        public void onComplete()
        {
            presenter.loadData();
        }
    };

    @Override
    public void addViewAction() {
        super.addViewAction();
        setViewOnClick(R.id.tv_commit,clickListener);
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new QuickReplyPresenter(this);
        }
        return presenter;
    }

    /**
     * Starts the load and then reads the action parameter, which showEmptyState compares with
     * open_dialog.
     */
    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        presenter.loadData();
        action = getParamStr();
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_quickreply_bear);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        // A single list with no paging: load-more is off, and only pull-to-refresh reloads.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setPrimaryColors(Color.parseColor("#F5F6F9"));
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new SpaceItemDecoration(Util.dip2px(1.0f), 0, 0));
        adapter = new QuickReplyAdapter(getActivity(), presenter);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Releases the adapter's player and stops any recording before the base teardown. The dialog
     * reference is dropped, so showRecordDialog would build a new one.
     */
    @Override
    public void onDestroy() {
        if (adapter != null){
            adapter.releasePlayer();
        }
        if (recordDialog != null){
            recordDialog.stopRecording();
            recordDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // After the base handling, reloads the replies from the presenter.
        super.onRefresh(refreshlayout);
        presenter.loadData();
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        //结束刷新
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onUpdateSuccess(String restring) {
        if (replyEditDialog != null){
            replyEditDialog.dismiss();
        }
        presenter.loadData();
        showToast(restring);
    }

    @Override
    public void showEmptyState(boolean empty) {
        setVisibility(R.id.tv_empty, empty);
        adapter.notifyDataSetChanged();
        if (TextUtils.isEmpty(presenter.getReplyConfig().getCreate_tip()) &&  TextUtils.equals("open_dialog", action)){
            showRecordDialog();
        }
        action = null;
    }
}
