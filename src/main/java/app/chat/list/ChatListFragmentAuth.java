/*
 * Runs a chat list screen: a pull-to-refresh layout wraps a RecyclerView whose adapter joins a
 * menu section and the chat rows, and a ChatListPresenter loads the pages, menus and banners and
 * reports back through the MenuPresenter callbacks here. onBeforeCreate reads the mode from the
 * fragment arguments, and that mode decides whether the layout is set and whether menus, banners,
 * user info and newbie tasks load. Scrolling asks the presenter for further pages or to trim old
 * ones. The needRefresh flag lets a redraw that is asked for early wait for onPageStart, and the
 * refreshing flag lets requestDataFinish end only the refresh animations the user started.
 */
package app.chat.list;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.chat.adapter.BannerAdapter2;
import app.chat.adapter.ChatListAdapter;
import app.chat.adapter.MenuAdapter;
import app.chat.adapter.MenuPresenter;
import app.chat.dialog.ChatMenuDialog;
import app.chat.newbie.NoviceTaskViewAdapter;
import app.image.BasePresenter;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseFragment;
import com.app.dialog.DialogUtils;
import com.app.dialog.GeneralDialog;
import com.app.model.RuntimeData;
import com.app.model.dao.bean.ChatListDM;
import com.app.model.dao.bean.ExtInfo;
import com.app.model.form.UserForm;
import com.app.model.protocol.MenuListP;
import com.app.model.protocol.bean.Banner;
import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.InterAction;
import com.app.model.protocol.bean.Menu;
import com.app.model.protocol.bean.OnlineMatching;
import com.app.model.protocol.bean.PurviewNotify;
import com.app.model.protocol.bean.User;
import com.app.util.BaseUtil;
import com.app.util.MLog;
import com.app.util.NotificationUtil;
import com.app.util.SPManager;
import com.app.util.SpaceItemDecoration;
import com.app.util.Util;
import com.app.views.WLinearLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.bravatro.kiwi.view.WsTipView;

import f.i.w.i.m.auth.chat.R;

import com.yhao.floatwindow.PermissionUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Receives the presenter's callbacks as its MenuPresenter, and its own click listener does
 * nothing.
 */
public class ChatListFragmentAuth extends BaseFragment implements MenuPresenter, View.OnClickListener {

    public WsTipView tipView;
    public ChatListPresenter presenter;
    public MenuAdapter menuAdapter;
    public ChatListAdapter listAdapter;
    public SwipeRecyclerView recyclerView;
    public LinearLayoutManager layoutManager;

    /**
     * Becomes true when one scroll step moves more than 50 px vertically and false when the list
     * goes idle; only the scroll listener sets or clears it.
     */
    public boolean scrolling;

    /**
     * Set by event 24 arriving before the page has started and by opening a chat from the list;
     * onPageStart redraws the list and then clears it.
     */
    public boolean needRefresh = false;
    /**
     * Lets the first onResume skip the menu reload, because onFirstLoad or the visibility change
     * already loads the menus at that point.
     */
    public boolean firstResume = true;

    /**
     * Starts at -1; the scroll listener calls the presenter only when the last visible position
     * differs from this stored value.
     */
    public int lastVisiblePosition = -1;

    /**
     * True only between a user pull-to-refresh and the next requestDataFinish.
     */
    public boolean refreshing = false;

    /**
     * Checks the notification, battery optimization, float permission and stored
     * back_authority_setting states, and sends show as 1 only when all four hold; for example,
     * notifications on but the stored flag unset gives loadPurviewNotify(0, 1).
     */
    public void refreshAuthorityState() {
        boolean isNotify = false;
        // With no context attached, the notification state counts as off.
        if (getContext() != null && NotificationUtil.isNotifyEnabled(getContext())) {
            isNotify = true;
        }
        boolean isOpenBattery =
                BaseUtil.isOpenBatteryOptimization(getContext());
        boolean isWhiteList = PermissionUtil.hasPermission(getContext());
        // If the preference was never saved, it reads as false, so show stays 0.
        boolean isAuthority = SPManager.getInstance().getBoolean("back_authority_setting",
                false);
        boolean show = true;
        if (!isNotify || !isOpenBattery || !isWhiteList || !isAuthority) {
            show = false;
        }
        presenter.loadPurviewNotify(show ? 1 : 0, isNotify ? 1 : 0);
    }

