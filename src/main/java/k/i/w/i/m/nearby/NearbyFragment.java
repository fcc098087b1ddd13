/*
 * Implements a "nearby" user list tab as a fragment inside a parent fragment. It supports
 * load-more paging only, with pull-to-refresh disabled. On first load it uses a cached page when
 * its tab is selected and otherwise requests fresh data. The TabbedUserListPresenter owns the
 * data, reports back through the NearbyView callbacks, and is also the adapter's source. The
 * adapter plays audio, so pause, hide, destroy and refresh all stop or release it. Finished
 * requests are forwarded to the parent fragment, and a location-permission prompt can trigger a
 * fresh load.
 */
package k.i.w.i.m.nearby;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.image.BasePresenter;

import svga.SvgaCallback;

import permission.DeniedPermission;
import permission.PermissionCallback;
import permission.PermissionHelper;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ServiceFactory;

import app.nearby.list.NearbyAdapter;
import app.nearby.list.NearbyView;
import app.nearby.list.TabbedUserListPresenter;

import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseFragment;
import com.app.activity.ScrollListenerFragment;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.TabMenu;
import com.app.svga.SVGAImageView;
import com.app.util.MLog;
import com.app.util.SpaceItemDecoration;
import com.app.util.Util;
import com.app.views.WGridLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 附近界面页-视图层
 */
public class NearbyFragment extends ScrollListenerFragment implements NearbyView, OnRefreshLoadMoreListener {

    public TabbedUserListPresenter presenter;
    public NearbyAdapter adapter;
    public TabMenu tabMenu;
    public RecyclerView recyclerView;
    /**
     * Parent fragment that gets told when a request finishes, so it can end its own refresh state.
     */
    public BaseFragment homeFragment;

    public NearbyFragment() {

    }

    /**
     * The tab menu is stored as a fragment parameter and read back in onCreateContent.
     */
    public static NearbyFragment newInstance(TabMenu menu) {
        NearbyFragment nearbyFragment = new NearbyFragment();
        nearbyFragment.setParams(menu);
        return nearbyFragment;
    }

    /**
     * 创建视图
     */
    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // Captured only when the parent is a BaseFragment; otherwise it stays null and
        // requestDataFinish skips the notification.
        if (homeFragment == null && getParentFragment() instanceof BaseFragment) {
            homeFragment = (BaseFragment) getParentFragment();
        }

        tabMenu = getParams(TabMenu.class);

        // 加载碎片布局文件fragment_nearby.xml
        setContentView(R.layout.fragment_nearby);

        // The superclass runs after setContentView, which suggests it relies on the layout already
        // being set; moving this call earlier may break it.
        super.onCreateContent(savedInstanceState);

        // 设置是否显示广告
        setShowAd(false);

        smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        // Refresh is driven from code (first load, expiry, permission grant), and the gesture only
        // triggers loadMore.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(true);

