/*
 * Shows recommendations in a single-column list, where a ConcatAdapter places the newbie-task rows
 * above the RecommendAdapter rows. Loading starts with the presenter's banners. On first load, a
 * cached "yuanfen" user page is used only when banners are already present. Pull-to-refresh is
 * turned off here; load-more goes to the presenter. Each finished request is forwarded to the
 * parent fragment when that parent is a BaseFragment. For non-auth versions, the newbie task
 * header is filled on first load and again whenever showUserDetail receives a user.
 */
package k.i.w.i.m.recommend;

import app.recommend.RecommendPresenter;
import app.recommend.RecommendAdapter;
import app.recommend.RecommendView;
import app.recommend.RecommendUtil;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.chat.newbie.NoviceTaskViewAdapter;
import app.image.BasePresenter;
import app.analytics.ServiceFactory;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseFragment;
import com.app.activity.ScrollListenerFragment;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.TabMenu;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;
import com.app.views.WGridLayoutManager;

import java.util.List;

public class RecommendFragmentBear extends ScrollListenerFragment implements RecommendView {

    /**
     * Set once in onCreateContent, and only when the parent is a BaseFragment; otherwise it stays
     * null and requestDataFinish skips the forwarding.
     */
    public BaseFragment        parentFragment;
    public RecyclerView        recyclerView;//recycler控件
    public RecommendAdapter adapter;
    public TabMenu menu;
    public RecommendPresenter presenter;//数据处理
    /**
     * Created in onCreateContent; showNewbieTask uses it without a null check, so it must run
     * after that.
     */
    public NoviceTaskViewAdapter newbieTaskHelper;//新人任务帮助类

    public static RecommendFragmentBear newInstance(TabMenu menu) {
        RecommendFragmentBear fragment = new RecommendFragmentBear();
        fragment.setParams(menu);
        return fragment;
    }

    /**
     * 更新列表
     */
    public final void notifyAdapter() {
        if(adapter!=null&&recyclerView!=null){
            adapter.notifyDataSetChanged();
        }
    }


    //开始加载数据
    public void loadData() {
        // Used on first load and when an expired page becomes visible; loading starts from the
        // banners.
        showProgress();
        presenter.loadBanners();
    }

    @Override
    public void setNeedRefresh(boolean needRefresh, int position) {
        if(adapter!=null){
            adapter.refreshItem(needRefresh,position);
        }
    }

    //新人任务
    public final void showNewbieTask() {
        // presenter.getUser2() must return a user here, or this throws.
        newbieTaskHelper.setTaskInfo(presenter.getUser2().getNewbie_task_info(), false);
    }

    @Override
    public void showUser(User user) {
        if(user==null){
            return;
        }

        if(TextUtils.isEmpty(user.getClick_url())){
            return;
        }

        presenter.getRuntimeData().openUrl(user.getClick_url());
    }

    //监听
    @Override
    public void addViewAction() {
        super.addViewAction();
        // recyclerView must already have been created in onCreateContent.
        recyclerView.addOnScrollListener(onScrollListener);
    }

    //设置数据处理
    @Override
    public BasePresenter getPresenter() {
        if(presenter==null){
            presenter = new RecommendPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        if(parentFragment==null&&getParentFragment() instanceof BaseFragment){
            parentFragment = (BaseFragment) getParentFragment();
        }
        this.menu = getParams(TabMenu.class);
        setContentView(R.layout.fragment_recommend_kiwi);
        MLog.d("devtag", this.menu + "");

        super.onCreateContent(savedInstanceState);
        setShowAd(false);


        smartRefreshLayout = rootView.findViewById(R.id.refreshLayout);
        // Pull-to-refresh is disabled; loading more still reaches onLoadMore.
        smartRefreshLayout.setEnableRefresh(false);
        recyclerView = rootView.findViewById(R.id.recyclerview);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new WGridLayoutManager(getActivity(),1));
        newbieTaskHelper = new NoviceTaskViewAdapter();
        adapter = new RecommendAdapter(getActivity(),presenter);
        // The header adapter comes first, so newbie-task rows sit above the recommendations.
        ConcatAdapter wrapperAdapter = new ConcatAdapter(newbieTaskHelper, adapter);
        recyclerView.setAdapter(wrapperAdapter);//设置适配器
    }

    /**
     * 页面第一次加载的时候
     */
    @Override
    public void onFirstLoad() {
        className = "RecommendFragment";
        super.onFirstLoad();
        UserListP userListP = null;
        if(this.menu !=null) {
            presenter.setKeyword(menu.getUrl());
            if(menu.isIs_select()){
                userListP = (UserListP) ServiceFactory.userApi().getObjectOption("yuanfen",true);//获取缓存
            }
        }
        if(userListP!=null){
            MLog.e("recommend","userListP ");
            // Without banners, the cached page is ignored and a full loadData runs instead, so the
            // cache is used only once banners exist.
            if(presenter.getBanners()==null||presenter.getBanners().isEmpty()) {
                loadData();
            }else {
                presenter.onUserPage(userListP);
            }
        }else {
            MLog.e("recommend","onFirstLoad");
            loadData();//开始加载数据
        }
        // Runs on every first load, whichever loading path was taken.
        if (!presenter.isAuthVersion()) {
            showNewbieTask();
        }
    }

    @Override
    public void onFragmentVisibleChange(boolean isShow) {
        super.onFragmentVisibleChange(isShow);
        // Acts only when shown and expired. It scrolls to the top only if users are listed, then
        // reloads through loadData with progress shown.
        if(presenter!=null&&presenter.isExpired()&&isShow){
            if(recyclerView!=null&&adapter!=null){
                if(presenter.getUsers2().size()>0){
                    recyclerView.scrollToPosition(0);
                }
            }
            loadData();
        }
    }

    //加载更多
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadMore();
    }

    @Override
    public void requestDataFinish() {
        // The base class finishes first, then the parent is told to end its own refresh.
        super.requestDataFinish();
        if(parentFragment!=null){
            parentFragment.onFinishRefresh();
        }
    }

    @Override
    public void showUserDetail(User user) {
        if(user==null){
            return;
        }

        // Updates the task header from the given user, but only for non-auth versions and once the
        // helper exists.
        if (newbieTaskHelper != null && !presenter.isAuthVersion()) {
            newbieTaskHelper.setTaskInfo(user.getNewbie_task_info(), false);
        }
    }

    @Override
    public void showProgress2(boolean refreshing) {
        // tv_empty follows the refreshing flag. The last-page flag from the latest response goes
        // to requestDataFinish, which also notifies the parent.
        setVisibility(R.id.tv_empty, refreshing);
        requestDataFinish(presenter.getUserListResponse().isLastPaged());
        notifyAdapter();
    }

    @Override
    public void showTabMenus(List list) {
        RecommendUtil.bindUsers(this,list);
    }


}
