/*
 * Shows users in a one-column list fed by a NearbyUserPresenter, with load-more enabled and
 * pull-to-refresh turned off. On first load it applies a list page stored under an option key if
 * the menu is selected, or else shows progress and refreshes. Results come back through showEmpty,
 * and every finished request is also reported to an enclosing BaseFragment. Opening a user with a
 * dialog link stores a copy of the loaded page in RuntimeData before the link opens. The adapter's
 * audio is stopped on pause or hide and released on destroy, and onRingSent plays a one-pass SVGA
 * animation on the affected item.
 */
package k.i.w.i.m.night;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.image.BasePresenter;
import app.nearby.NearbyUserAdapter;
import app.nearby.NearbyUserPresenter;
import app.nearby.NearbyUserView;

import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseFragment;
import com.app.activity.ScrollListenerFragment;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.TabMenu;
import com.app.model.protocol.bean.User;
import com.app.svga.SVGAImageView;
import com.app.util.MLog;
import com.app.util.SpaceItemDecoration;
import com.app.util.Util;
import com.app.views.WGridLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.analytics.ServiceFactory;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import svga.SvgaCallback;

public class NightFragmentBear extends ScrollListenerFragment implements NearbyUserView, OnRefreshLoadMoreListener {
    public RecyclerView recyclerView;
    public NearbyUserAdapter adapter;
    public NearbyUserPresenter presenter;

    /**
     * Set in onCreateContent only when the enclosing fragment is a BaseFragment; otherwise it
     * stays null and requestDataFinish skips it.
     */
    public BaseFragment parentFragment;
    public TabMenu menu;


    public static NightFragmentBear newInstance(TabMenu menu) {
        NightFragmentBear nightFragment = new NightFragmentBear();
        // The menu stored here is read back with getParams(TabMenu.class) in onCreateContent.
        nightFragment.setParams(menu);
        return nightFragment;
    }

    @Override
    public void addViewAction() {
        // Only the load-more listener is set, since onCreateContent turns pull-to-refresh off.
        if (null != this.smartRefreshLayout) {
            this.smartRefreshLayout.setOnLoadMoreListener(this);
        }
        // onScrollListener comes from ScrollListenerFragment; super.addViewAction is not called
        // here.
        this.recyclerView.addOnScrollListener(this.onScrollListener);
    }

    /**
     * Shows progress and requests a refresh, then releases any audio that is still playing.
     */
    public void loadData() {
        showProgress();
        this.presenter.refresh();
        if (null != this.adapter && this.adapter.isAudioPlaying()) {
            this.adapter.releaseAudio();
        }
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        if (null != this.parentFragment) {
            this.parentFragment.onFinishRefresh();
        }
    }

    @Override
    public void onRingSent(final boolean success, final int index) {
        if (null == this.recyclerView) {
            return;
        }
        // findViewByPosition returns null for an item that is not laid out, and then no animation
        // plays. The success flag is not read.
        View view = this.recyclerView.getLayoutManager().findViewByPosition(index);
        if (view != null) {
            final SVGAImageView svgaImageView = view.findViewById(R.id.svga_accost);
            final AnsenTextView container = view.findViewById(R.id.iv_svga_container);
            svgaImageView.setCallback(new SvgaCallback() {
                @Override
                public void onStep(int currentFrame, double percentage) {
                }

                @Override
                public void onFinished() {
                    // When the animation ends, the container is switched to its selected state if
                    // it is not already selected.
                    if (!container.isSelected()) {
                        container.setSelected(true);
                    }
                }

                @Override
                public void onRepeat() {
                }

                @Override
                public void onPause() {
                }
            });
            // A single loop, so the animation plays once before onFinished runs.
            svgaImageView.setLoops(1);
            svgaImageView.loadSource("svag_dynamic_accost.svga");
        }
    }

    public final void refreshAdapter() {
        if (null != this.adapter && null != this.recyclerView) {
            this.adapter.notifyDataSetChanged();
        }
    }