        recyclerView = rootView.findViewById(R.id.recyclerview);
        // Item animations are disabled, so the full notifyDataSetChanged refreshes used here apply
        // without animation.
        recyclerView.setItemAnimator(null);
        // A single span, so the grid lays out as a one-column list.
        recyclerView.setLayoutManager(new WGridLayoutManager(getActivity(), 1));
        recyclerView.addItemDecoration(new SpaceItemDecoration(Util.dip2px(1.0F), 0, 0));
        // 附近页适配加载
        adapter = new NearbyAdapter(presenter);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.releaseAudio();
        }
    }

    @Override
    public void addViewAction() {
        findViewById(R.id.tv_start_location).setOnClickListener(clickListener);

        if (smartRefreshLayout != null) {
            smartRefreshLayout.setOnLoadMoreListener(this);
        }
        recyclerView.addOnScrollListener(onScrollListener);
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new TabbedUserListPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onFirstLoad() {
        // Set before super.onFirstLoad, which suggests the superclass reads it.
        className = "NearbyFragment";
        super.onFirstLoad();
        UserListP userListP = null;
        if (tabMenu != null) {
            // The tab's URL becomes the presenter's keyword, so every request for this tab is
            // filtered by it.
            presenter.setKeyword(tabMenu.getUrl());
            // Only a selected tab reads the cached page; otherwise the page stays null and
            // refreshData fetches from the network.
            if (tabMenu.isIs_select()) {
                //获取缓存
                userListP = (UserListP) ServiceFactory.userApi().getObjectOption("yuanfen", true);
            }
        }
        // 缓存存在就直接加载，否则刷新
        if (userListP != null) {
            MLog.e("near", "userListP ");
            presenter.applyUserListPage(userListP);
        } else {
            refreshData();
        }
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // An expired list is reloaded only when the tab becomes visible. It first scrolls to the
        // top if users are already shown, so the new first page is in view.
        if (presenter != null && presenter.isExpired() && isVisible) {
            if (recyclerView != null && adapter != null && presenter.getUsers().size() > 0) {
                recyclerView.scrollToPosition(0);
            }
            presenter.refresh();
        }
        // Any audio still playing is stopped when the tab is hidden.
        if (adapter != null && !isVisible) {
            if (adapter.isAudioPlaying()) {
                adapter.stopAudio();
            }
        }
    }

    /**
     * 请求数据
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadMore();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            adapter.stopAudio();
        }
    }

    public final void refreshList() {
        if (adapter != null && recyclerView != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setLoadingVisible(boolean shouldShow) {
        // Passes the last-page flag on so that load-more can stop once the presenter reports the
        // final page.
        requestDataFinish(presenter.getUserListPage().isLastPaged());
        setVisibility(R.id.ll_location_no_permission, View.GONE);
        // shouldShow drives the empty-state text. The no-permission panel is hidden whenever data
        // has been delivered.
        setVisibility(R.id.tv_empty, shouldShow);
        refreshList();
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        if (homeFragment != null) {
            homeFragment.onFinishRefresh();
        }
    }

    @Override
    public void showTabs(List<TabMenu> tabMenus) {
    }

    /**
     * Despite its name, this plays a one-shot animation on the row at position. It only works
     * while that row is laid out; for an offscreen row findViewByPosition returns null and nothing
     * happens.
     */
    @Override
    public void setRefreshing(boolean state, int position) {
        if (recyclerView != null) {
            View view = recyclerView.getLayoutManager().findViewByPosition(position);
            if (view != null) {
                final SVGAImageView svgaImageView = view.findViewById(R.id.svga_accost);
                final AnsenTextView containerView = view.findViewById(R.id.iv_svga_container);
                svgaImageView.setCallback(new SvgaCallback() {
                    @Override public void onFinished() {
                        // When the animation ends, the row's container is marked selected, and a
                        // row already selected is left unchanged.
                        if (!containerView.isSelected()) {
                            containerView.setSelected(true);
                        }

                    }

                    @Override public void onStep(int i, double v) {

                    }

                    @Override public void onRepeat() {

                    }

                    @Override public void onPause() {

                    }
                });
                svgaImageView.setLoops(1);
                svgaImageView.loadSource("svag_dynamic_accost.svga");
            }
        }
    }

    public void refreshData() {
        // Playing audio is released before reloading, since the rows it belongs to are about to be
        // replaced.
        if (adapter != null && adapter.isAudioPlaying()) {
            adapter.releaseAudio();
        }
        presenter.refresh();
    }

    //点击监听
    public View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.tv_start_location) {
                requestLocationPermission();
            }
        }
    };

    public final void requestLocationPermission() {
        // Only a grant has an effect: it hides the no-permission panel and reloads. The other
        // arguments are passed to requestFineLocationWithDelay unchanged.
        PermissionHelper.getHelper().requestFineLocationWithDelay(new PermissionCallback() {
            @Override
            public void onPermissionsGranted(int requestCode) {
                setVisibility(R.id.ll_location_no_permission, View.GONE);
                refreshData();
            }

            @Override public void onPermissionsDenied(int requestCode, List<DeniedPermission> deniedPermissions) {

            }

            @Override public void onForceDenied(int requestCode) {

            }
        }, false, 86400000L);
    }
}
