/*
 * Runs a home screen tab with four areas: a paged grid of top menu entries with heart indicators,
 * a list of TV news items that auto-advances on countdown timers, a sliding tab ViewPager whose
 * child fragments are picked by each TabMenu's style, and a pull-to-refresh layout that reloads
 * the current child. Data comes from a TopMenuPresenter made in getPresenter, which calls back
 * through the TopMenuView methods (showUserList, refreshTabMenus, refreshTelevisions,
 * reInitFragments, showTipDialog, onTelriNexClosed). The base fragment calls onCreateContent,
 * onAfterCreate and addViewAction, which bind views, wire the news list and set listeners;
 * onFirstLoad starts the loads. EventBus Integer and CustomBus events clear the throw-ball id and
 * redraw the top menu grids, and the registration made in onCreateContent is undone in onDestroy.
 */
package k.i.w.i.m.yuanfen;

import click.NormalClickListener;

import permission.DeniedPermission;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.image.BasePresenter;
import app.image.ImagePresenter;
import app.analytics.ApiFacade;
import app.analytics.ServiceFactory;
import app.guide.anchor.GuideCenterAligner;
import app.ui.adapter.BaseViewHolder;
import app.ui.adapter.TabFragmentAdapter;
import app.videocall.CallDialogManager;
import app.yuanfen.topmenu.TopMenuGridAdapter;
import app.yuanfen.topmenu.TopMenuPagerAdapter;
import app.yuanfen.topmenu.TopMenuPresenter;
import app.yuanfen.topmenu.TopMenuView;
import live.tvnews.TvNewsAdapter;
import permission.PermissionCallback;
import permission.PermissionHelper;

import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseActivity;
import com.app.activity.BaseFragment;
import com.app.activity.CoreActivity;
import com.app.dialog.DialogUtils;
import com.app.dialog.GeneralDialog;
import com.app.model.CustomerCallback;
import com.app.model.protocol.ClientConfigP;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.CustomBus;
import com.app.model.protocol.bean.GuideProfileInfo;
import com.app.model.protocol.bean.NewbieTaskGuide;
import com.app.model.protocol.bean.TabMenu;
import com.app.model.protocol.bean.Televisions;
import com.app.svga.SVGAImageView;
import com.app.util.DisplayHelper;
import com.app.util.MLog;
import com.app.util.SPManager;
import app.statusbar2.StatusBarHelper;
import com.app.views.guideview.GuideBuilder;
import com.app.views.guideview.ShapeType;
import com.dorderix.view.SpanTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravatro.kiwi.dialog.BirthdayDialog;
import com.youth.banner.Banner;

import helper.TabFragmentHelper;

import app.threadpool.ThreadManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import filtrate.FiltrateDialog;

import java.util.List;

import k.i.w.i.m.nearby.NearbyFragment;
import k.i.w.i.m.night.NightFragmentBear;
import k.i.w.i.m.jaldevel.JaldeVelFragmentKiwi;
import k.i.w.i.m.recommend.RecommendFragmentBear;
import k.i.w.i.m.yuanfen.tvnews.TvScrollViewKiwi;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements TopMenuView so the presenter can push results back, and OnRefreshLoadMoreListener so
 * it can be the refresh layout's listener; addViewAction registers only the refresh side, and
 * load-more is switched off in onCreateContent.
 */
public class YuanFenTabFragmentBear extends BaseFragment implements TopMenuView, OnRefreshLoadMoreListener {

    public Toolbar toolbar;
    public View bgView;
    public ImageView topBgImage;
    public ImageView cakeImage;
    public LinearLayout topLayout;
    public LinearLayout topMenuLayout;
    public ImageView filtrateImage;
    public ConstraintLayout guideLinesLayout;
    public SpanTextView profileTitle;
    public TextView perfectText;
    public View containerLayout;
    public ViewPager viewPager;
    public SlidingTabLayout tabLayout;
    public RelativeLayout slidingTabContainer;
    public ImageView nightChatBg;
    public SVGAImageView nightChatSvga;
    public SVGAImageView redPacketGuide;
    public Banner banner;
    public AppBarLayout appBar;
    public ImagePresenter imageLoader;
    public SmartRefreshLayout refreshLayout;
    public ViewPager topMenuPager;

    /**
     * Built once by setTabMenus; while it is null, reInitFragments does nothing, and once it is
     * set, later setTabMenus calls return at once.
     */
    public TabFragmentAdapter pagerAdapter;
    public TopMenuPagerAdapter topMenuAdapter;


    /**
     * Created lazily in getPresenter and reused after that; almost every method here reads it, so
     * it must exist before any view callback runs.
     */
    public TopMenuPresenter presenter;
    /**
     * Direct references used by onRefresh when tabMenus is null; they are set by the default-tab
     * branch of setTabMenus or when reInitFragments creates a fragment of the matching style.
     */
    public RecommendFragmentBear recommendFragment;
    public NearbyFragment nearbyFragment;
    public JaldeVelFragmentKiwi jaldeVelFragment;

    /**
     * Set only by reInitFragments and only to a non-empty list; while it is null, onRefresh falls
     * back to the direct fragment fields above.
     */
    public List<TabMenu> tabMenus;
    /**
     * Index of the indicator drawn as selected; the topMenuPager page listener resets the old one
     * from it before marking the new page, and updateTopMenuIcons skips it.
     */
    public int currentTopMenuIndex = 0;
    /**
     * Position of the main ViewPager tab, updated in onPageSelected; the top menu page listener
     * reads it to choose the dark or light unselected heart.
     */
    public int selectedTabIndex = 0;
    /**
     * Makes a null user list install the default tabs at most once, however often
     * showUserList(null) arrives.
     */
    public boolean hasNullTabs = false;
    /**
     * Set by onRefresh and cleared by onFinishRefresh, so each pull-to-refresh is closed only once
     * even when several children report a finished refresh.
     */
    public boolean refreshEnabled = true;
    /**
     * The first refreshTelevisions call rebinds the adapter and scrolls to the top; later calls
     * only resume scrolling if the list has stopped.
     */
    public boolean firstShow = true;

