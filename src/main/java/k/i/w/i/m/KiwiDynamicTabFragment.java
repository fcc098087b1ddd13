package k.i.w.i.m;

import click.NormalClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cache.DataCache;
import app.chat.view.ChatViewUtils;
import app.image.BasePresenter;
import app.ui.adapter.TabFragmentAdapter;

import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseActivity;
import com.app.activity.BaseFragment;
import com.app.model.protocol.DynamicListP;
import com.app.model.protocol.bean.CustomBus;
import com.app.model.protocol.bean.TabMenu;
import com.app.util.MLog;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.app.util.AppBarStateChangeListener;

import app.topic.list.DynamicTabPresenter;
import app.topic.list.DynamicTabView;

import java.util.List;

import k.i.w.i.m.dynamiclist.KiwiDynamicFragment;
import k.i.w.i.m.dynamiclist.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.threadpool.ThreadManager;
import pritadex.PritaDexAdapter;

public class KiwiDynamicTabFragment
        extends BaseFragment
        implements DynamicTabView {
    public View backgroundView;
    public AppBarLayout appBarLayout;
    public SlidingTabLayout tabLayout;
    public TabFragmentAdapter pagerAdapter;
    public ViewPager viewPager;
    public ImageView createButton;
    public View unreadLayout;
    public AnsenTextView unreadCountView;
    public KiwiDynamicFragment allFragment;
    public KiwiDynamicFragment followFragment;
    public DynamicTabPresenter presenter;
    public List<TabMenu> tabMenus;
    public boolean hasHandledEmpty = false;
    public boolean createVisible = true;
    public int followTabIndex = - 1;
    public RecyclerView topicsRecyclerView;
    public PritaDexAdapter topicAdapter;

    @Override
    public void addViewAction() {
        super.addViewAction();
        setViewClickListener(this.createButton, this.clickListener);
        setViewClickListener(this.unreadLayout, this.clickListener);
        setViewClickListener(R.id.tv_topics_more, this.clickListener);

        this.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Entering the follow tab clears its notice flag, posts event 29 and records that
                // the user is inside the follow feed; any other page clears that record.
                if (position == followTabIndex) {
                    selectTabPosition(position);// 选中关注tab
                    presenter.getAppController().putStorage("show_follow_dynamic_notice", false);
                    EventBus.getDefault().post(29);
                    presenter.getAppController().putStorage("is_in_follow_dynamic", true);
                } else {
                    presenter.getAppController().putStorage("is_in_follow_dynamic", false);
                }
            }
        });


        this.appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // The header background is transparent unless the bar is fully collapsed;
                // intermediate states count as transparent.
                if (state == State.EXPANDED) {
                    backgroundView.setAlpha(0);
                } else if (state == State.COLLAPSED) {
                    backgroundView.setAlpha(1);
                } else {
                    backgroundView.setAlpha(0);
                }
            }
        });
    }

    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.iv_create_dynamic) {
                presenter.getRouter().openCreateDynamic();
            } else if (viewId == R.id.rl_dynamic_unread) {
                EventBus.getDefault().post(17);
                presenter.getRouter().openDynamicNotify();
            } else if (viewId == R.id.tv_topics_more) {
                presenter.getRouter().openTopicList();
            }
        }
    };

    @Override
    public void customBus(Object object) {
        if (object instanceof CustomBus) {
            CustomBus customBus = (CustomBus) object;
            // Every bus event is forwarded to the hosting activity first; events 31 and 32 then
            // slide the create button in or out, but only while it is meant to be visible.
            if (this.getActivity() != null) ((BaseActivity)this.getActivity()).customBus(customBus);

            if (customBus.getWhat() == 31 && createVisible) {
                ChatViewUtils.slideViewSimple(createButton, true);
            }

            if (customBus.getWhat() == 32 && createVisible) {
                ChatViewUtils.slideViewSimple(createButton, false);
            }
        }
    }

    @Override
    public BasePresenter getPresenter() {
        if (this.presenter == null) {
            this.presenter = new DynamicTabPresenter(this);
        }
        return this.presenter;
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_tab_dynamic_kiwi);
        setShowAd(false);
        super.onCreateContent(savedInstanceState);
        // Registration here is matched by unregister in onDestroy; leaving either out leaks the
        // fragment or drops events.
        EventBus.getDefault().register(this);
        backgroundView = findViewById(R.id.view_bg);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);
        tabLayout = (SlidingTabLayout) findViewById(R.id.stl_main_dynamic_top);
        viewPager = (ViewPager) findViewById(R.id.vp_container_main_dynamic);
        createButton = (ImageView) findViewById(R.id.iv_create_dynamic);
        unreadLayout = findViewById(R.id.rl_dynamic_unread);
        unreadCountView = (AnsenTextView) findViewById(R.id.tv_dynamic_unread_count);
        pagerAdapter = new TabFragmentAdapter(getChildFragmentManager());
        // A limit of 4 keeps up to four pages on each side alive, so tab fragments are not rebuilt
        // when swiping.
        viewPager.setOffscreenPageLimit(4);
        pagerAdapter.setupWith(viewPager, tabLayout);
        setNeedStatistical(false);

        // The stored count may be absent, so null and zero both leave the badge hidden.
        Integer showNotice = (Integer) presenter.getAppController().getObjectOption("show_dynamic_notice_count",false);
        if (showNotice != null && showNotice.intValue() > 0) {
            unreadCountView.setText(showNotice.toString());
            unreadCountView.setVisibility(View.VISIBLE);
        }

        initTopicsList();
    }

    public void initTopicsList() {
        this.topicsRecyclerView = (RecyclerView) findViewById(R.id.topics_recyclerview);
        topicsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        topicsRecyclerView.setAdapter(topicAdapter = new PritaDexAdapter(this.presenter));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(Integer i) {

        // Event 16 re-reads the stored unread count; event 17 hides the badge but keeps its space
        // (INVISIBLE, not GONE).
        if (i == 16) {
            // 修改未读数
            Integer showNotice = (Integer) presenter.getAppController().getObjectOption("show_dynamic_notice_count",false);
            if (showNotice != null && showNotice.intValue() > 0) {
                unreadCountView.setText(showNotice.toString());
                unreadCountView.setVisibility(View.VISIBLE);
            } else {
                unreadCountView.setVisibility(View.GONE);
            }
        } else if (i == 17) {
            unreadCountView.setVisibility(View.INVISIBLE);
        } else if (i == 28 && tabMenus != null) {
            // 当前在全部
            if (tabLayout.getCurrentTab() != followTabIndex && followTabIndex != - 1
                    && tabMenus.size() > followTabIndex && "/api/feeds/follow".equals(tabMenus.get(followTabIndex).getUrl())) {
                highlightFollowTab(followTabIndex);
            } else if (tabLayout.getCurrentTab() == followTabIndex && "/api/feeds/follow".equals(tabMenus.get(followTabIndex).getUrl())) {
                TabMenu tabMenu = tabMenus.get(followTabIndex);
                if (tabMenu != null && tabMenu.getFragment() != null) {
                    Fragment fragment = tabMenu.getFragment();
                    if (fragment instanceof KiwiDynamicFragment) {
                        if(fragment.isAdded()){
                            ((KiwiDynamicFragment) fragment).loadTabData();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onFirstLoad() {
        // The class name is set before the base call so the base class sees this value.
        this.className = "DynamicTabFragment";
        super.onFirstLoad();
        this.presenter.requestDynamicList();
        this.presenter.requestTabs();
    }

    @Override
    public void onFragmentVisibleChange(boolean z) {
        super.onFragmentVisibleChange(z);
        if (this.pagerAdapter != null) {
            // Visibility is passed on to every added child so each feed can react to being shown
            // or hidden.
            List<Fragment> fragments = this.pagerAdapter.getFragments();
            for (Fragment fragment : fragments) {
                if (fragment instanceof BaseFragment && fragment.isAdded()) {
                    ((BaseFragment) fragment).onFragmentVisibleChange(z);
                }
            }
        }
        // The dynamic list is requested every time the tab becomes visible, not only once.
        if (z) {
            presenter.requestDynamicList();
        }
    }

    public final void selectTabPosition(int position) {
        if (tabLayout.getTabCount() > position) {
            tabLayout.hideMsg(position);
            // The second argument, 9, is passed as it stands; the same call is used when
            // highlighting.
            tabLayout.jn16(position, 9);
        } else {
            MLog.e("tablog", "数组下标越界，slidingTabLayout.getTabCount()<position");
        }
    }

    @Override
    public void showList(DynamicListP dynamicListP) {
        if (null != dynamicListP) {
            DataCache.getInstance()
                    .put("dynamictab", dynamicListP);
            initTabs(dynamicListP.getTabs());// 动态栏目
        } else {
            // A null result builds the two default tabs only once, so repeated empty responses do
            // not add duplicate tabs.
            if (hasHandledEmpty) {
                return;
            }
            initTabs(null);// 动态栏目
            hasHandledEmpty = true;
        }
    }

    @Override
    public void reInitFragments(final List<TabMenu> tabMenus) {
        // 可能绑定的fragment没有add
        if (!isAdded()) {
            // Retries every 100 ms until the fragment is attached. It has no upper limit, so it
            // keeps retrying while the fragment stays detached.
            ThreadManager.getInstance().getExecutor().executeDelayed(new Runnable() {
                @Override
                public void run() {
                    reInitFragments(tabMenus);
                }
            }, 100L);
            return;
        }
        if (tabMenus == null || pagerAdapter == null || tabMenus.size() == 0) {
            return;
        }
        this.tabMenus = tabMenus;
        for (int i = 0; i < tabMenus.size(); i ++) {
            TabMenu tabMenu = tabMenus.get(i);
            // Reuses a fragment the adapter already holds for this menu, so reloading tabs keeps
            // existing pages.
            Fragment fragment = pagerAdapter.findFragment(tabMenu);
            if (fragment == null) {
                fragment = KiwiDynamicFragment.newInstanceForTab(tabMenu);
            }
            // followTabIndex comes from the URL. If no menu has the follow URL, the previous index
            // is kept.
            if ("/api/feeds/follow".equals(tabMenu.getUrl())) {
                followTabIndex = i;
            }
            tabMenu.setFragment(fragment);
        }
        pagerAdapter.setMenus(tabMenus);
        Boolean isNeedShow = (Boolean) this.presenter.getAppController().getObjectOption("show_follow_dynamic_notice",false);
        if (isNeedShow != null && isNeedShow) {
            highlightFollowTab(followTabIndex);
        }
    }

    public final void initTabs(List<TabMenu> menus) {
        // An empty or null menu list falls back to two fixed tabs, "全部" at index 0 and "关注" at
        // index 1.
        if (menus != null && menus.size() > 0) {
            reInitFragments(menus);
        } else {
            pagerAdapter.addTab(allFragment = KiwiDynamicFragment.newInstanceWithType("/api/feeds"), "全部");
            pagerAdapter.addTab(followFragment = KiwiDynamicFragment.newInstanceWithType("/api/feeds/follow"), "关注");
            followTabIndex = 1;// 关注动态
            pagerAdapter.bindTabs();
            Boolean isNeedShow = (Boolean) this.presenter.getAppController().getObjectOption("show_follow_dynamic_notice",false);
            if (isNeedShow != null && isNeedShow) {
                highlightFollowTab(followTabIndex);
            }
        }
    }

    public final void highlightFollowTab(int position) {// 高亮关注tab
        // Out-of-range positions, including -1, are logged and not applied.
        if (tabLayout.getTabCount() > position) {
            tabLayout.showMsg(position, 0);
            // Offsets the badge -12 horizontally and 0 vertically on the follow tab.
            tabLayout.setMsgMargin(position, - 12.0F, 0.0F);
            tabLayout.jn16(position, 9);
        } else {
            MLog.e("tablog", "数组下标越界，slidingTabLayout.getTabCount()<position");
        }
    }

    public void refreshCurrentFragment() {// 刷新当前分类
        if (tabLayout == null) {
            return;
        }
        // Without server menus, tab 0 is the all feed and any other tab is the follow feed. When
        // allFragment exists, tab 0 returns early even if it is not yet added.
        if (null == tabMenus) {
            if(tabLayout.getCurrentTab() == 0){
                if(null != allFragment) {
                    if(allFragment.isAdded()) {
                        allFragment.startRefresh();
                    }
                    return;
                }
            }
            if(null != followFragment && followFragment.isAdded()){
                followFragment.startRefresh();
            }
            return;
        }
        // A bad current index or a missing fragment throws here, and the empty catch swallows it
        // so the refresh is simply skipped.
        try {
            TabMenu menu = tabMenus.get(tabLayout.getCurrentTab());
            if ("/api/feeds".equals(menu.getUrl())) {
                KiwiDynamicFragment fragment = (KiwiDynamicFragment) menu.getFragment();
                if(fragment.isAdded()){
                    fragment.startRefresh();
                }
            } else {// 关注
                KiwiDynamicFragment fragment = (KiwiDynamicFragment) menu.getFragment();
                if(fragment.isAdded()) {
                    fragment.startRefresh();
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getCurrentFragmentIndex() {
        if (tabLayout != null) {
            return tabLayout.getCurrentTab();
        }
        // Returns 0 before the views exist, the same as the first tab.
        return 0;
    }

    public void setCreateButtonVisible(boolean visible) {
        createVisible = visible;
        // The flag is stored as well, so bus events 31 and 32 do not slide a hidden button back.
        setVisibility(createButton, createVisible);
    }

    /**
     * 隐藏/显示 话题区域的相关视图
     *
     * @param hide 为true时隐藏
     */
    @Override
    public void showEmptyState(boolean hide){
        if(hide){
            setVisibility(R.id.tv_topics_title,View.GONE);
            setVisibility(R.id.tv_topics_more, View.GONE);
            setVisibility(R.id.topics_recyclerview,View.GONE);
        }else{
            setVisibility(R.id.tv_topics_more, View.VISIBLE);
            setVisibility(R.id.tv_topics_title, View.VISIBLE);
            setVisibility(R.id.topics_recyclerview,View.VISIBLE);
            // Refreshes the adapter when the section is shown again, so stale topics are not
            // displayed.
            topicAdapter.notifyDataSetChanged();
        }
    }

}
