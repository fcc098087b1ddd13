/*
 * Hosts the live-stream tabs in a ViewPager linked to a sliding tab layout. onCreateContent wires
 * the pager and adapter, and onFirstLoad creates the presenter and asks it for tabs. The presenter
 * answers through showLiveRoom, which stores the page, keeps its tab menus and builds one list
 * fragment per menu. When no page arrives, it builds a single fallback tab instead, and does so
 * only once. The tabMenus field is shared by the page listener, refreshCurrentFragment and the
 * tab-selection methods, and its indices are the tab positions. The fragment also opens search and
 * the start-live dialog.
 */
package k.i.w.i.m.live.tab;

import helper.TabFragmentHelper;

import click.NormalClickListener;

import app.image.BasePresenter;
import app.analytics.ServiceFactory;
import app.liveroom.LiveRoomPresenter;
import app.liveroom.LiveRoomView;
import app.videocall.CallDialogManager;
import app.ui.adapter.TabFragmentAdapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.threadpool.ThreadManager;

import com.app.activity.BaseActivity;
import com.app.activity.BaseFragment;
import com.app.model.protocol.LiveRoomP;
import com.app.model.protocol.bean.CustomBus;
import com.app.model.protocol.bean.TabMenu;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.List;

import k.i.w.i.m.live.R;
import k.i.w.i.m.live.dialog.LivePrepareDialogKiwi;
import k.i.w.i.m.live.livelist.LiveListFragmentKiwi;

public class LiveTabsFragmentKiwi extends BaseFragment implements LiveRoomView {

    public RelativeLayout titleLayout;
    public SlidingTabLayout tabLayout;
    public TabFragmentAdapter tabAdapter;
    public ViewPager viewPager;
    /**
     * Set only from showLiveRoom. It stays null when just the fallback tab was built.
     */
    public List<TabMenu> tabMenus;

    public LiveListFragmentKiwi listFragment;
    public LiveRoomPresenter presenter;
    public LivePrepareDialogKiwi prepareDialog;
    /**
     * addTab appends, so this flag stops repeated null pages from stacking up fallback tabs.
     */
    public boolean fallbackShown = false;

    /**
     * A non-empty list builds one tab per menu. A null or empty list gives a single list fragment
     * under the fixed title.
     */
    public final void initTabs(List<TabMenu> mTabMenus) {
        if (null != mTabMenus && mTabMenus.size() > 0) {
            reInitFragments(mTabMenus);
        } else {
            listFragment = new LiveListFragmentKiwi();
            tabAdapter.addTab(listFragment, "直播");
            tabAdapter.bindTabs();
        }
    }

    @Override
    public void showLiveRoom(LiveRoomP livePage) {
        if (livePage != null) {
            // The page is stored under "room_tabs" before the tabs are built from it.
            ServiceFactory.userApi().putStorage("room_tabs", livePage);
            tabMenus = livePage.getTabs();
            initTabs(livePage.getTabs());
        } else if (!fallbackShown) {
            initTabs(null);
            fallbackShown = true;
        }
    }