    /**
     * Uses count as an index into the presenter's menus and opens that menu's click URL; with 3
     * menus, a count of 2 opens the third, while a negative count or a count of 3 or more does
     * nothing.
     */
    @Override
    public void onUnreadCountChanged(int count) {

        List<Menu> menus = presenter.getMenus();
        if (menus != null && menus.size() > count && count >= 0) {
            Menu menu = menus.get(count);
            presenter.getRuntimeData().openUrl(menu.getClick_url());
        }
    }

    /**
     * Shows the empty view only when the presenter holds no chats, and returns early when the
     * activity can't be used, so no views are touched after detach; the menu redraw is posted to
     * the main handler.
     */
    @Override
    public void onLoginRequired() {
        if(!Util.isActivityUseable(getActivity())) {
            return;
        }
        if (presenter.getChatCount() > 0) {
            setVisibility(R.id.ll_empty, View.GONE);
        } else {
            setVisibility(R.id.ll_empty, View.VISIBLE);
        }
        if (menuAdapter != null && mainHandler != null)
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    menuAdapter.notifyDataSetChanged();
                }
            });
    }


    /**
     * The no-argument Handler binds to the Looper of the thread that builds the fragment, so
     * posted runnables run on that thread.
     */
    public Handler mainHandler = new Handler();
    public BannerAdapter2 bannerAdapter;
    public NoviceTaskViewAdapter newbieTaskView;

    /**
     * Shows a toast when the matching result has a null or empty user list.
     */
    @Override
    public void onMatchingUpdated(OnlineMatching matching) {
        List<User> users = matching.getUsers();
        if (users == null || users.size() <= 0) {
            showToast("暂无匹配的小哥哥");
        } else {
            RuntimeData.getInstance().getCurrentActivity();
        }

    }

    @Override
    public void onMenuListLoaded(MenuListP p) {
        p.getMeet_chance_status();
        p.getOnline_pairing_status();
    }

    /**
     * Hands the new banners to the banner adapter and posts its redraw to the main handler.
     */
    @Override
    public void onBannersLoaded(List<Banner> banners) {
        bannerAdapter.setBanners(banners);
        if (bannerAdapter != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    bannerAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onInterActionClick(InterAction interAction) {
        interAction.isCloseOnlineParing();
    }

    /**
     * Hides the tip view whatever tab position is passed.
     */
    @Override
    public void onTabSelected(int position) {
        if (tipView != null) {
            tipView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPurviewNotify(PurviewNotify p) {
    }

    /**
     * Opens a chat for the row's user id and avatar, with empty strings for the other two form
     * fields and secretlySee set to true.
     */
    @Override
    public void onChatListUpdated(ChatListDM p) {
        UserForm f = new UserForm(p.getUserId(), "", "");
        f.setAvatar_url(p.getAvatar_url());
        f.setSecretlySee(true);
        presenter.getRuntimeData().openChat(f);
    }

    /**
     * Shows the per-row menu dialog, and its confirm button deletes that chat through the
     * presenter; without an attached activity, nothing is shown.
     */
    @Override
    public void onChatPinned(final ChatListDM dm) {
        if (getActivity() == null) return;
        ChatMenuDialog dialog = new ChatMenuDialog(getContext(), dm, new GeneralDialog.ButtonListener() {
            @Override
            public void onConfirm(String tag, String content) {
                presenter.deleteChat(dm);
            }

            @Override
            public void onDismiss(String tag) {
                DialogUtils.showSuccess(this, tag);
            }

            @Override
            public void onNegative(String tag) {
            }
        });
        dialog.show();
    }

    /**
     * Reloads menus only while the fragment is between onResume and onPause.
     */
    @Override
    public void onRequestMenu() {
        if (resumed) {
            presenter.loadMenus();
            MLog.i("kaiwen", "menu refreshMenu");
        }
    }

    /**
     * Passes fixed state arguments to the tip view when it exists.
     */
    @Override
    public void onRefreshMenu() {
        if (tipView != null) {
            tipView.setTipState(1, -1);
        }
    }

    /**
     * Passes a second fixed state pair to the tip view when it exists.
     */
    @Override
    public void onMenuDismiss() {
        if (tipView != null) {
            tipView.setTipState(2, 0);
        }
    }

    /**
     * Gives the newbie task adapter the user's task info in main mode and clears it with null
     * otherwise; a null user, or an adapter that onCreateContent has not yet built, returns early.
     */
    @Override
    public void onUserSelected(User user) {
        if (user == null) return;
        MLog.d("mingyu", "user+++++++++++++++" + user);

        if (newbieTaskView == null) return;
        if(isListEnabled()){
            newbieTaskView.setData(user.getNewbie_task_info());
        }else{
            newbieTaskView.setData(null);
        }
    }

    /**
     * True in the presenter's main mode; this gates the layout, the menu and banner loads, the
     * user info refresh and the newbie task data.
     */
    public final boolean isListEnabled(){
        return presenter.isMainMode();
    }

    /**
     * Builds the presenter bound to this fragment on first call and returns that same instance
     * afterwards; onBeforeCreate and the other methods use the field directly, so it must exist
     * before them.
     */
    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new ChatListPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
    }

    /**
     * Without arguments the mode is MAIN; otherwise the Serializable stored under "from" is cast
     * to ChatListMode and given to setMode.
     */
    @Override
    public void onBeforeCreate(Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle == null){
            presenter.setMode(ChatListPresenter.ChatListMode.MAIN);
        }else{
            ChatListPresenter.ChatListMode mode = (ChatListPresenter.ChatListMode)bundle.getSerializable("from");
            presenter.setMode(mode);
        }
    }

    /**
     * Sets the auth layout only in main mode, and does so before super.onCreateContent; the
     * EventBus registration here pairs with the unregistration in onDestroyView.
     */
    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        if(isListEnabled()) {
            setContentView(R.layout.fragment_chat_list_auth);
        }
        super.onCreateContent(savedInstanceState);
        setShowAd(false);
        EventBus.getDefault().register(this);
        tipView = (WsTipView) findViewById(R.id.view_ws_tip);
        smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        // Load-more is turned off in the layout, and further pages come from the scroll listener
        // calling loadNextPage.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setReboundDuration(80);

        recyclerView = (SwipeRecyclerView) findViewById(R.id.recyclerview);
        // With no item animator, the notifyDataSetChanged redraws happen without change
        // animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        layoutManager = new WLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Adds 1 dp of spacing, converted to pixels, between items.
        recyclerView.addItemDecoration(new SpaceItemDecoration(Util.dip2px(1.0f), 0, 0));

        newbieTaskView = new NoviceTaskViewAdapter();
        bannerAdapter = new BannerAdapter2();
        menuAdapter = new MenuAdapter(presenter);
        listAdapter = new ChatListAdapter(getContext(), presenter);
        // The server's menus head the chat list; the banner and newbie task adapters are created
        // but never attached to this RecyclerView.
        ConcatAdapter adapter = new ConcatAdapter(menuAdapter, listAdapter);
        recyclerView.setAdapter(adapter);

        // Family rows are hidden when the presenter is in dialog mode.
        listAdapter.setFamilyHidden(isListReady());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only flag 24 acts: before page start with no redraw pending, it just marks needRefresh for
     * onPageStart; otherwise it redraws at once.
     */
    @Subscribe
    public void onEventMainThread(Integer flag) {
        if (flag == 24) {
            MLog.i("ChatListFragment", "onEventMainThread flag=" + flag + " isPageStart=" + isPageStart + " needRefresh=" + needRefresh);
            if (!isPageStart && !needRefresh) {
                needRefresh = true;
                return;
            }
            setLoading(false);
        }
    }


    /**
     * The first page always loads, and menus and banners load only in main mode.
     */
    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        presenter.loadFirstPage();
        if(isListEnabled()) {
            presenter.loadMenus();
            presenter.loadBanners();
        }
    }

    /**
     * Creates the presenter if needed and reloads the menus each time the fragment becomes
     * visible.
     */
    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            getPresenter();
            presenter.loadMenus();
        }
    }

    /**
     * Redraws when the page has started or a refresh is pending, then clears needRefresh so a
     * deferred refresh runs once.
     */
    @Override
    public synchronized void onPageStart() {
        super.onPageStart();
        MLog.i("chatlist", "onPageStart " + isPageStart + " " + presenter + " needRefresh:" + needRefresh);
        if ((isPageStart || needRefresh) && presenter != null) {
            setLoading(false);
            needRefresh = false;
        }
    }

    /**
     * True between onResume and onPause; onRequestMenu reads it.
     */
    public boolean resumed = false;

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    /**
     * Rechecks the permission state on every resume and reloads menus on every resume except the
     * first.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        refreshAuthorityState();
        if (!firstResume) {
            presenter.loadMenus();
        }
        firstResume = false;
    }

    /**
     * Ends the refresh animation and resets the no-more-data state only for a refresh the user
     * started; the flag is cleared in either case.
     */
    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        if (smartRefreshLayout != null && refreshing) {
            smartRefreshLayout.resetNoMoreData();
            smartRefreshLayout.finishRefresh();
        }
        refreshing = false;
    }

    /**
     * Uses the smartRefreshLayout assigned in onCreateContent, so it must run after that method.
     */
    @Override
    public void addViewAction() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                MLog.i("ChatListFragment", "smartRefreshLayout onLoadMore");
                presenter.loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                MLog.i("ChatListFragment", "smartRefreshLayout onRefresh");
                // Set before the load so that requestDataFinish knows to end this refresh's
                // animation.
                refreshing = true;
                presenter.loadFirstPage();
                if (isListEnabled()) {
                    // Main mode also refreshes the user info and the menus.
                    presenter.loadUserInfo();
                    presenter.checkEmptyMenus();
                }
            }
        });

        recyclerView.addOnScrollListener(scrollListener);
    }


    /**
     * True in the presenter's dialog mode; onCreateContent uses it to hide family rows.
     */
    public final boolean isListReady() {
        return presenter.isDialogMode();
    }

    /**
     * Opens the tapped row and sets needRefresh so the list redraws at the next onPageStart.
     * Family and tourist rows take the shared entry when it exists, clear at and unread counts,
     * and build a Family. User id 3 takes the ext family id; 4 does too and also sets role 4; 5
     * uses id 5; below 3 leaves the id unset. Other rows open a direct chat with id, avatar and
     * name.
     */
    @Override
    public void onChatRemoved(ChatListDM dm) {
        if (dm == null) return;
        needRefresh = true;
        if (dm.isFamily() || dm.isFamilyTourist()) {
            if (dm.isFamily() && ChatListDM.getGalnoRioList() != null) {
                dm = ChatListDM.getGalnoRioList();
            } else if (dm.isFamilyTourist() && ChatListDM.getFamilyTourist() != null) {
                dm = ChatListDM.getFamilyTourist();
            }
            ExtInfo extInfo = dm.getExtInfo();
            if (extInfo.getAtCount() > 0) {
                dm.resetAtCount(0);
                dm.extInfoToJsonString();
            }
            if (extInfo.getAtCount() > 0 || dm.getUnReadCount() > 0) {
                dm.resetUnReadCount();
            }
            Family f = new Family();
            if (dm.getUserId() == 3 || dm.getUserId() == 4) {
                f.setId(extInfo.getFamily_id());
                if (dm.getUserId() == 4) {
                    f.setRole(4);
                }
            } else if (dm.getUserId() > 3) {
                f.setId(dm.getUserId());
            }
            f.setAvatar_url(dm.getAvatar_url());
            presenter.getRuntimeData().openGalnoRio(f);
        } else {
            UserForm f = new UserForm();
            f.setUserid(dm.getUserId());
            f.setAvatar_url(dm.getAvatar_url());
            f.setNickName(dm.getShowName());
            presenter.getRuntimeData().openChat(f);
        }
    }

    /**
     * Tracks fast scrolling and drives paging from the last visible position.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolling) {
                scrolling = false;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (Math.abs(dy) > 50 && !scrolling) {
                scrolling = true;
            }

            // Scrolling up (dy < 0) trims old chats and otherwise loads the next page; for
            // example, moving down from 9 to 10 calls loadNextPage(10), and staying on 10 calls
            // nothing, while -1 is always passed on.
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            if (lastVisibleItemPosition == -1 || lastVisibleItemPosition != lastVisiblePosition) {
                lastVisiblePosition = lastVisibleItemPosition;
                if (dy < 0) {
                    presenter.trimOldChats(lastVisiblePosition);
                } else {
                    presenter.loadNextPage(lastVisiblePosition);
                }
            }
        }
    };

    /**
     * Closes any open swipe menu, then schedules notifyListAdapter 100 ms later on the
     * RecyclerView, outside the current layout pass; without a list adapter it does nothing.
     */
    @Override
    public void setLoading(boolean isLoading) {
        if (listAdapter != null) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    recyclerView.smoothCloseMenu();
                }
            });

            if (recyclerView.isComputingLayout()) {
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        notifyListAdapter();
                    }
                }, 100);
            } else {
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        notifyListAdapter();
                    }
                }, 100);
            }
        }
    }

    /**
     * Checks listAdapter again when the posted runnable runs, because the adapter may be gone by
     * then.
     */
    public final void notifyListAdapter() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listAdapter != null) {
                    listAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Clicks delivered through this listener have no effect.
     */
    @Override
    public void onClick(View v) {

    }
}