    public TvScrollViewKiwi newsView = null;
    public TvScrollViewKiwi.SmoothScrollLayoutManager newsLayoutManager = null;
    public TvNewsAdapter newsAdapter = null;

    /**
     * Shows the cake icon only when the client config is present and flags a birthday; the guide
     * overlay then appears once, half a second later on the UI thread, unless the presenter
     * records it as already shown.
     */
    public final void initBirthdayEntry() {
        ClientConfigP p = presenter.getClientConfig();
        if (p == null) return;
        if (!p.isIs_birthday()) {
            return;
        }
        setVisibility(cakeImage, View.VISIBLE);
        if (presenter.isBirthdayShown()) {
            return;
        }
        cakeImage.postDelayed(() -> {
            showBirthdayGuide();
        }, 500);
    }

    /**
     * The activity can be gone by the time the delayed call runs, so the guide is skipped rather
     * than built on a null context.
     */
    private void showBirthdayGuide() {
        if (getCurrentActivity() == null) return;
        GuideBuilder guider = new GuideBuilder(getCurrentActivity());
        // Anchors the guide_birthday layout to the cake icon, centred through the iv_point view
        // inside that layout.
        guider.addLayoutForView(cakeImage, new GuideCenterAligner(R.layout.guide_birthday, R.id.iv_point));
        guider.setShape(ShapeType.NOLIGHT)
                .setOnDismissListener(this::onBirthdayGuideFinished).enableAutoNext();
        guider.show();
    }

    /**
     * Marking the guide shown stops initBirthdayEntry from scheduling it again; the Integer 55
     * posted here falls through this fragment's own Integer subscriber, which acts only on 20, 6
     * and 21.
     */
    private void onBirthdayGuideFinished() {
        presenter.markBirthdayShown();
        EventBus.getDefault().post(55);
    }