    @Override
    public BasePresenter getPresenter() {
        if (null == this.presenter) {
            this.presenter = new NearbyUserPresenter(this);
        }
        return this.presenter;
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // The parent is looked up only while the field is still null.
        if (null == this.parentFragment && getParentFragment() instanceof BaseFragment) {
            this.parentFragment = (BaseFragment) getParentFragment();
        }
        this.menu = getParams(TabMenu.class);
        setContentView(R.layout.fragment_night);
        super.onCreateContent(savedInstanceState);
        setShowAd(false);
        smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        // Pull-to-refresh is off, so refreshes come only from loadData, onFragmentVisibleChange
        // and the presenter.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(true);
        this.recyclerView = rootView.findViewById(R.id.recyclerview);
        this.recyclerView.setItemAnimator(null);
        this.recyclerView.setLayoutManager(new WGridLayoutManager(getActivity(),1));
        // Items are spaced by 1dp, converted to pixels with Util.dip2px.
        recyclerView.addItemDecoration(new SpaceItemDecoration(Util.dip2px(1),0,0));
        this.adapter = new NearbyUserAdapter(this.presenter);
        this.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != this.adapter) {
            this.adapter.releaseAudio();
        }
    }

    @Override
    public void onFirstLoad() {
        this.className = "NightFragmentKiwi";
        super.onFirstLoad();
        UserListP userListP = null;

        if (null != this.menu) {
            this.presenter.setKeyword(this.menu.getUrl());
            if (this.menu.isIs_select()) {
                userListP = (UserListP) ServiceFactory.userApi().getObjectOption("yuanfen", true);
            }
        }
        // A stored page is applied with no progress shown and no network refresh.
        if (null != userListP) {
            MLog.e("night", "userListP ");
            this.presenter.applyUserList(userListP);
        } else {
            loadData();
        }
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Refreshes only when the data is expired and the fragment has just become visible,
        // scrolling to the top first if any users are loaded.
        if (null != this.presenter && this.presenter.isExpired() ) {
            if (isVisible) {
                if (!(this.recyclerView == null || this.adapter == null ||this.presenter.getUsers().size() <= 0)) {
                    this.recyclerView.scrollToPosition(0);
                }
                this.presenter.refresh();
            }
        }

        // Hiding the fragment stops playing audio whether or not the data has expired.
        if (this.adapter != null && !isVisible && this.adapter.isAudioPlaying()) {
            this.adapter.stopAudio();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        this.presenter.loadMore();
    }


    @Override
    public void onPause() {
        super.onPause();
        if (null != this.adapter) {
            this.adapter.stopAudio();
        }
    }

    @Override
    public void showTabs(List<TabMenu> menus) {

    }

    @Override
    public void openChat(int position) {
        // A null user or an empty click URL makes the tap do nothing.
        User user = this.presenter.getUser(position);
        if (null == user) {
            return;
        }
        if (!TextUtils.isEmpty(user.getClick_url())) {
            // Dialog links get the loaded list so the next screen can page through it
            if (user.getClick_url().startsWith("app://users/dialog")) {
                UserListP userListP = new UserListP();
                userListP.setCurrent_page(this.presenter.getUserPageData().getCurrent_page());
                userListP.setTotal_page(this.presenter.getUserPageData().getTotal_page());
                // A new list is filled so the stored page keeps its own list even if the
                // presenter's list changes later.
                List<User> list = new ArrayList<>();
                list.addAll(this.presenter.getUsers());
                userListP.setUsers(list);
                if (null == this.menu) {
                    // Used only when no menu was passed in.
                    userListP.setApiUrl("/api/user_search/video_category/1");
                } else {
                    userListP.setApiUrl(this.menu.getUrl());
                }
                userListP.setSelectIndex(position);
                this.presenter.getRuntimeData().putUserList(getClass().getSimpleName(), userListP);
                // The list is stored under the simple class name, and that name is written to
                // storage under user_list_key.
                this.presenter.getAppController().putStorage("user_list_key", getClass().getSimpleName());
            }
            this.presenter.getRuntimeData().openUrl(user.getClick_url());
        }
    }

    @Override
    public void showEmpty(boolean showEmpty) {
        // The empty view is set first, then the request is ended with the last-page flag, and then
        // the adapter is redrawn.
        setVisibility(R.id.tv_empty, showEmpty);
        requestDataFinish(this.presenter.getUserPageData().isLastPaged());
        refreshAdapter();
    }
}
