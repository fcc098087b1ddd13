/*
 * Builds the family list screen: a title bar with back and search, a create button that can also
 * act on a loaded family, a rank icon, a banner carousel and a tabbed pager of
 * FamilyRecommendFragment pages. onAfterCreate asks the presenter for the tabs and banners, which
 * come back through showFamilyList and showBanners. Each onResume calls loadMyFamily, which is
 * answered by showFamily or showNoFamily. Those two set the create button's selected state, and
 * the click listener reads that state to choose its action. Pull-to-refresh reloads the family and
 * the current tab's fragment, and that fragment's change listener ends the refresh.
 */
package com.draviria.family.list;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import click.NormalClickListener;

import app.analytics.ServiceFactory;
import app.family2.FamilyActivityView;
import app.family2.FamilyChangeListener;
import app.family2.FamilyPresenter;
import app.image.BasePresenter;
import app.image.ImagePresenter;
import app.ui.adapter.TabFragmentAdapter;
import app.ui.adapter2.HomeBannerAdapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseWidget;
import com.app.dialog.SearchDialog;
import com.app.model.protocol.FamilyListP;
import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.TabMenu;
import com.flyco.tablayout.SlidingTabLayout;
import com.draviria.family.R;
import com.draviria.family.recommend.FamilyRecommendFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;