    /**
     * One click handler for several views, dispatched by view id; addViewAction binds it to the
     * red packet, throw-ball, cake and filter views, and the rl_top_menu branch opens the TabMenu
     * stored as the clicked view's tag.
     */
    public NormalClickListener topMenuClickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (v.getId() == R.id.rl_top_menu) {
                Object object = v.getTag();
                if (object instanceof TabMenu) {
                    openTabMenu((TabMenu) object);
                }
            } else if (v.getId() == R.id.svga_redpacket_guide) {
                // The time key has the user id appended, so each account on the device keeps its
                // own last-shown time for the red packet guide.
                SPManager.getInstance().putLong("last_show_redpacket_guide_time" + presenter.getUser2().getId(), System.currentTimeMillis());
                presenter.getRuntimeData().openUrl("url://m/tasks?refresh=1");
            } else if (v.getId() == R.id.iv_enter_throw_ball) {
                showThrowBallRules();
            } else if (v.getId() == R.id.cl_task_guide) {
                NewbieTaskGuide newbieTaskGuide = presenter.getUser2().getNewbie_task_guide();
                // Opens the newbie task link only when the user has a guide with a non-empty
                // client URL; otherwise the click does nothing.
                if (newbieTaskGuide != null && !TextUtils.isEmpty(newbieTaskGuide.getClient_url())) {
                    presenter.getAppController().getRouter().openUrl(newbieTaskGuide.getClient_url());
                }
            } else if (v.getId() == R.id.iv_filtrate) {
                FiltrateDialog filtrateDialog = new FiltrateDialog(getContext(), filtrateDialogCallback);
                filtrateDialog.show();
            } else if (v.getId() == R.id.iv_cake) {
                if (getContext() == null) return;
                BirthdayDialog dialog = new BirthdayDialog(getContext());
                dialog.show();
            }
        }
    };


    /**
     * Listener for dialogs made by showTipDialog; step is the eventType given there, so the same
     * callback serves the throw-ball close prompt and the video/audio switch prompts.
     */
    public GeneralDialog.ButtonListener dialogCallback = new GeneralDialog.ButtonListener() {
        @Override
        public void onConfirm(String step, String payload) {
            // Posting 6 reaches this fragment's own Integer subscriber, which clears the
            // throw-ball id and redraws the top menu grids.
            if (TextUtils.equals(step, "close_throw_ball")) {
                EventBus.getDefault().post(6);
            }
        }

        @Override
        public void onNegative(String step) {
            // The negative button carries the action: it stops the current throw ball, closes the
            // video or voice mode, or for any other step, such as "video" or "audio" from
            // requestSwitchMode, calls closeTelriNex with that step.
            if (TextUtils.equals(step, "close_throw_ball")) {
                presenter.stopThrowBall(presenter.getThrowBallId());
            } else if (TextUtils.equals(step, "close_video_speed")) {
                presenter.closeThrowBall("video");
            } else if (TextUtils.equals(step, "close_voice_speed")) {
                presenter.closeThrowBall("voice");
            } else {
                // Any step not listed above is treated as a speed dating mode and passed to
                // closeTelriNex.
                presenter.closeTelriNex(step);
            }
        }

        @Override
        public void onDismiss(String step) {
            if (TextUtils.equals(step, "close_throw_ball")) {
                EventBus.getDefault().post(6);
            }
        }
    };

    /**
     * Drives the TV news list: when an item becomes selected it loads its background and starts a
     * countdown that moves to the next item, and when an item is left its animation and countdown
     * are stopped.
     */
    public TvScrollViewKiwi.ScrollCallback newsCallback = new TvScrollViewKiwi.ScrollCallback() {
        @Override
        public void onItemSelected(RecyclerView parent, int position) {
            // Guards against positions outside the presenter's television list, which can shrink
            // between scroll events.
            if (position < 0 || position >= presenter.getTelevisions().size()) {
                return;
            }

            final Televisions news = presenter.getTelevision(position);
            View child = null;
            // Any exception from the layout manager is swallowed and treated like a missing child,
            // so the item is simply not animated.
            try {
                child = newsLayoutManager.findViewByPosition(position);
            } catch (Exception e) {

            }
            if (child == null) {
                return;
            }

            BaseViewHolder holder = (BaseViewHolder) newsView.getChildViewHolder(child);
            if (news == null) {
                return;
            }

            final AnsenTextView tv_go_tv = (AnsenTextView) holder.findView(R.id.tv_go_tv);
            final AnsenTextView tv_lock = (AnsenTextView) holder.findView(R.id.tv_lock);
            final View ll_lock = holder.findView(R.id.ll_lock);
            final SVGAImageView iv_news_svga = (SVGAImageView) holder.findView(R.id.iv_news_svga);
            showTelevisionBackground(iv_news_svga, news);

            // Each item view keeps its own running timer under the yuanfen_tv_counter tag;
            // cancelling the old one first means reselecting an item never leaves two timers that
            // would both call scrollToNext.
            CountDownTimer timer = (CountDownTimer) child.getTag(R.id.yuanfen_tv_counter);
            if (timer != null) {
                timer.cancel();
            }

            // For an item with getSeconds() of 5 the timer runs 5000 ms with 1000 ms ticks; the
            // first tick has just under 5000 ms left, so 4999 / 1000 + 1 shows 5, counting down to
            // 1 before onFinish.
            timer = new CountDownTimer(news.getSeconds() * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (tv_lock != null) {
                        tv_lock.setText(String.format("锁屏中%ds", (millisUntilFinished / 1000) + 1));
                    }
                }

                @Override
                public void onFinish() {
                    this.cancel();
                    // On the last item the list is marked stopped and the lock row is swapped for
                    // the go button if the lock is showing; on any earlier item the list scrolls
                    // on to the next one.
                    if (position == presenter.getTelevisions().size() - 1) {
                        newsView.setStoped(true);
                        if (ll_lock != null && tv_go_tv != null && ll_lock.getVisibility() == View.VISIBLE) {
                            ll_lock.setVisibility(View.INVISIBLE);
                            tv_go_tv.setVisibility(View.VISIBLE);
                        }
                    } else {
                        newsView.scrollToNext();
                    }
                }
            };
            timer.start();
            // The timer is stored after start so onPreviousItemSelected and the next
            // onItemSelected can find and cancel it.
            child.setTag(R.id.yuanfen_tv_counter, timer);
        }

        // Runs for the item being left: its SVGA background is stopped and cleared and its
        // countdown cancelled, so a hidden item cannot advance the list later.
        @Override
        public void onPreviousItemSelected(RecyclerView parent, int position) {
            if (position < 0 || position >= presenter.getTelevisions().size()) {
                return;
            }
            View child = newsLayoutManager.findViewByPosition(position);
            if (child == null) {
                return;
            }
            final SVGAImageView iv_news_svga = child.findViewById(R.id.iv_news_svga);
            if (iv_news_svga != null) {
                iv_news_svga.stopAnimation(true);
                iv_news_svga.setImageDrawable(null);
            }

            CountDownTimer timer = (CountDownTimer) child.getTag(R.id.yuanfen_tv_counter);
            if (timer != null) {
                timer.cancel();
            }
        }
    };

    /**
     * Forwards CustomBus objects to the host activity; the cast assumes the activity is a
     * BaseActivity, and other object types are ignored.
     */
    @Override
    public void customBus(Object object) {
        if (object instanceof CustomBus) {
            CustomBus customBus = (CustomBus) object;
            if (getActivity() != null) {
                ((BaseActivity) getActivity()).customBus(customBus);
            }
        }
    }

    /**
     * Loads the item's background animation only when it has a non-empty bg_url, and makes the
     * view visible only when the load callback reports a type other than -1; without a URL the
     * view is left as it was.
     */
    public void showTelevisionBackground(final SVGAImageView iv_news_svga, Televisions news) {
        if (iv_news_svga == null) {
            return;
        }

        if (news != null && !TextUtils.isEmpty(news.getBg_url())) {
            iv_news_svga.setImageDrawable(null);
            iv_news_svga.loadFromNetwork(news.getBg_url(), new CustomerCallback() {
                @Override
                public void customerCallback(int type) {
                    if (type != -1) {
                        iv_news_svga.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    public void setFiltrateSelected(boolean filtrateSelected) {
        if (filtrateImage != null) {
            filtrateImage.setSelected(filtrateSelected);
        }
    }

    /**
     * Whichever button of the filter dialog is used, the refresh layout auto-refreshes, which ends
     * in onRefresh reloading the current tab with the new filter.
     */
    public GeneralDialog.ButtonListener filtrateDialogCallback = (step, payload) -> finishRefreshLayout();


    /**
     * The layout is set before super.onCreateContent so the base class sees the content view; the
     * EventBus registration here is matched by the unregister in onDestroy.
     */
    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_nearby_tab_kiwi);
        super.onCreateContent(savedInstanceState);
        setShowAd(false);
        EventBus.getDefault().register(this);
        topLayout = findViewById(R.id.ll_top);
        topMenuLayout = findViewById(R.id.ll_incaditor);
        redPacketGuide = findViewById(R.id.svga_redpacket_guide);

        viewPager = findViewById(R.id.viewpager);
        // Keeps two pages on each side alive so switching among nearby tabs does not recreate
        // child fragments.
        viewPager.setOffscreenPageLimit(2);

        tabLayout = findViewById(R.id.slidingTabLayout);
        newsView = findViewById(R.id.tv_news_view);
        topMenuPager = findViewById(R.id.top_menu_viewpager);
        refreshLayout = findViewById(R.id.refreshLayout);
        // Only pull-to-refresh is used; load-more is left to the child fragments.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);

        filtrateImage = findViewById(R.id.iv_filtrate);

        banner = findViewById(R.id.banner);
        topBgImage = findViewById(R.id.iv_top_bg);
        nightChatBg = findViewById(R.id.night_chat_bg);
        nightChatSvga = findViewById(R.id.svga_night_chat_bg);
        slidingTabContainer = findViewById(R.id.rl_sliding_tab);

        bgView = findViewById(R.id.view_bg);
        cakeImage = findViewById(R.id.iv_cake);

        toolbar = findViewById(R.id.toolbar);
        guideLinesLayout = findViewById(R.id.cl_guide_lines);
        profileTitle = findViewById(R.id.tv_profile_title);
        perfectText = findViewById(R.id.tv_perfect);


        containerLayout = findViewById(R.id.ll_container);
        appBar = findViewById(R.id.app_bar);
        setNeedStatistical(false);
        // Starts in the selected filter state that non-night tabs use; onPageSelected toggles it
        // when the night tab is entered or left.
        setFiltrateSelected(true);
        initBirthdayEntry();
        // Hands the container view to the shared TabFragmentHelper together with the host
        // activity.
        TabFragmentHelper.getInstance().attach(activity, containerLayout);
    }

    /**
     * Wires the news list after the views exist; the adapter reads its items from the presenter,
     * and the scroll callback above drives the per-item timers.
     */
    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        newsView.setItemAnimator(null);
        newsLayoutManager = new TvScrollViewKiwi.SmoothScrollLayoutManager(getContext());
        newsView.setLayoutManager(newsLayoutManager);
        newsAdapter = new TvNewsAdapter(presenter);
        newsView.setNestedScrollingEnabled(false);
        newsView.setCallBack(newsCallback);
        newsView.setAdapter(newsAdapter);
        // Sets the initial filter visibility as for a non-night tab, so the icon shows for male
        // users and is hidden for others.
        updateFiltrateVisibility(false);
    }

    /**
     * The filter icon is shown only when the user is a man and the current tab is not treated as
     * night chat; onPageSelected passes true for every tab except the recommend fragment.
     */
    public final void updateFiltrateVisibility(boolean isNightChat) {
        if (presenter.getUser2().isMan() && !isNightChat) {
            setVisibility(R.id.iv_filtrate, View.VISIBLE);
        } else {
            setVisibility(R.id.iv_filtrate, View.GONE);
        }
    }

    /**
     * Destroys the banner and drops the reference, then unregisters from EventBus so no events
     * reach a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (banner != null) {
            banner.destroy();
            banner = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 20 marks the throw-ball entry in the top menu; 6 and 21 clear the current throw-ball id and
     * redraw the grids, the same as CustomBus events 6 and 21.
     */
    @Subscribe
    public void onEventMainThread(Integer eventCode) {
        if (eventCode == 20) {
            notifyTopMenuEvent("throw_ball");
        } else if (eventCode == 6 || eventCode == 21) {
            presenter.setThrowBallId(null);
            refreshTopMenuData();
        }
    }

    /**
     * Finishes the pull-to-refresh animation only if a refresh was started through onRefresh;
     * clearing the flag first makes repeated calls no-ops, and the finish runs later on the
     * layout's UI queue with no delay.
     */
    @Override
    public void onFinishRefresh() {
        super.onFinishRefresh();
        if (refreshLayout != null && refreshEnabled) {
            refreshEnabled = false;
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.finishRefresh(0);
                }
            });
        }
    }


    /**
     * Sets the statistics class name and starts the user list, tab menu and throw-ball loads;
     * their results come back through the TopMenuView callbacks.
     */
    @Override
    public void onFirstLoad() {
        className = "YuanFenTabFragment";
        presenter.loadUserList();
        presenter.loadTabMenus();
        presenter.checkThrowBall();
    }

    /**
     * When shown, refreshes the profile guide, turns on the presenter's static autoLoad flag,
     * loads TVs only if the presenter has no countdown running, and passes visibility on to every
     * added child BaseFragment; when hidden, only the flag is cleared and children are not told.
     */
    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            refreshPerfectProfileGuide();
            TopMenuPresenter.autoLoad = true;
            if (presenter.getCountDownTimer() == null) {
                presenter.loadTelevisions();
            }
            MLog.d("shizhe", "onFragmentVisibleChange " + isVisible);
            if (pagerAdapter != null) {
                List<Fragment> fragments = pagerAdapter.getFragments();
                for (Fragment fragment : fragments) {
                    if (fragment instanceof BaseFragment) {
                        BaseFragment baseFragment = (BaseFragment) fragment;
                        if (fragment.isAdded()) {
                            baseFragment.onFragmentVisibleChange(isVisible);
                        }
                    }
                }
            }
        } else {
            TopMenuPresenter.autoLoad = false;
            MLog.d("shizhe", "onFragmentVisibleChange " + isVisible);
        }
    }

    /**
     * Reloads only the current tab. Example: with tabMenus null and tab 0 showing while
     * recommendFragment exists, recommendFragment.loadData runs (if added) and the method returns;
     * on any other tab nearbyFragment is preferred over jaldeVelFragment.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshEnabled = true;
        if (this.tabMenus == null) {
            if (tabLayout.getCurrentTab() == 0) {
                if (recommendFragment != null) {
                    if (recommendFragment.isAdded()) {
                        recommendFragment.loadData();
                    }
                    return;
                }
            }

            if (nearbyFragment != null) {
                if (nearbyFragment.isAdded()) {
                    nearbyFragment.refreshData();
                }
            } else if (jaldeVelFragment != null) {
                if (jaldeVelFragment.isAdded()) {
                    jaldeVelFragment.requestData();
                }
            }
        } else {
            // With server menus, the current tab index selects the TabMenu and its style selects
            // the reload call; an index or cast failure is swallowed, and other styles such as
            // "arthury" get no reload here.
            try {
                TabMenu menu = tabMenus.get(tabLayout.getCurrentTab());
                if ("recommend".equals(menu.getStyle())) {
                    RecommendFragmentBear fragment = (RecommendFragmentBear) menu.getFragment();
                    if (fragment.isAdded()) {
                        fragment.loadData();
                    }
                } else if ("near".equals(menu.getStyle())) {
                    NearbyFragment fragment = (NearbyFragment) menu.getFragment();
                    if (fragment.isAdded()) {
                        fragment.refreshData();
                    }
                } else if ("night_chat".equals(menu.getStyle())) {
                    NightFragmentBear fragment = (NightFragmentBear) menu.getFragment();
                    if (fragment.isAdded()) {
                        fragment.loadData();
                    }
                }
            } catch (Exception e) {

            }
        }

    }

    /**
     * Shows the profile completion banner only when the user carries guide info; each of colour,
     * HTML title, button text and click URL is applied only when non-empty, so missing fields keep
     * the layout's defaults.
     */
    public final void refreshPerfectProfileGuide() {
        MLog.d("humian", "initManUserPerfect");
        final GuideProfileInfo guideProfileInfo = presenter.getUser2().getGuide_complete_profile_info_v1();

        if (guideProfileInfo == null) {
            MLog.d("humian", "guideProfileInfo == null");
            setVisibility(guideLinesLayout, View.GONE);
            return;
        } else {
            MLog.d("humian", "guideProfileInfo != null");
            setVisibility(guideLinesLayout, View.VISIBLE);

            if (!TextUtils.isEmpty(guideProfileInfo.getBg_color())) {
                guideLinesLayout.setBackgroundColor(Color.parseColor(guideProfileInfo.getBg_color()));
            }

            if (!TextUtils.isEmpty(guideProfileInfo.getTitle())) {
                profileTitle.setHtmlText(guideProfileInfo.getTitle());
            }

            if (!TextUtils.isEmpty(guideProfileInfo.getButton_content())) {
                perfectText.setText(guideProfileInfo.getButton_content());
            }

            if (!TextUtils.isEmpty(guideProfileInfo.getClick_url())) {
                // Clearing the guide info on the user makes the next refreshPerfectProfileGuide
                // hide the banner; the close event is reported before the click URL is opened.
                perfectText.setOnClickListener(new NormalClickListener() {
                    @Override
                    public void onNormalClick(View v) {
                        presenter.getUser2().setGuide_complete_profile_info_v1(null);
                        ApiFacade.getGiftApi().reportEvent("close_guide_complete_profile");
                        presenter.getAppController().getRouter().openUrl(guideProfileInfo.getClick_url());
                    }
                });
            }
        }
    }

    /**
     * Exposes the same refresh as refreshPerfectProfileGuide under another name.
     */
    public void refreshPerfectProfile() {
        refreshPerfectProfileGuide();
    }

    /**
     * Starts a refresh with autoRefresh, which calls onRefresh, rather than finishing one.
     */
    public void finishRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Builds the tab pager once. If the fragment is not yet added, the same list is retried on the
     * thread pool every 100 ms until it is; after that a non-null pagerAdapter makes all later
     * calls return.
     */
    public synchronized void setTabMenus(final List<TabMenu> tabs) {
        if (!isAdded()) {
            ThreadManager.getInstance().getExecutor().executeDelayed(new Runnable() {
                @Override
                public void run() {
                    setTabMenus(tabs);
                }
            }, 100);
            return;
        }

        if (pagerAdapter != null) {
            return;
        }

        pagerAdapter = new TabFragmentAdapter(getChildFragmentManager());
        pagerAdapter.setupWith(viewPager, tabLayout);
        // The page listener restyles the whole header per tab: the night fragment gets light
        // indicators, transparent tab backgrounds, a purple backdrop, the night SVGA and dark
        // unselected hearts; any other tab restores white backgrounds, the pink-orange gradient
        // and light hearts.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectedTabIndex = position;
                // The position indexes the adapter's fragment list directly, so the tab order and
                // the fragment order must match.
                Fragment fragment = pagerAdapter.getFragments().get(position);
                // Only the recommend fragment counts as non-night for filter visibility; every
                // other tab hides the filter.
                if (fragment instanceof RecommendFragmentBear) {
                    updateFiltrateVisibility(false);
                } else {
                    updateFiltrateVisibility(true);
                }
                if (fragment instanceof NightFragmentBear) {
                    applyTabColorsInternal(
                            Color.parseColor("#f7f7f7"),
                            Color.parseColor("#f7f7f7"),
                            Color.parseColor("#f7f7f7"),
                            Color.parseColor("#FFFFFF"),
                            Color.parseColor("#FFFFFF"),
                            getResources().getColor(R.color.picture_color_transparent),
                            getResources().getColor(R.color.picture_color_transparent));
                    setVisibility(nightChatBg, View.VISIBLE);
                    setVisibility(nightChatSvga, View.VISIBLE);
                    setFiltrateSelected(false);
                    bgView.setBackgroundColor(Color.parseColor("#811B5D"));
                    if (nightChatSvga != null) {
                        nightChatSvga.loadSource("yuanfen_night_chat_bg.svga");
                    }
                    updateTopMenuIcons(R.mipmap.icon_yuanfen_topmenu_unselect_heart_dark);

                } else {
                    nightChatBg.setVisibility(View.GONE);
                    bgView.setBackgroundColor(Color.parseColor("#ffffff"));
                    if (nightChatSvga != null) {
                        nightChatSvga.stopAnimation(true);
                        nightChatSvga.setImageDrawable(null);
                        setVisibility(nightChatSvga, View.GONE);
                        setFiltrateSelected(true);
                    }
                    applyTabColorsInternal(
                            Color.parseColor("#FFBD8A"),
                            Color.parseColor("#FF6DDC"),
                            Color.parseColor("#FF5A7E"),
                            Color.parseColor("#333333"),
                            Color.parseColor("#999999"),
                            Color.parseColor("#FFFFFF"),
                            Color.parseColor("#FFFFFF")
                    );
                    updateTopMenuIcons(R.mipmap.icon_yuanfen_topmenu_unselect_heart);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A non-empty server list goes through reInitFragments, which needs pagerAdapter, so it
        // must run after the adapter is made; an empty or null list falls back to two fixed tabs,
        // recommend and nearby.
        if (tabs != null && tabs.size() > 0) {
            reInitFragments(tabs);
        } else {
            pagerAdapter.addTab(recommendFragment = new RecommendFragmentBear(), "推荐");
            pagerAdapter.addTab(nearbyFragment = new NearbyFragment(), getString(R.string.nearby_person));
            pagerAdapter.bindTabs();
        }
    }

    /**
     * Treats the pager's child view at the page index as that page's grid and redraws it;
     * out-of-range positions and non-grid children are ignored.
     */
    public final void notifyTopMenuAdapter(final int position) {
        if (topMenuPager == null) {
            return;
        }
        if (position < 0 || position >= topMenuPager.getChildCount()) {
            return;
        }
        View child = topMenuPager.getChildAt(position);
        if (child instanceof RecyclerView) {
            RecyclerView.Adapter adapter = ((RecyclerView) child).getAdapter();
            if (adapter instanceof TopMenuGridAdapter) {
                ((TopMenuGridAdapter) adapter).notifyDataSetChanged();
            }
        }
    }

    public final void refreshTopMenuData() {
        refreshCurrentTopMenuData();
    }

    // 刷新顶部tab菜单
    public final void refreshCurrentTopMenuData() {
        if (topMenuPager == null) {
            return;
        }
        for (int i = 0; i < topMenuPager.getChildCount(); i++) {
            View child = topMenuPager.getChildAt(i);
            if (child instanceof RecyclerView) {
                RecyclerView.Adapter adapter = ((RecyclerView) child).getAdapter();
                if (adapter instanceof TopMenuGridAdapter) {
                    TopMenuGridAdapter gridAdapter = (TopMenuGridAdapter) adapter;

                    if (topMenuPager.getCurrentItem() == i) {
                        gridAdapter.clearTabType();
                    } else {
                        gridAdapter.setTabType("");
                    }
                }
            }
        }
    }

    /**
     * Passes an event type such as "throw_ball" to every grid: the visible page's adapter gets
     * updateTabType and the others get setTabType.
     */
    public final void notifyTopMenuEvent(final String eventType) {
        if (topMenuPager == null) {
            return;
        }
        for (int i = 0; i < topMenuPager.getChildCount(); i++) {
            View child = topMenuPager.getChildAt(i);
            if (child instanceof RecyclerView) {
                RecyclerView.Adapter adapter = ((RecyclerView) child).getAdapter();
                if (adapter instanceof TopMenuGridAdapter) {
                    TopMenuGridAdapter gridAdapter = (TopMenuGridAdapter) adapter;
                    if (topMenuPager.getCurrentItem() == i) {
                        gridAdapter.updateTabType(eventType);
                    } else {
                        gridAdapter.setTabType(eventType);
                    }
                }
            }
        }
    }

    /**
     * Creates the presenter only once, but makes a new ImagePresenter on every call.
     */
    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new TopMenuPresenter(this);
        }
        imageLoader = new ImagePresenter(-1);
        return presenter;
    }

    /**
     * Binds the shared click handler, the refresh listener and an app bar listener that fades the
     * status bar backdrop and resizes the profile guide strip as the header collapses.
     */
    @Override
    public void addViewAction() {
        setViewClickListener(R.id.svga_redpacket_guide, topMenuClickListener);
        refreshLayout.setOnRefreshListener(this);
        setViewClickListener(R.id.iv_enter_throw_ball, topMenuClickListener);
        setViewClickListener(R.id.iv_cake, topMenuClickListener);
        setViewClickListener(R.id.iv_filtrate, topMenuClickListener);

        // The guide strip is 0 dp when expanded and 50 dp when collapsed; in between its height is
        // |offset| * 50 / totalScrollRange in integer dp, e.g. offset -120 with range 240 gives 25
        // dp.
        appBar.addOnOffsetChangedListener(new AppBarStateListener() {
            public ViewGroup.LayoutParams layoutParams;

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int i) {
                if (state == State.EXPANDED) {
                    bgView.setAlpha(0);
                    if (guideLinesLayout != null) {
                        this.layoutParams = guideLinesLayout.getLayoutParams();
                        this.layoutParams.height = DisplayHelper.dp2px(0);
                        guideLinesLayout.setLayoutParams(this.layoutParams);
                    }
                } else if (state == State.COLLAPSED) {
                    bgView.setAlpha(1);
                    if (guideLinesLayout != null) {
                        this.layoutParams = guideLinesLayout.getLayoutParams();
                        this.layoutParams.height = DisplayHelper.dp2px(50);
                        guideLinesLayout.setLayoutParams(this.layoutParams);
                    }
                } else {
                    bgView.setAlpha(0);
                    if (guideLinesLayout != null) {
                        this.layoutParams = guideLinesLayout.getLayoutParams();
                        this.layoutParams.height = DisplayHelper.dp2px(Math.abs(i) * 50 / appBarLayout.getTotalScrollRange());
                        guideLinesLayout.setLayoutParams(this.layoutParams);
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the dots: the first is drawn selected, each is 7.5 by 6 dp, and every dot after the
     * first has a 9 dp left margin; refreshTabMenus passes topMenuLayout as layout, so the cleared
     * and refilled container are the same view.
     */
    public final void initTopMenuIndicators(Context context, LinearLayout layout, int size, int selectedResId, int unSelectedResId) {
        topMenuLayout.removeAllViews();
        topMenuLayout.setOrientation(LinearLayout.HORIZONTAL);
        topMenuLayout.setGravity(Gravity.CENTER);
        for (int i = 0; i < size; i++) {
            View indicator = new View(context);
            if (i == 0) {
                indicator.setBackgroundResource(selectedResId);
            } else {
                indicator.setBackgroundResource(unSelectedResId);
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayHelper.dp2px(7.5f), DisplayHelper.dp2px(6));
            if (i != 0) {
                params.leftMargin = DisplayHelper.dp2px(9);
            }
            layout.addView(indicator, params);
        }
    }

    /**
     * Rebuilds the top menu pager from the presenter's menus, keeps three pages on each side, and
     * draws one indicator per page from presenter.getPageCount(4); nothing happens while the
     * presenter has no menus.
     */
    @Override
    public void refreshTabMenus() {
        if (presenter.getTabMenus() == null) {
            return;
        }
        topMenuAdapter = new TopMenuPagerAdapter(presenter);
        topMenuPager.setOffscreenPageLimit(3);
        topMenuPager.setAdapter(topMenuAdapter);
        initTopMenuIndicators(getCurrentActivity(), topMenuLayout,
                presenter.getPageCount(4),
                R.mipmap.icon_yuanfen_topmenu_select_heart,
                R.mipmap.icon_yuanfen_topmenu_unselect_heart);

        // On page change the previous indicator is reset to the dark heart when the current main
        // tab is the night fragment and to the light heart otherwise, then the new page's
        // indicator is marked and stored as currentTopMenuIndex.
        topMenuPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                notifyTopMenuAdapter(position);
                if (pagerAdapter.getFragments().get(selectedTabIndex) instanceof NightFragmentBear) {
                    topMenuLayout.getChildAt(currentTopMenuIndex).setBackgroundResource(R.mipmap.icon_yuanfen_topmenu_unselect_heart_dark);
                } else {
                    topMenuLayout.getChildAt(currentTopMenuIndex).setBackgroundResource(R.mipmap.icon_yuanfen_topmenu_unselect_heart);
                }
                topMenuLayout.getChildAt(position).setBackgroundResource(R.mipmap.icon_yuanfen_topmenu_select_heart);
                currentTopMenuIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The cast needs topLayout to sit inside a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topLayout.getLayoutParams();


        // With a home background URL the top layout gets a 20.5 dp bottom margin and the image is
        // loaded; without one the image is hidden and the margin is 10 dp.
        if (presenter.getClientConfig() != null && !TextUtils.isEmpty(presenter.getClientConfig().getHome_bg_url())) {
            layoutParams.setMargins(0, 0, 0, DisplayHelper.dp2px(20.5f));
            setVisibility(topBgImage, View.VISIBLE);
            imageLoader.displayImageAsync(presenter.getClientConfig().getHome_bg_url(), topBgImage);
        } else {
            setVisibility(topBgImage, View.GONE);
            layoutParams.setMargins(0, 0, 0, DisplayHelper.dp2px(10));
        }

        topLayout.setLayoutParams(layoutParams);

    }


    /**
     * p0 to p2 are the indicator gradient colours, p3 and p4 the selected and unselected text
     * colours, p5 the tab strip background and p6 the container background.
     */
    public final void applyTabColorsInternal(int p0, int p1, int p2, int p3, int p4, int p5, int p6) {
        tabLayout.setIndicatorColors(p0, p1, p2);
        tabLayout.setTextSelectColor(p3);
        tabLayout.setTextUnselectColor(p4);
        tabLayout.setBackgroundColor(p5);
        slidingTabContainer.setBackgroundColor(p6);
    }

    /**
     * Applies the given resource to every indicator except the one at currentTopMenuIndex;
     * onPageSelected passes the dark or light unselected heart so the selected dot keeps its look.
     */
    public final void updateTopMenuIcons(int selectedIconRes) {
        for (int i = 0; i < topMenuLayout.getChildCount(); i++) {
            if (currentTopMenuIndex != i) {
                topMenuLayout.getChildAt(i).setBackgroundResource(selectedIconRes);
            }
        }
    }

    /**
     * Called when the presenter has television data; the first call rebinds and scrolls to the
     * top, and later calls resume scrolling only if the last item stopped the list.
     */
    @Override
    public void refreshTelevisions() {
        setVisibility(newsView, View.VISIBLE);
        if (firstShow) {
            newsAdapter.notifyDataSetChanged();
            newsView.scrollToTop();
            firstShow = false;
        } else {
            if (newsView.isStoped()) {
                newsView.scrollToNext();
            }
        }
    }

    /**
     * Assigns a fragment to each menu by style, reusing one the adapter already holds for that
     * menu and making a new one only when none is found; recommend, near and arthury fragments are
     * also kept in the direct fields, and menus of other styles get no fragment before the list is
     * given to the adapter.
     */
    @Override
    public void reInitFragments(List<TabMenu> tabs) {
        if (tabs == null || pagerAdapter == null) {
            return;
        }

        if (tabs.size() == 0) {
            return;
        }
        this.tabMenus = tabs;

        for (TabMenu menu : tabs) {
            if ("night_chat".equals(menu.getStyle())) {
                Fragment fragment = pagerAdapter.findFragment(menu);
                if (fragment == null) {
                    fragment = NightFragmentBear.newInstance(menu);
                }
                menu.setFragment(fragment);
            } else if ("recommend".equals(menu.getStyle())) {
                Fragment fragment = pagerAdapter.findFragment(menu);
                if (fragment == null) {
                    fragment = recommendFragment = RecommendFragmentBear.newInstance(menu);
                }
                menu.setFragment(fragment);
            } else if ("near".equals(menu.getStyle())) {

                Fragment fragment = pagerAdapter.findFragment(menu);
                if (fragment == null) {
                    fragment = nearbyFragment = NearbyFragment.newInstance(menu);
                }
                menu.setFragment(fragment);
            } else if ("arthury".equals(menu.getStyle())) {
                Fragment fragment = pagerAdapter.findFragment(menu);
                if (fragment == null) {
                    fragment = jaldeVelFragment = JaldeVelFragmentKiwi.newInstance(menu);
                }
                menu.setFragment(fragment);
            }
        }
        pagerAdapter.setMenus(tabs);
    }

    /**
     * Builds a prompt whose step is eventType and whose buttons go to dialogCallback; nothing is
     * shown without a current activity.
     */
    @Override
    public void showTipDialog(final String eventType, String text) {
        CoreActivity atct = getCurrentActivity();
        if (atct == null) {
            return;
        }
        GeneralDialog dialog = new GeneralDialog(atct, text, eventType, dialogCallback);
        dialog.setConfirmText("取消");
        dialog.setConfirmColor(getResources().getColor(R.color.other_color));
        dialog.setCancelText("确定");
        dialog.setCancelColor(getResources().getColor(R.color.confirm_button_color));
        dialog.setCancelVisibility(View.VISIBLE);
        dialog.show();
    }

    /**
     * Starts a mode only for "video" or "audio", but redraws the top menu grids for any event
     * type.
     */
    public final void handleSelection(String eventType) {
        if (TextUtils.equals(eventType, "video") || TextUtils.equals(eventType, "audio")) {
            presenter.startTelriNex(eventType);
        }
        refreshTopMenuData();
    }

    /**
     * Does nothing during a busy call. If this user already acknowledged the rules, or there is no
     * rule text, the throw-ball status is loaded directly; otherwise the rules dialog is shown,
     * and confirming stores a per-user flag so it is skipped next time.
     */
    public final void showThrowBallRules() {
        if (CallDialogManager.getInstance().isBusyNow()) {
            return;
        }
        if (SPManager.getInstance().getBoolean(presenter.getUser2().getId() + "throw_ball_notice", false)
                || TextUtils.isEmpty(presenter.getDescribe())) {
            presenter.loadThrowBallStatus();
        } else {
            GeneralDialog dialog = new GeneralDialog(getContext(), "玩法说明", presenter.getDescribe(), "我知道了", "", new GeneralDialog.ButtonListener() {
                @Override
                public void onNegative(String extraData) {

                }

                @Override
                public void onConfirm(String extraData, String extraData2) {
                    SPManager.getInstance().putBoolean(presenter.getUser2().getId() + "throw_ball_notice", true);
                }

                @Override
                public void onDismiss(String extraData) {
                    DialogUtils.showSuccess(this, extraData);
                }
            });
            dialog.setContentGravity(Gravity.LEFT);
            dialog.show();
        }
    }

    /**
     * Asks for audio and camera permission with request code 1 and acts only when granted.
     * Example: a running "audio" mode with target "video" shows the stop-voice prompt with step
     * "video"; with no running mode, or the same one, handleSelection starts the target directly.
     */
    public final void requestSwitchMode(final String targetMode) {
        if (CallDialogManager.getInstance().isBusyNow()) {
            return;
        }
        PermissionHelper.getHelper().requestAudioAndCamera(1, new PermissionCallback() {
            @Override
            public void onPermissionsGranted(int requestPermission) {
                String throwBallId = presenter.getThrowBallId();
                if (!TextUtils.isEmpty(throwBallId) && !TextUtils.equals(targetMode, throwBallId)) {
                    String content = "";
                    if (TextUtils.equals(throwBallId, "audio")) {
                        content = "确定停止语音速配并进入视频速配吗？";
                    } else if (TextUtils.equals(throwBallId, "video")) {
                        content = "确定停止视频速配并进入语音速配吗？";
                    }
                    showTipDialog(targetMode, content);
                } else {
                    handleSelection(targetMode);

                }
            }

            @Override
            public void onForceDenied(int requestPermission) {

            }

            @Override
            public void onPermissionsDenied(int requestPermission, List<DeniedPermission> deniedPermissionList) {

            }
        });
    }

    /**
     * Fast video and fast audio menus go through the permission-gated mode switch, the throw-ball
     * dialog URL shows the rules, and any other menu URL is opened by the router.
     */
    @Override
    public void openTabMenu(TabMenu menu) {
        if (menu.isFastVideo()) {
            requestSwitchMode("video");
        } else if (menu.isFastAudio()) {
            requestSwitchMode("audio");
        } else {
            if ("app://dialogs/throw_ball".equals(menu.getUrl())) {
                showThrowBallRules();
            } else {
                presenter.getRuntimeData().openUrl(menu.getUrl());
            }
        }
    }

    /**
     * A null list installs the default tabs once; a non-null list is stored under "yuanfen" and
     * its tabs are handed to setTabMenus, which ignores them once the pager exists.
     */
    @Override
    public void showUserList(final UserListP p) {
        if (p == null) {
            if (!hasNullTabs) {
                setTabMenus(null);
                hasNullTabs = true;
            }
        } else {
            ServiceFactory.userApi().putStorage("yuanfen", p);
            setTabMenus(p.getTabs());
        }
    }

    /**
     * Falls back to 0 before the tab layout is bound.
     */
    @Override
    public int getCurrentFragmentIndex() {
        if (tabLayout != null) {
            return tabLayout.getCurrentTab();
        } else {
            return 0;
        }
    }

    /**
     * Once the presenter reports a mode closed, the same event type goes on to handleSelection,
     * which may start the new mode.
     */
    @Override
    public void onTelriNexClosed(String eventType) {
        handleSelection(eventType);
    }

    /**
     * what 8 marks the grids with the event's action, or with the current throw-ball id when the
     * action is empty; 6 and 21 reset the throw-ball state as the Integer handler does.
     */
    @Subscribe
    public void onEventMainThread(CustomBus event) {
        int what = event.what;
        if (what == 8) {
            if (!TextUtils.isEmpty(event.getAction())) {
                notifyTopMenuEvent(event.getAction());
            } else if (!TextUtils.isEmpty(presenter.getThrowBallId())) {
                notifyTopMenuEvent(presenter.getThrowBallId());
            }
        } else if (what == 6 || what == 21) {
            presenter.setThrowBallId(null);
            refreshTopMenuData();
        }
    }

    /**
     * Plays the red packet SVGA when the presenter says the guide should not show, and otherwise
     * stops it and shows the static icon.
     */
    public void updateRedPacketGuide() {
        if (!presenter.shouldShowRedPacketGuide()) {
            redPacketGuide.loadSource("svga_redpacket_guide.svga");
        } else {
            redPacketGuide.stop();
            redPacketGuide.setImageResource(R.mipmap.icon_yuanfen_tab_redpacket_bear);
            redPacketGuide.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sizes the toolbar and backdrop to the status bar height on every resume, reloads TVs if no
     * presenter countdown is running, and refreshes the profile and red packet guides unless the
     * presenter reports the auth version.
     */
    @Override
    public void onResume() {
        super.onResume();
        ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
        layoutParams.height = StatusBarHelper.getStatusBarHeight(getActivity());
        toolbar.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams2 = bgView.getLayoutParams();
        layoutParams2.height = StatusBarHelper.getStatusBarHeight(getActivity());
        bgView.setLayoutParams(layoutParams2);
        if (presenter.getCountDownTimer() == null) {
            presenter.loadTelevisions();
        }
        if (!presenter.isAuthVersion()) {
            refreshPerfectProfileGuide();
            updateRedPacketGuide();
        }
    }
}