    @Override
    public void addViewAction() {
        setViewClickListener(R.id.iv_search_live, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getRouter().openSearch();
            }
        });
        setViewClickListener(R.id.start_live, new NormalClickListener() {
                    @Override
                    public void onNormalClick(View v) {
                        // The tap is ignored while the call dialog manager reports it is busy. Any
                        // earlier prepare dialog is closed and replaced, so at most one is held.
                        if (CallDialogManager.getInstance().isBusyNow())
                            return;
                        if (prepareDialog != null) {
                            prepareDialog.close();
                            prepareDialog = null;
                        }
                        prepareDialog = new LivePrepareDialogKiwi(getContext());
                        prepareDialog.show();
                    }
                }
        );
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Switching to the "live_follow" page calls hideMsg on the tab layout for that position.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The position is used directly as an index into tabMenus, so it assumes the menus and
            // tabs line up one to one.
            if (TextUtils.equals(tabMenus.get(position).getCode(), "live_follow")) {
                tabLayout.hideMsg(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void customBus(Object object) {
        // Only CustomBus events are forwarded, to the host activity cast to BaseActivity.
        if (object instanceof CustomBus) {
            final CustomBus event = (CustomBus) object;
            if (getActivity() != null) {
                ((BaseActivity) getActivity()).customBus(event);
            }
        }
    }

    @Override
    public int getCurrentFragmentIndex() {
        // Returns 0 before the tab layout is bound.
        return tabLayout != null ? tabLayout.getCurrentTab() : 0;
    }
    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new LiveRoomPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // The content view is set before super.onCreateContent and before the findViewById calls
        // that depend on it.
        setContentView(R.layout.fragment_live_tabs_kiwi);
        super.onCreateContent(savedInstanceState);
        tabLayout = findViewById(R.id.live_sliding_tab_layout);
        titleLayout = findViewById(R.id.rl_title);
        viewPager = findViewById(R.id.live_viewpager);
        tabAdapter = new TabFragmentAdapter(getChildFragmentManager());
        // Keeps up to four pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(4);
        // The adapter is linked to both the pager and the tab layout, so adding menus later
        // updates both.
        tabAdapter.setupWith(viewPager, tabLayout);
        setNeedStatistical(false);
        TabFragmentHelper.getInstance().attach(getActivity(), titleLayout);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Drops the reference without closing the dialog.
        prepareDialog = null;
    }

    /**
     * In the fallback case, only a refresh of the single list fragment at tab 0 is finished. With
     * menus, only a "recommend" tab's fragment is finished. Any exception, such as a tab index
     * past the list or a fragment of another class, is swallowed and leaves nothing changed.
     */
    public void refreshCurrentFragment() {
        if (tabLayout == null) {
            return;
        }
        if (tabMenus == null) {
            if (tabLayout.getCurrentTab() == 0) {
                if (listFragment != null && listFragment.isAdded()) {
                    listFragment.finishRefresh();
                }
            }
        } else {
            try {
                TabMenu tabMenu = tabMenus
                        .get(tabLayout.getCurrentTab());
                if ("recommend".equals(tabMenu.getStyle())) {
                    LiveListFragmentKiwi fragment = (LiveListFragmentKiwi) tabMenu
                            .getFragment();
                    if (fragment.isAdded()) {
                        fragment.finishRefresh();
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onFirstLoad() {
        // className is set before super.onFirstLoad runs.
        className = "LiveTabsFragment";
        super.onFirstLoad();
        // Ensures the presenter exists before loadTabs uses it.
        getPresenter();
        presenter.loadTabs();
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (tabAdapter != null) {
            // Visibility is passed down only to children that are BaseFragments and currently
            // added.
            for (Fragment fragment : tabAdapter.getFragments()) {
                if (fragment instanceof BaseFragment && fragment.isAdded()) {
                    ((BaseFragment) fragment)
                            .onFragmentVisibleChange(isVisible);
                }
            }
        }
    }

    @Override
    public void reInitFragments(final List<TabMenu> menus) {
        // While the fragment is detached, the call retries every 200 ms with the same menus until
        // it is added.
        if (!isAdded()) {
            ThreadManager.getInstance().getExecutor().executeDelayed(new Runnable() {
                @Override
                public void run() {
                    reInitFragments(menus);
                }
            }, 200);
            return;
        }
        // A null or empty list, or a missing adapter, leaves the existing tabs untouched.
        if (menus == null || tabAdapter == null) {
            return;
        }
        if (menus.size() == 0) {
            return;
        }
        // A fragment the adapter already holds for a menu is reused, and otherwise a new one is
        // made. Each menu keeps its fragment, which refreshCurrentFragment later reads back.
        for (TabMenu c : menus) {
            Fragment f = tabAdapter.findFragment(c);
            if (f == null) {
                f = LiveListFragmentKiwi.newInstance(c);
            }
            c.setFragment(f);
        }
        tabAdapter.setMenus(menus);
        // selectRemindTab reads the tabMenus field, not menus. When called from showLiveRoom they
        // are the same list.
        selectRemindTab();
    }

    /**
     * 选择提醒tab
     */
    public void selectRemindTab() {
        // Only the first menu flagged for a reminder is selected, and later flags are ignored.
        if (null != tabMenus && !tabMenus.isEmpty()) {
            for (int i = 0; i < tabMenus.size(); i++) {
                if (tabMenus.get(i).isIs_remind()) {
                    selectTab(i);
                    break;
                }
            }
        }
    }

    /**
     * 选择关注tab
     */
    public void selectFollowTab() {
        // Selects the first tab whose code is "live_follow", if there is one.
        if (null != tabMenus && !tabMenus.isEmpty()) {
            for (int i = 0; i < tabMenus.size(); i++) {
                if (TextUtils.equals(tabMenus.get(i).getCode(), "live_follow")) {
                    selectTab(i);
                    break;
                }
            }
        }
    }

    public final void selectTab(int index) {
        // Reselecting the current tab is skipped. Otherwise three calls are made in order: showDot,
        // then setMsgMargin with -12 and 0, then jn16 with 9.
        if (index != tabLayout.getCurrentTab()) {
            tabLayout.showDot(index);
            tabLayout.setMsgMargin(index, -12, 0);
            tabLayout.jn16(index, 9);
        }
    }
}
