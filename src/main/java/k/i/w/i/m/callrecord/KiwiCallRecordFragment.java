/*
 * Fragment listing call records with paging and pull-to-refresh. The presenter, created lazily in
 * getPresenter, holds the records and the current user. onCreateContent builds the swipe list and
 * adapter, onFirstLoad requests page one, and refresh and load-more go back to the presenter,
 * which answers through onDataLoaded. A row click finds the other party of a record, then either
 * calls them again with the record's call type or opens their profile.
 */
package k.i.w.i.m.callrecord;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.image.BasePresenter;

import callrecord.CallRecordAdapter;
import callrecord.CallRecordPresenter;
import callrecord.CallRecordView;

import com.app.activity.BaseFragment;
import com.app.model.protocol.bean.CallRecord;
import com.app.model.protocol.bean.User;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class KiwiCallRecordFragment extends BaseFragment implements CallRecordView {
    public SwipeRecyclerView recyclerView;
    public CallRecordAdapter adapter;
    public CallRecordPresenter presenter;


    @Override
    public void onCallClick(int position) {
        CallRecord callRecord = presenter.getCallRecord(position);
        if (callRecord == null
                || callRecord.getSender() == null || callRecord.getReceiver() == null) {
            return;
        }
        User user;
        // The other party is whoever is not the current user: with current id 5, sender 5 and
        // receiver 9, user 9 is called; if neither id is 5, the sender is chosen.
        if (presenter.getCurrentUser().getId() == callRecord.getSender().getId()) {
            user = callRecord.getReceiver();
        } else {
            user = callRecord.getSender();
        }
        if (user == null) {
            return;
        }
        presenter.callUser(user, callRecord.getType());
    }

    @Override
    public void onAvatarClick(int position) {
        CallRecord callRecord = presenter.getCallRecord(position);
        if (callRecord == null
                || callRecord.getSender() == null || callRecord.getReceiver() == null) {
            return;
        }
        User user = callRecord.getSender();
        // Same rule as onCallClick: the sender is picked unless it is the current user, and the
        // profile page opens instead of a call.
        if (user.getId() == presenter.getCurrentUser().getId()) {
            user = callRecord.getReceiver();
        }
        presenter.getRouter().openUserDetail(user.getId());
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
    }

    @Override
    public BasePresenter getPresenter() {
        if (null == presenter) {
            presenter = new CallRecordPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_call_record_kiwi);
        super.onCreateContent(savedInstanceState);
        recyclerView = findViewById(R.id.recyclerview);
        smartRefreshLayout = findViewById(R.id.refreshLayout);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        adapter = new CallRecordAdapter(getContext(), presenter);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        // Makes sure the presenter exists before the first page is requested.
        getPresenter();
        presenter.loadFirstPage();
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
        requestDataFinish(presenter.getListData().isLastPaged());
        if (isEmpty) {
            setVisibility(R.id.tv_empty, true);
        } else {
            setVisibility(R.id.tv_empty, false);
        }
        // Guarded so a null adapter only skips the redraw; the refresh state and empty label are
        // still updated.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
