/*
 * Shows users from UserListModel in a two-column grid; pull-to-refresh and load-more go to the
 * presenter. On first load, a cached "yuanfen" object is used when the tab menu is marked
 * selected; otherwise a fresh load runs with progress shown. When the presenter reports back
 * through showProgress2, the fragment toggles the empty view, finishes the refresh state, redraws
 * the list and notifies the optional video guide listener. Tapping a user with a dialog URL leaves
 * a snapshot of the list in runtime data under this class's simple name. loadCachedUserList feeds
 * that snapshot back on resume and then removes it.
 */
package k.i.w.i.m.recommend;

import app.recommend.RecommendListView;
import app.recommend.UserListAdapter;
import app.recommend.UserListModel;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.analytics.ServiceFactory;
import app.image.BasePresenter;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseFragment;
import com.app.fragment.SimpleCoreFragment;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.TabMenu;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;
import com.app.views.WGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import k.i.w.i.m.p2pvideo.P2pVideoWidgetKiwi;

public class P2pRecommendFragmentKiwi extends BaseFragment implements RecommendListView {

    public UserListAdapter adapter;
    public RecyclerView    recyclerView;//recycler控件
    public TabMenu         menu;
    public UserListModel   presenter;//数据处理
    /**
     * Notified at the end of every showProgress2 call when set.
     */
    public P2pVideoWidgetKiwi.GuideRequestListener videoListener;

    public static P2pRecommendFragmentKiwi newInstance(TabMenu menu) {
        P2pRecommendFragmentKiwi fragment = new P2pRecommendFragmentKiwi();
        SimpleCoreFragment.setParams(fragment, menu);
        return fragment;
    }

    /**
     * 更新列表
     */
    public final void notifyAdapter() {
        // Does nothing before onCreateContent has created the list and adapter.
        if(adapter!=null&&recyclerView!=null){
            adapter.notifyDataSetChanged();
        }
    }

    //加载本地用户列表
    public final void loadCachedUserList() {
        // Uses the same class-simple-name key that onItemRefreshed writes. The snapshot is removed
        // once loaded, so a later resume does not apply it twice.
        if(presenter.getRuntimeData().isUrlHandled(getClass().getSimpleName())){
            UserListP userListP = presenter.getRuntimeData().getUserList(getClass().getSimpleName());
            if(userListP!=null){
                presenter.onUserListLoaded(userListP);
                presenter.getRuntimeData().removeUserList(getClass().getSimpleName());//删除本地用户列表
            }
        }
    }

    public void setVideoListener(P2pVideoWidgetKiwi.GuideRequestListener videoListener){
        this.videoListener = videoListener;
    }

    @Override
    public BasePresenter getPresenter() {
        if(presenter==null){
            presenter = new UserListModel(this);
        }
        return presenter;
    }

    //开始加载数据
    public void loadData() {
        showProgress();
        presenter.refresh();
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // May be null; onFirstLoad then sets no filter, and onItemRefreshed falls back to a fixed
        // API URL.
        this.menu = getParams(TabMenu.class);
        setContentView(k.i.w.i.m.p2pvideo.R.layout.fragment_p2p_recommend_kiwi);
        super.onCreateContent(savedInstanceState);
        setShowAd(false);

        smartRefreshLayout = rootView.findViewById(k.i.w.i.m.p2pvideo.R.id.refreshLayout);

        recyclerView = rootView.findViewById(k.i.w.i.m.p2pvideo.R.id.recyclerview);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new WGridLayoutManager(getContext(),2));
        // The adapter gets the presenter field as it is now, so getPresenter must have created it
        // before this point.
        adapter = new UserListAdapter(presenter);
        recyclerView.setAdapter(adapter);//设置适配器
    }

    /**
     * 页面第一次加载的时候
     */
    @Override
    public void onFirstLoad() {
        className = "P2pRecommendFragment";
        super.onFirstLoad();
        UserListP userListP = null;
        // The cache is read only when a menu exists and is marked selected. A null cache falls
        // back to loadData, and a non-UserListP object would fail the cast.
        if(this.menu !=null) {
            presenter.setFilter(menu.getUrl());//设置筛选条件
            if(menu.isIs_select()){
                userListP = (UserListP) ServiceFactory.userApi().getObjectOption("yuanfen",true);//获取缓存
            }
        }
        if(userListP!=null){
            MLog.e("recommend","userListP ");
            presenter.onUserListLoaded(userListP);//已经加载了
        }else {
            loadData();//开始加载数据
        }
    }

    @Override
    public void onFragmentVisibleChange(boolean isShow) {
        super.onFragmentVisibleChange(isShow);
        // Acts only when shown and expired. It scrolls to the top only if users are listed, then
        // refreshes without the progress indicator that loadData shows.
        if(presenter!=null&&presenter.isExpired()&&isShow){
            if(recyclerView!=null&&adapter!=null){
                if(presenter.getUsers3().size()>0){
                    recyclerView.scrollToPosition(0);
                }
            }
            presenter.refresh();
        }
    }

    //加载更多
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadMore();
    }

    //暂停
    @Override
    public void onPause() {
        super.onPause();
    }

    //刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadCachedUserList();
    }

    @Override
    public void onItemRefreshed(int position) {
        // Returns early if position has no user or the user's click URL is empty.
        User user = presenter.getUser3(position);
        if(user==null){
            return;
        }
        if(TextUtils.isEmpty(user.getClick_url())){
            return;
        }
        // For dialog URLs, the current users are copied into a new list along with the page
        // numbers, the API URL and the tapped index. For example, tapping position 5 on page 2 of
        // 4 stores current 2, total 4 and selectIndex 5. The key is also saved under
        // "user_list_key" so the snapshot can be found.
        if(user.getClick_url().startsWith("app://users/dialog")){
            UserListP userListP = new UserListP();
            userListP.setCurrent_page(presenter.getUserListResponse().getCurrent_page());
            userListP.setTotal_page(presenter.getUserListResponse().getTotal_page());
            List<User> sUserList = new ArrayList<>();
            sUserList.addAll(presenter.getUsers3());
            userListP.setUsers(sUserList);
            if(menu ==null){
                userListP.setApiUrl("/api/user_search/video_category/1");
            }else{
                userListP.setApiUrl(menu.getUrl());
            }
            userListP.setSelectIndex(position);
            presenter.getRuntimeData().putUserList(getClass().getSimpleName(),userListP);
            presenter.getAppController().putStorage("user_list_key",getClass().getSimpleName());//用户列表的关键字
        }
        presenter.getRuntimeData().openUrl(user.getClick_url());
    }

    @Override
    public void showProgress2(boolean refreshing) {
        // tv_empty follows the refreshing flag. The last-page flag from the latest response is
        // passed to requestDataFinish before the adapter redraws.
        setVisibility(k.i.w.i.m.p2pvideo.R.id.tv_empty, refreshing);
        requestDataFinish(presenter.getUserListResponse().isLastPaged());
        notifyAdapter();
        if(videoListener!=null){
            videoListener.onGuideRequested();
        }
    }
}
