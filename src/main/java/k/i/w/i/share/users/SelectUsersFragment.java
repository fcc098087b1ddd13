/*
 * Lists users in a share-target picker, backed by a ChatView presenter that loads, pages and
 * submits users while this fragment only refreshes views. The list loads on first display, on
 * pull-to-refresh and paging, and again whenever visibility changes while the list is empty. The
 * confirm button works in two steps: the first press switches the presenter and adapter into
 * select mode, the second submits the chosen users, and exitSelectMode undoes the first step. The
 * tab and share parameters come in through the two-argument constructor and are handed to the
 * presenter when the content is created.
 */
package k.i.w.i.share.users;

import shareusers.ChatView;
import shareusers.ShareSelectView;
import shareusers.UserAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseFragment;
import com.app.model.protocol.bean.ShareParam;
import com.app.model.protocol.bean.TabMenu;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import k.i.w.i.share.select.R;
import k.i.w.i.share.select.ShareSelectActivity;

public class SelectUsersFragment extends BaseFragment implements ShareSelectView {

    public ChatView presenter;
    public RecyclerView recyclerView;
    public UserAdapter adapter;
    public TabMenu tabMenu;
    public boolean selectMode = false;
    public ShareParam shareParam;

    public SelectUsersFragment(){
    }

    /**
     * Arguments are held in fields, not a Bundle, so they are null if the system recreates the
     * fragment through the empty constructor.
     */
    public SelectUsersFragment(TabMenu tabMenu, ShareParam shareParam){
        this.tabMenu = tabMenu;
        this.shareParam = shareParam;
    }
    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        this.setContentView(R.layout.fragment_select_users);
        if(tabMenu != null) {
            // The tab's URL and share parameters must reach the presenter before any refresh, so
            // they are set here ahead of onFirstLoad.
            presenter.loadUrl(tabMenu.getUrl());
        }
        if(shareParam != null) {
            presenter.setShareParam(shareParam);
        }
        this.smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new UserAdapter(presenter);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        presenter.refreshUsers();
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Refreshes on any visibility change, shown or hidden, as long as no users have loaded
        // yet.
        if(presenter.getUsers() == null || presenter.getUsers().size() == 0){
            presenter.refreshUsers();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        presenter.loadMoreUsers();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        presenter.refreshUsers();
    }

    @Override
    public void submitSelectedUsers() {
        FragmentActivity activity = getActivity();
        if(activity instanceof ShareSelectActivity){
            ((ShareSelectActivity) activity).showSelectedCount(presenter.getSelectedCount());
        }
    }

    /**
     * Returns -1 outside select mode so callers can tell "not selecting" apart from "selecting,
     * none chosen" (0).
     */
    public int getSelectedCount(){
        if(selectMode){
            return presenter.getSelectedCount();
        }
        return -1;
    }

    /**
     * Creates the presenter lazily on first request and returns the same instance afterwards.
     */
    @Override
    public ChatView getPresenter() {
        if(presenter == null){
            presenter = new ChatView(this);
        }
        return presenter;
    }

    public void exitSelectMode(){
        if(selectMode){
            selectMode = !selectMode;
            presenter.setSelectMode(selectMode);
            // The adapter's flag must change together with the presenter's, and
            // notifyDataSetChanged redraws rows so selection controls appear or disappear.
            adapter.selectMode = selectMode;
            adapter.notifyDataSetChanged();
        }
    }

    public void onConfirmClick(){
        if(selectMode){
            // In select mode an empty selection shows a prompt toast and submits nothing.
            if(presenter.getSelectedCount() == 0){
                showToast("请选择分享用户");
                return;
            }
            presenter.submitUsers();
        }else {
            // Not yet in select mode, so this press only enters it.
            selectMode = !selectMode;
            presenter.setSelectMode(selectMode);
            adapter.selectMode = selectMode;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        if(smartRefreshLayout != null){
            // stop both the refresh and the load-more indicators
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void showUserList(boolean isEmpty) {
        // Stops both loading indicators first, so a result always ends a pending refresh or page
        // load.
        requestDataFinish();
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
        setVisibility(R.id.tv_empty, isEmpty);
    }

    @Override
    public void finishDelayed(){
        // Waits 200 ms before closing, on a Handler bound to the calling thread's looper;
        // finishActivity checks the fragment is still attached, since it may have been detached in
        // the meantime.
        new Handler().postDelayed(()-> finishActivity(), 200L);
    }

    private void finishActivity(){
        if(getActivity() != null){
            getActivity().finish();
        }
    }
}
