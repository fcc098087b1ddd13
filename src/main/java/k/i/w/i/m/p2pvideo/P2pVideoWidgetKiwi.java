/*
 * Builds a video page with a banner slider above a tab pager. onAfterCreate sizes the slider, then
 * asks the presenter for banners and the user list; showBanners fills the slider, and showUserList
 * caches the list and builds tabs from server TabMenus or from a default recommend and nearby
 * pair. Tabs are built at most once, since setupTabs returns as soon as tabAdapter exists. A
 * recommend fragment can request a one-time guide overlay that is added to the window's decor view
 * and removed when clicked. onDestroy releases the slider and destroys the tab menus.
 */
package k.i.w.i.m.p2pvideo;

import app.image.BasePresenter;

import app.analytics.ServiceFactory;

import app.ui.adapter.TabFragmentAdapter;

import app.video.category.VideoCategoryPresenter;
import app.video.category.VideoCategoryView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.activity.BaseWidget;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.Banner;
import com.app.model.protocol.bean.TabMenu;
import com.app.util.DisplayHelper;
import com.app.util.MLog;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.DiscoverySliderView;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.List;

import k.i.w.i.m.nearby.P2pNearbyFragmentKiwi;
import k.i.w.i.m.recommend.P2pRecommendFragmentKiwi;

import slider.BannerSliderView;

/**
 * P2P视频页：顶部横幅与推荐/附近标签页
 */
public class P2pVideoWidgetKiwi extends BaseWidget implements VideoCategoryView {

    public SlidingTabLayout slidingTabLayout;
    public TabFragmentAdapter tabAdapter;

    //顶部横幅
    public SliderLayout sliderLayout;

    //推荐页
    public P2pRecommendFragmentKiwi recommendFragment;
    /**
     * Holds the server menus given to bindTabFragments; onDestroy destroys each one and clears the
     * list.
     */
    public List<TabMenu> tabMenus;

    //用于屏幕导航层添加与移除
    public FrameLayout decorView;
    //主要布局内容
    public ViewPager viewPager;

    /**
     * Inflated by addGuideOverlay and added to decorView; bindGuideView and the click listener use
     * it afterwards.
     */
    public ViewGroup guideView;
    public ImageView callKnowImage;
    /**
     * Set only when a null user list forces the default tabs, so a repeated null result does not
     * call setupTabs again.
     */
    public boolean tabsLoaded = false;

    public VideoCategoryPresenter presenter;

    public P2pVideoWidgetKiwi(Context context) {
        super(context);
    }