public class FamilyListPageWidget extends BaseWidget
        implements FamilyActivityView {
    public ViewPager viewPager;

    public SlidingTabLayout tabLayout;

    public AnsenTextView createFamilyButton;

    public HomeBannerAdapter bannerAdapter;

    public ImagePresenter model;

    public TabFragmentAdapter pagerAdapter;

    public Banner banner;

    public SearchDialog searchDialog;

    /**
     * The tab fragment picked by the most recent pull-to-refresh. It is reassigned on each
     * refresh.
     */
    public FamilyRecommendFragment currentFragment;

    public FamilyPresenter presenter;

    /**
     * A single handler for the back, search, create and rank views that branches on the view id.
     */
    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.view_top_left) {
                FamilyListPageWidget.this.finish();
            } else if (viewId == R.id.iv_search) {
                FamilyListPageWidget.this.showSearchDialog();
            } else if (viewId == R.id.tv_create_family) {
                // Selected state is set by showFamily. When selected, the button acts on the
                // loaded family; otherwise it asks the server whether a family may be created.
                if (FamilyListPageWidget.this.createFamilyButton.isSelected()) {
                    FamilyListPageWidget.this.presenter.getRouter().openGalnoRio(FamilyListPageWidget.this.presenter.getFamily());
                } else {
                    FamilyListPageWidget.this.presenter.checkCreateFamily();
                }
            } else if (viewId == R.id.icon_family_rank) {
                FamilyListPageWidget.this.presenter.getRouter().showFamilyRank();
            }
        }
    };

    /**
     * Attached to the current tab's fragment in onRefresh, so that the fragment's change callback
     * stops the pull-to-refresh spinner.
     */
    public FamilyChangeListener pageListener = new FamilyChangeListener() {
        @Override
        public void onChanged() {
            if (FamilyListPageWidget.this.smartRefreshLayout != null) {
                FamilyListPageWidget.this.smartRefreshLayout.finishRefresh();
            }
        }
    };

    public FamilyListPageWidget(Context activity) {
        super(activity);
    }

    public FamilyListPageWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FamilyListPageWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        setImageResource(R.id.iv_top_left, R.mipmap.icon_back_black);
        findViewById(R.id.iv_search).setOnClickListener(clickListener);
        findViewById(R.id.tv_create_family).setOnClickListener(clickListener);
        setText(R.id.txt_top_center, "家族");
        // Tabs and banners are requested only here. Their results arrive later in showFamilyList
        // and showBanners.
        this.presenter.loadFamilyList();
        this.presenter.loadBanners();
    }

    @Override
    public void addViewAction() {
        setViewOnClick(R.id.view_top_left, clickListener);
        setViewOnClick(R.id.view_top_right, clickListener);
        setViewOnClick(R.id.icon_family_rank, clickListener);
        smartRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public BasePresenter getPresenter() {
        // Both presenters are created lazily and only once. The image presenter is built with -1,
        // and only the family presenter is returned.
        if (this.presenter == null) {
            this.presenter = new FamilyPresenter(this);
        }
        if (this.model == null) {
            this.model = new ImagePresenter(-1);
        }
        return this.presenter;
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_family_list);
        tabLayout = findViewById(R.id.slidingTabLayout);
        createFamilyButton = findViewById(R.id.tv_create_family);
        viewPager = findViewById(R.id.viewpager);
        banner = findViewById(R.id.family_banner);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        // Only pull-to-refresh is enabled. Load-more stays off for this widget.
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches the family on every resume, so showFamily or showNoFamily sets the create
        // button's selected state again.
        this.presenter.loadMyFamily();
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        // After the base handling, also stops the pull-to-refresh spinner when the layout exists.
        if (this.smartRefreshLayout != null) {
            this.smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void showNoFamily() {
        // An unselected button makes a click call checkCreateFamily instead of acting on a loaded
        // family.
        this.createFamilyButton.setSelected(false, true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Does nothing until showFamilyList has built the pager adapter.
        if (this.pagerAdapter != null) {
            this.presenter.loadMyFamily();
            // Tab fragments created in showFamilyList are FamilyRecommendFragment instances. The
            // one at the current tab index gets pageListener, so its change ends this refresh, and
            // is then told to refresh its data.
            this.currentFragment = (FamilyRecommendFragment) this.pagerAdapter.getItem(this.tabLayout.getCurrentTab());
            if (this.currentFragment != null) {
                this.currentFragment.setListener(this.pageListener);
                this.currentFragment.refreshData();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (this.pagerAdapter != null) {
            // Skipped when showFamilyList never built the adapter.
            this.pagerAdapter.clearMenus();
        }
        super.onDestroy();
    }

    @Override
    public void showFamily(Family families) {
        // A null family leaves the button unchanged. Only a non-null one selects it, so clicks act
        // on the loaded family.
        if (families != null) {
            this.createFamilyButton.setSelected(true, true);
        }
    }

    @Override
    public void showBanners(List<com.app.model.protocol.bean.Banner> banners) {
        if (this.banner == null) {
            return;
        }
        // A null or empty list hides the carousel. For example, an empty list has size 0, which is
        // below 1, so the banner becomes GONE.
        if (banners == null || banners.size() < 1) {
            this.banner.setVisibility(GONE);
            return;
        }
        this.banner.setVisibility(VISIBLE);
        // Later calls only replace the data in the existing adapter. The setup below runs on the
        // first non-empty list.
        if (this.bannerAdapter != null) {
            this.bannerAdapter.setBanners(banners);
            return;
        }
        this.bannerAdapter = new HomeBannerAdapter(banners);
        this.banner.setAdapter(this.bannerAdapter);
        // Ties the banner to the activity lifecycle and adds a circle indicator. Banner clicks go
        // to openBanner with the item and its position.
        this.banner.addBannerLifecycleObserver(getActivity()).setIndicator(new CircleIndicator(getActivity()));
        this.bannerAdapter.setOnBannerListener((data, position) -> FamilyListPageWidget.this.openBanner(data, position));
    }

    @Override
    public void showFamilyList(FamilyListP familyList) {
        // The tabs are built only once, and only while an activity is attached. Once the adapter
        // exists, later calls return without changes.
        if (this.pagerAdapter == null && this.mActivity != null) {
            // Saves the received list in storage under the key family_list before the tabs are
            // built, even when the list is null.
            ServiceFactory.userApi().putStorage("family_list", familyList);
            this.pagerAdapter = new TabFragmentAdapter(this.mActivity.getSupportFragmentManager());
            this.pagerAdapter.setupWith(this.viewPager, this.tabLayout);
            if (familyList != null && familyList.getTabs() != null) {
                List<TabMenu> menus = familyList.getTabs();
                // Each tab reuses the fragment that findFragment returns for its menu, or else
                // gets a new FamilyRecommendFragment, and the fragment is stored on the menu.
                // menus is the same list as getTabs(), so setMenus receives the entries updated
                // here.
                for (TabMenu m : familyList.getTabs()) {
                    Fragment f = this.pagerAdapter.findFragment(m);
                    if (f == null) {
                        f = FamilyRecommendFragment.newInstance(m);
                    }
                    m.setFragment(f);
                }
                this.pagerAdapter.setMenus(menus);
            }
        }
    }

    @Override
    public void onCreateFamilyAllowed() {
        // Callback for a creation check that allows it. It opens the create-family screen through
        // the router.
        this.presenter.getRouter().openCreateFamily();
    }

    public final void showSearchDialog() {
        // One dialog is created on first use and then reused. Clearing does nothing, while a
        // search passes the text to searchFamily.
        if (this.searchDialog == null) {
            this.searchDialog = new SearchDialog(getContext(), new SearchDialog.SearchListener() {
                @Override
                public void onClear(String content) {
                }

                @Override
                public void onSearch(String content) {
                    FamilyListPageWidget.this.presenter.searchFamily(content);
                }
            });
        }
        this.searchDialog.show();
    }

    private void openBanner(com.app.model.protocol.bean.Banner item, int position) {
        // Opens the redirect URL only when the banner view exists, the item is non-null and its
        // URL is non-empty.
        if (!(this.banner == null || item == null || TextUtils.isEmpty(item.getRedirect_url()))) {
            this.presenter.getAppController().getRouter().openUrl(item.getRedirect_url());
        }
    }

}