    public P2pVideoWidgetKiwi(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public P2pVideoWidgetKiwi(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.p2pvideo_widget_kiwi);
        sliderLayout = findViewById(R.id.slider);
        slidingTabLayout = findViewById(R.id.slidingTabLayout);
        viewPager = findViewById(R.id.viewpager);
        // Keeps up to two pages on each side of the current one alive, so with two or three tabs
        // no tab fragment is torn down while swiping.
        viewPager.setOffscreenPageLimit(2);
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        ViewGroup.LayoutParams params = sliderLayout.getLayoutParams();
        // The slider spans the screen width minus 20dp and is 89dp tall; e.g. a 1080px-wide screen
        // at density 3 gives about 1020px by 267px.
        params.width = DisplayHelper.getWidthPixels() - DisplayHelper.dp2px(20);
        params.height = DisplayHelper.dp2px(89);
        sliderLayout.setLayoutParams(params);
        // Both requests are issued here; their results arrive through showBanners and
        // showUserList.
        presenter.loadBanners();
        presenter.loadUserList();
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new VideoCategoryPresenter(this);
        }
        return presenter;
    }

    /**
     * Dismisses only when the clicked view has one of the two guide ids. bindGuideView attaches
     * this listener to the inflated guide root, so that root must carry one of these ids for a
     * click to close it.
     */
    public View.OnClickListener guideClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.rl_video_goddess_guide || v.getId() == R.id.rl_video_call_guide) {
                guideView.setVisibility(View.GONE);
                removeGuideView();
            }
        }
    };

    /**
     * Detaches the overlay from the decor view that addGuideOverlay stored.
     */
    public void removeGuideView() {
        decorView.removeView(guideView);
    }

    //默认不拦截横幅点击
    public boolean shouldSkipBanner(BannerSliderView sliderView) {
        return false;
    }

    public BannerSliderView.BannerClickListener bannerClickListener = new BannerSliderView.BannerClickListener() {
        @Override
        public void onBannerClick(BannerSliderView slider) {
            // Banners whose redirect URL is empty do nothing when clicked.
            String url = slider.getRedirectUrl();
            if (!TextUtils.isEmpty(url)) {
                if (shouldSkipBanner(slider)) return;
                presenter.getAppController().getRouter().openUrl(url);
            }
        }
    };

    @Override
    public void showBanners(List<Banner> banners) {
        // sliderLayout is null after onDestroy, so a banner result arriving later is dropped.
        if (null == sliderLayout) return;
        // Old slides are removed first, so each call replaces the banners instead of appending to
        // them.
        sliderLayout.removeAllSliders();
        if (null != banners && banners.size() > 0) {
            sliderLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < banners.size(); i++) {
                // Each banner gets a slide with its image stretched by FIT_XY, its list index as
                // position and its redirect URL for the click handler.
                BannerSliderView sliderView = new DiscoverySliderView(getActivity());
                sliderView
                        .image(banners.get(i).getImage_url())
                        .setScaleType(ImageView.ScaleType.FIT_XY);
                sliderView.setOnBannerClickListener(bannerClickListener);
                //add your extra information
                sliderView.setPosition(i);
                sliderView.setRedirectUrl(banners.get(i).getRedirect_url());
                sliderLayout.addSlider(sliderView);
            }
        } else {
            sliderLayout.setVisibility(View.GONE);
        }

        // A single banner is shown still, with auto-cycling stopped and the indicator hidden; an
        // empty or null list has already hidden the slider above.
        if (null != banners && banners.size() == 1) {
            sliderLayout.stopAutoCycle();
            sliderLayout.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showUserList(final UserListP userListP) {
        if (userListP == null) {
            if (!tabsLoaded) {
                setupTabs(null);
                tabsLoaded = true;
            }
            return;
        }
        ServiceFactory.userApi().putStorage("p2pvideo", userListP);
        setupTabs(userListP.getTabs());
    }

    @Override
    public void onDestroy() {
        // The slider is released and its field set to null, which also makes any later showBanners
        // call return early.
        super.onDestroy();
        if (sliderLayout != null) {
            sliderLayout.oU4();
            sliderLayout = null;
        }
        if (tabMenus != null) {
            for (TabMenu tabMenu : tabMenus) {
                tabMenu.destroy();
            }
            tabMenus.clear();
        }
    }

    public void setupTabs(List<TabMenu> tabs) {
        // Guard that makes tab construction happen only once per widget.
        if (tabAdapter != null) return;
        tabAdapter = new TabFragmentAdapter(getActivity().getSupportFragmentManager());
        tabAdapter.setupWith(viewPager, slidingTabLayout);
        // With exactly one server tab the tab strip is hidden; with two or more it is shown.
        boolean hideTab = false;
        if (tabs != null && tabs.size() > 0) {
            bindTabFragments(tabs);
            if (tabs.size() == 1) {
                if (slidingTabLayout != null) {
                    slidingTabLayout.setVisibility(View.GONE);
                    hideTab = true;
                }
            }
            if (!hideTab) {
                if (slidingTabLayout != null) {
                    slidingTabLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {//默认显示
            // Default tabs: a recommend tab and a nearby tab titled from resources. This recommend
            // fragment is not given guideRequestListener, so only server-defined recommend tabs
            // can request the guide overlay.
            recommendFragment = new P2pRecommendFragmentKiwi();
            tabAdapter.addTab(recommendFragment, "推荐");
            tabAdapter.addTab(new P2pNearbyFragmentKiwi(), getString(R.string.nearby_person));
            tabAdapter.bindTabs();
        }
    }

    /**
     * Gives each menu with style "recommend" or "near" a fragment, reusing the one the adapter
     * already holds for that menu or creating a new one. Menus with any other style get no
     * fragment here, but the whole list is still handed to the adapter. Only a newly created
     * recommend fragment receives guideRequestListener, and recommendFragment points at the last
     * one created.
     */
    public void bindTabFragments(List<TabMenu> tabMenus) {
        if (tabMenus == null || tabAdapter == null || tabMenus.size() == 0) return;
        this.tabMenus = tabMenus;
        Fragment fragment;
        for (TabMenu tabMenu : tabMenus) {
            if ("recommend".equals(tabMenu.getStyle())) {
                fragment = tabAdapter.findFragment(tabMenu);
                if (fragment == null) {
                    recommendFragment = P2pRecommendFragmentKiwi.newInstance(tabMenu);
                    fragment = recommendFragment;
                    recommendFragment.setVideoListener(guideRequestListener);
                }
                tabMenu.setFragment(fragment);
            } else if ("near".equals(tabMenu.getStyle())) {
                fragment = tabAdapter.findFragment(tabMenu);
                if (fragment == null) {
                    fragment = P2pNearbyFragmentKiwi.newInstance(tabMenu);
                }
                tabMenu.setFragment(fragment);
            }
        }
        tabAdapter.setMenus(tabMenus);
    }

    public GuideRequestListener guideRequestListener = new GuideRequestListener() {
        @Override
        public void onGuideRequested() {
            // Shows the guide at most once, using the presenter's flag, and never when
            // getVideo_goddess_status() is 1. The flag is set before the overlay is added.
            if (!presenter.isGuideShown() && presenter.getUser2().getVideo_goddess_status() != 1) {
                presenter.setGuideShown(true);
                addGuideOverlay();
            }
        }
    };

    public interface GuideRequestListener {
        void onGuideRequested();
    }

    public final void addGuideOverlay() {
        // The window's decor view is cast to FrameLayout and kept in decorView so removeGuideView
        // can detach the overlay later.
        decorView = (FrameLayout) getActivity().getWindow().getDecorView();
        if (decorView != null) {
            // Users for whom isMan() is true get the call guide and everyone else gets the goddess
            // guide. The layout is inflated with no parent and then added on top of the whole
            // window.
            guideView = (ViewGroup) LayoutInflater.from(getContext()).inflate(presenter.getUser2().isMan() ? R.layout.layout_video_call_guide_kiwi : R.layout.layout_video_goddess_guide_kiwi, null);
            decorView.addView(guideView);
            bindGuideView();
        }
    }

    public final void bindGuideView() {
        if (presenter.getUser2().isMan()) {
            callKnowImage = guideView.findViewById(R.id.iv_video_call_know);
            RelativeLayout.LayoutParams imageLp = (RelativeLayout.LayoutParams) callKnowImage.getLayoutParams();
            //取屏幕宽度减去边距后的一半
            int width = (DisplayHelper.getWidthPixels() - DisplayHelper.dp2px(30)) / 2;
            MLog.d("jdoe","viewpager.getTop():" +viewPager.getTop());
            // The image's top margin is the pager's top plus the status bar height plus that
            // half-width minus 40dp; e.g. with the pager at 400px and a 72px status bar: 400 + 72
            // + 495 - 120 = 847px.
            imageLp.topMargin = viewPager.getTop() + DisplayHelper.getStatusBarHeight(getContext()) + width - DisplayHelper.dp2px(40);
            callKnowImage.setLayoutParams(imageLp);
        } else {
            ((RelativeLayout) guideView.findViewById(R.id.rl_video_goddess_guide)).setPadding(0, DisplayHelper.getStatusBarHeight(getContext()), 0, 0);
        }
        // For the goddess guide, the top padding above keeps its content below the status bar. The
        // click listener goes on the guide root itself, so guideClickListener receives that root
        // view.
        guideView.setOnClickListener(guideClickListener);
    }
}
