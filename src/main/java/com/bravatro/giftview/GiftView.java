/*
 * A bottom-sheet gift panel lets the user pick a gift tab, a gift, a count and recipients, then
 * hands the send to a GiftPresenter. init inflates the layout, creates the presenter and wires the
 * listeners. updateLayout then picks single or multi-recipient rows from optionType and asks the
 * presenter for select numbers and gifts. The presenter answers through the ItemView callbacks:
 * onGiftsLoaded builds one tab and one grid page per gift pack, setUserListHidden fills the
 * recipient strip, and onGiftSent updates the balance and bag counts. Tab switches, gift taps and
 * the give button all share currentTab, selectedGift, giftCount and optionType. release tears down
 * the pager, listeners and presenter, and the methods that check presenter then return early.
 */
package com.bravatro.giftview;

import app.view.contract.ItemView;
import app.view.contract.ViewHelper;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseActivity;
import com.app.dialog.SelectNumberPopup;
import com.app.model.CustomerCallback;
import com.app.model.RuntimeData;
import com.app.model.protocol.bean.Designation;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.GiftP;
import com.app.model.protocol.bean.RedPacket;
import com.app.model.protocol.bean.SelectNumber;
import com.app.model.protocol.bean.User;
import com.app.model.protocol.bean.UserItem;
import com.app.svga.SVGAImageView;
import com.app.svga.SVGAParser;
import com.app.util.DisplayHelper;
import com.app.util.MLog;
import com.app.views.HtmlTextView;
import com.app.views.NoScrollViewPager;
import com.scwang.smart.refresh.horizontal.SmartRefreshHorizontal;
import com.y.c.m.giftview.R;

import app.image.ImagePresenter;
import app.ui.adapter.SelectNumberAdapter;
import chatinput.GridPagerAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import ui.gift.GiftPresenter;

import java.util.List;
import click.NormalClickListener;

/**
 * Implements ItemView so the presenter can push load results, balances, progress and toasts back
 * into this view, while the view keeps the selection state it passes to the presenter's send
 * calls.
 */
public class GiftView extends LinearLayout implements ItemView {

    /**
     * Created in init and set to null in release; most handlers test it first and do nothing when
     * it is null.
     */
    public GiftPresenter presenter;
    public ImagePresenter imageLoader;
    public View rootView = null;
    /**
     * Position and holder of the grid cell whose SVGA animation last started. Selecting another
     * cell uses them to stop that animation and bring back its static image.
     */
    public int lastIndex = 0;
    public GiftListAdapter.GiftViewHolder lastHolder = null;
    /**
     * Created in init only when still null, and dropped in release.
     */
    public SVGAParser svgaParser;
    public GiftViewCallback callback;
    /**
     * Only onGiftsLoaded sets this to true, and this class never sets it back to false, so it
     * blocks updateLayout's reload; refreshUsers reloads regardless.
     */
    public boolean diamondsLoaded = false;
    /**
     * Source tag passed to loadGifts and to the one-to-one sendGiftToUsers call; set it before
     * updateLayout or refreshUsers runs.
     */
    public String fromSource = "";
    /**
     * A new popup is built on every tap of the count view; hide dismisses whichever one is
     * current.
     */
    public SelectNumberPopup numberDialog;
    public AnsenTextView numberView;
    public TextView giveButton;
    public TextView redeemedText;
    public NoScrollViewPager giftPager;
    public ImageView namingIcon;
    public HtmlTextView namingTitle;
    public ImageView namingTag;
    public HtmlTextView namingNickname;
    /**
     * Null means no gift is chosen, and every send path shows a "select a gift" toast. selectTab
     * clears it on each tab change; a gift tap or restoreSelectedGift sets it again.
     */
    public Gift selectedGift;
    /**
     * Rebuilt by buildTabs. selectTab and onGiftSent cast its pages' adapters to GiftListAdapter,
     * so they need buildTabs to have run.
     */
    public GridPagerAdapter pagerAdapter;
    /**
     * Kept so that onGiftSent can dismiss the dialog once the designation send succeeds.
     */
    public PresentTitleDialog designationDialog;

    public HtmlTextView bottomLeftTip;
    public AnsenImageView selectAllView;
    public TextView diamondText;
    public View nobleBanner;
    public SmartRefreshHorizontal refreshLayout;
    public RecyclerView userList;
    public UserSelectAdapter userAdapter;
    public RelativeLayout typesLayout;
    /**
     * Matched against fixed strings to choose the recipient rows in updateLayout and the send
     * route in the submit methods; null falls into the plain one-to-one paths.
     */
    public String optionType;
    /**
     * Starts at 1, goes back to 1 whenever a gift is selected, and takes the number picked in the
     * count popup.
     */
    public int giftCount = 1;

    public GiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftView(Context context) {
        super(context);
    }

    /**
     * Forwards straight to presenter.setSendId without the null check the neighbouring setters
     * have, so it must be called after init and before release.
     */
    public void setFamilyId(String familyId) {
        presenter.setSendId(familyId);
    }

    /**
     * Passes the value to the presenter's setRoomId; it is ignored before init or after release.
     */
    public void setSex(String sex) {
        if (presenter != null) {
            presenter.setRoomId(sex);
        }
    }

    /**
     * Only stored here; it takes effect on the next gift load or one-to-one send.
     */
    public void setFr(String fr) {
        fromSource = fr;
    }

    /**
     * An empty or null name is ignored and leaves the current single-recipient row as it was.
     */
    @Deprecated
    public void setNickName(String nickName) {
        if (!TextUtils.isEmpty(nickName)) {
            setLeftBottomTip(nickName);
        }
    }

    /**
     * Switches to the single-recipient row with the avatar hidden and writes the text into that
     * row's nickname view.
     */
    public void setLeftBottomTip(String nickName) {
        setViewVisibility(R.id.ll_more_user, GONE);
        setViewVisibility(R.id.ll_single, VISIBLE);
        setViewVisibility(R.id.iv_single_avatar, GONE);
        TextView nick = (TextView) findViewById(R.id.tv_single_nickname);
        nick.setText(nickName);
    }

    public void setCallback(GiftViewCallback callback) {
        this.callback = callback;
    }

    /**
     * Stored in the presenter; updateLayout shows it later when optionType is one of the personal
     * types.
     */
    public void setSingleUser(User user) {
        if (presenter == null) {
            return;
        }
        presenter.setSelectedUser(user);
    }

    /**
     * Stored as the presenter's source tag, which is the recipient list for groupmember_batch
     * sends in both submit methods.
     */
    public void setSelectIds(String ids) {
        if (presenter == null) {
            return;
        }
        presenter.setSourceTag(ids);
    }

    public void setOptionId(String optionId) {
        if (presenter != null) {
            presenter.setOptionId(optionId);
        }
    }

    public void setOptionType(String optionType) {
        this.optionType = optionType;
    }

    public String getOptionType() {
        return optionType;
    }

    /**
     * Chooses the recipient rows from optionType. For example, "galnorio_batch" shows the user
     * strip, clears select-all and asks for a fresh user list. "groupmember_batch" shows the
     * single row without filling it. Any other value, null included, hides both rows. A personal
     * type with no selected user leaves the rows as they were, because showSingleUser returns on
     * null.
     */
    public void updateLayout() {
        if (presenter == null) {
            return;
        }
        if ("groupchat_personal".equals(optionType) || "galnorio_personal".equals(optionType)) {
            User selectedUser = presenter.getSelectedUser();
            showSingleUser(selectedUser);
        } else if ("groupchat_batch".equals(optionType) || "galnorio_batch".equals(optionType)) {
            setViewVisibility(R.id.ll_more_user, VISIBLE);
            setViewVisibility(R.id.ll_single, GONE);
            resetAllSelect();
            showMultiUserMode();
        } else if ("groupmember_batch".equals(optionType)) {
            setViewVisibility(R.id.ll_more_user, GONE);
            setViewVisibility(R.id.ll_single, VISIBLE);

        } else {
            setViewVisibility(R.id.ll_more_user, GONE);
            setViewVisibility(R.id.ll_single, GONE);
        }
        // diamondsLoaded is set only by onGiftsLoaded. After the first gift load, later layout
        // updates skip reloading numbers and gifts.
        if (diamondsLoaded) {
            return;
        }
        presenter.loadSelectNumbers();
        presenter.loadGifts(fromSource);
    }

    /**
     * In the bag tab it first reloads numbers and gifts, so bag counts reflect earlier sends. It
     * then shows the diamond balance cached on the presenter's user before starting the slide-in
     * animation.
     */
    public void show() {
        if (presenter == null) {
            return;
        }
        if (currentTab != null && currentTab.isBag()) {
            refreshUsers();
        }
        User user = presenter.getUser2();
        if (user.getDiamond_info() != null) {
            setDiamonds(user.getDiamond_info().getAmount());
        }
        setVisibility(View.VISIBLE);
        startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.bottom_dialog_enter));
    }

    /**
     * Plays the exit animation and waits 200 ms before going GONE, so the view stays visible while
     * the animation runs.
     */
    public void hide() {
        if (numberDialog != null) {
            numberDialog.dismiss();
        }
        startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.bottom_dialog_exit));
        postDelayed(this::hideAfterAnimation, 200);
    }

    /**
     * The callback fires before the view goes GONE, so a listener still sees it visible.
     */
    private void hideAfterAnimation() {
        if (callback != null) {
            callback.onDismiss();
        }
        setVisibility(View.GONE);
    }

    /**
     * True only for the two chat batch types; "groupmember_batch" gives false here and also false
     * from isNotBatch, so it takes its own branch in the submit methods.
     */
    public boolean isBatchMode() {
        return "groupchat_batch".equals(optionType) || "galnorio_batch".equals(optionType);
    }

    /**
     * True for personal types, null and any unknown type, all of which go to the one-to-one send
     * branch.
     */
    public boolean isNotBatch() {
        return !"groupchat_batch".equals(optionType)
                && !"groupmember_batch".equals(optionType)
                && !"galnorio_batch".equals(optionType);
    }

    /**
     * The count is the diamond balance reported with the gift list. buildTabs must run before
     * selectTab(0) because selectTab reads the pager adapter's pages.
     */
    @Override
    public void onGiftsLoaded(int count) {
        if (presenter == null) {
            return;
        }
        diamondsLoaded = true;
        buildTabs();
        selectTab(0);
        setDiamonds(count);
    }

    /**
     * Stamps the current receiver id on the designation and opens the title dialog. It then hides
     * this panel at once, with no exit animation and no onDismiss callback. Confirming the dialog
     * goes through designationListener to presenter.sendDesignation.
     */
    @Override
    public void showDesignation(Designation designation) {
        designation.setUserid(String.valueOf(presenter.getUserId()));
        designationDialog = new PresentTitleDialog(getContext(), designation, designationListener);
        designationDialog.show();
        setVisibility(View.GONE);
    }

    /**
     * Hidden collapses both recipient rows. Otherwise the user adapter is created on the first
     * call only, and later calls just notify it. When the presenter reports its first page, a full
     * voice room pre-selects the first user. The load-more spinner is ended every time.
     */
    @Override
    public void setUserListHidden(boolean hidden) {
        if (presenter == null) {
            return;
        }
        if (hidden) {
            setViewVisibility(R.id.ll_more_user, GONE);
            setViewVisibility(R.id.ll_single, GONE);
            return;
        }
        setViewVisibility(R.id.ll_more_user, VISIBLE);
        if (userAdapter == null) {
            userAdapter = new UserSelectAdapter(getContext(), presenter.getUsers());
            userAdapter.setListener(userClickListener);
            userList.setAdapter(userAdapter);
        }
        if (presenter.getUserListPage() != null && presenter.getUserListPage().isFirstPage()) {
            selectFirstUserIfFullVoice();
        }
        userAdapter.notifyDataSetChanged();
        setBagLoading(false);
    }

    /**
     * Writes the new amount into the cached user's diamond info as well, so a later show()
     * displays it rather than the older value.
     */
    @Override
    public void showBalance(UserItem userItem) {
        if (presenter == null) {
            return;
        }
        User user = presenter.getUser2();
        if (user != null && user.getDiamond_info() != null) {
            user.getDiamond_info().setAmount(userItem.getAmount());
        }
        setDiamonds(userItem.getAmount());
    }

    /**
     * The ItemView loading, warning and empty-state callbacks are delegated to ViewHelper with
     * this view as the target.
     */
    @Override
    public void startRequestData() {
        ViewHelper.showRefreshing(this);
    }

    @Override
    public void requestDataFinish() {
        hideProgress();
    }

    @Override
    public void requestDataFail(String message) {
        ViewHelper.showWarning(this, message);
    }

    @Override
    public void netUnable() {
        ViewHelper.dismissLoading(this);
    }

    @Override
    public void netUnablePrompt() {
        ViewHelper.showEmptyView(this);
    }

    /**
     * Progress and toasts are routed to the current activity only when it is a BaseActivity;
     * otherwise the call does nothing.
     */
    @Override
    public void showProgress(int layoutId, boolean clickable, boolean cancelAble) {
        AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        if (activity != null && activity instanceof BaseActivity) {
            ((BaseActivity) activity).showProgress(layoutId, clickable, cancelAble);
        }
    }

    @Override
    public void hideProgress() {
        AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        if (activity != null && activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideProgress();
        }
    }

    @Override
    public void showProgress() {
        ViewHelper.onNetUnavailable(this);
    }

    @Override
    public void showToast(String message) {
        AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        if (activity != null && activity instanceof BaseActivity) {
            ((BaseActivity) activity).showToast(message);
        }
    }

    /**
     * The string is resolved with this view's context before it is passed to the activity.
     */
    @Override
    public void showToast(int resId) {
        AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        if (activity != null && activity instanceof BaseActivity) {
            ((BaseActivity) activity).showToast(getContext().getString(resId));
        }
    }

    /**
     * Stops SVGA animations inside the pager pages before its adapter is cleared, and lets the
     * presenter clean up before its reference is dropped. Afterwards every method that checks
     * presenter returns early.
     */
    public void release() {
        removeAllViews();
        if (giftPager != null) {
            recycleViews(giftPager);
            giftPager.setAdapter(null);
            giftPager.removeAllViews();
            giftPager = null;
        }
        dismissListener = null;
        numberListener = null;
        giftClickListener = null;
        lastHolder = null;
        pagerAdapter = null;
        if (presenter != null) {
            presenter.onDestroy();
        }
        presenter = null;
        callback = null;
        imageLoader = null;
        rootView = null;
        svgaParser = null;
    }

    /**
     * Sets the same receiver id that init takes as userId; it is ignored when presenter is null.
     */
    @Deprecated
    public void setUserId(int userId) {
        if (presenter != null) {
            presenter.setReceiverId(userId);
        }
    }

    /**
     * Walks the tree depth-first. A ViewGroup only has its children visited, and only non-group
     * SVGAImageView leaves have their animation stopped.
     */
    public final void recycleViews(View view) {
        if (view == null) {
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0, childCount = group.getChildCount(); i < childCount; i++) {
                recycleViews(group.getChildAt(i));
            }
            return;
        }
        if (view instanceof SVGAImageView) {
            ((SVGAImageView) view).stopAnimation(true);
            ((SVGAImageView) view).stop();
        }
    }

    /**
     * Must run before nearly every other method. Inflating with attach set to true returns this
     * view as rootView, so rootView.findViewById and findViewById search the same tree. Passing
     * hide as true runs updateLayout at once; otherwise the caller calls it after setting
     * optionType.
     */
    public void init(Context context, int userId, String family, boolean hide) {
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_gift_view_new, this, true);
        presenter = new GiftPresenter(this);
        presenter.setReceiverId(userId);
        imageLoader = new ImagePresenter();
        // An empty family leaves the presenter's mode at its default, which decides later whether
        // the full_voice_room icons and first-user pre-selection apply.
        if (!TextUtils.isEmpty(family)) {
            presenter.setMode(family);
        }
        nobleBanner = findViewById(R.id.rl_noble_banner);
        typesLayout = (RelativeLayout) findViewById(R.id.rl_types);

        namingIcon = (ImageView) findViewById(R.id.iv_naming_icon);
        namingTitle = (HtmlTextView) findViewById(R.id.tv_naming_title);
        namingTag = (ImageView) findViewById(R.id.iv_naming_tag);
        namingNickname = (HtmlTextView) findViewById(R.id.tv_naming_nickname);

        numberView = (AnsenTextView) rootView.findViewById(R.id.tv_number);
        diamondText = (TextView) rootView.findViewById(R.id.tv_my_diamond_number);

        bottomLeftTip = (HtmlTextView) rootView.findViewById(R.id.tv_bottom_left_tip);
        bottomLeftTip.setOnClickListener(clickListener);
        nobleBanner.setOnClickListener(clickListener);
        selectAllView = (AnsenImageView) findViewById(R.id.iv_select_all);
        selectAllView.setOnClickListener(clickListener);
        selectAllView.setSelected(false);
        // Full voice rooms use the microphone variant of the select-all icon; the click handler
        // and resetAllSelect make the same choice.
        if (TextUtils.equals(presenter.getMode(), "full_voice_room")) {
            selectAllView.setImageResource(R.mipmap.icon_gift_all_select_mic);
        } else {
            selectAllView.setImageResource(R.mipmap.icon_gift_all_select);
        }

        userList = (RecyclerView) findViewById(R.id.recyclerview_users);
        userList.setItemAnimator(null);
        userList.setHasFixedSize(true);
        userList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        refreshLayout = (SmartRefreshHorizontal) findViewById(R.id.refresh_layout);
        // Pull-to-refresh is off; only load-more is used, and it pages users through the
        // presenter. setBagLoading later ends the spinner.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadMoreUsers();
            }
        });
        giveButton = (TextView) rootView.findViewById(R.id.tv_give);
        giveButton.setOnClickListener(clickListener);
        redeemedText = (TextView) rootView.findViewById(R.id.tv_redeemed);
        redeemedText.setOnClickListener(clickListener);
        numberView.setOnClickListener(clickListener);
        giftPager = (NoScrollViewPager) rootView.findViewById(R.id.viewpager);
        // Swiping is off, so pages change only through tab clicks calling setCurrentItem;
        // pageChangeListener then runs selectTab.
        giftPager.setNoScroll(true);
        giftPager.addOnPageChangeListener(pageChangeListener);
        rootView.findViewById(R.id.view_line_top).setOnClickListener(clickListener);
        if (svgaParser == null) {
            svgaParser = new SVGAParser(getContext());
        }
        setVisibilitySafe(diamondText, View.VISIBLE);
        setVisibilitySafe(redeemedText, View.VISIBLE);
        setVisibilitySafe(numberView, View.VISIBLE);
        if (hide) {
            updateLayout();
        }
    }

    /**
     * Sets the count back to 1 and returns the selected gift's maximum, which the count popup uses
     * as its limit. It needs selectedGift to be non-null, and each caller sets or checks it first.
     */
    public int resetCount() {
        giftCount = 1;
        numberView.setText("1");
        return selectedGift.getMax_num();
    }

    /**
     * Only onPageSelected matters here: it keeps the tab highlight, currentTab and presenter's
     * pack in step with the visible page.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    /**
     * Dispatches on view id or identity. The give button routes by tab: bag gifts go to
     * submitGiftRequest, designations to sendDesignationGift, and everything else to
     * submitGiftToUsers.
     */
    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View view) {
            if (presenter == null) {
                MLog.i("发送礼物", " presetner is null");
                return;
            }
            if (view.getId() == R.id.tv_give) {
                if(currentTab != null && currentTab.isBag()){
                    MLog.i("发送礼物", " isBag");
                    submitGiftRequest();
                } else if (currentTab != null && currentTab.isDesignation()) {
                    MLog.i("发送礼物", " isDesignation");
                    sendDesignationGift();
                }else{
                    MLog.i("发送礼物", " sendClick");
                    submitGiftToUsers();
                }
            } else if (view == redeemedText) {
                // Logs a recharge event, then opens the presenter's recharge target through the
                // app host.
                app.analytics.ApiFacade.getGiftApi().logEvent("", "recharge", null);
                app.analytics.ApiFacade.getAppHost().openRecharge(presenter.getRecharge());
            } else if (view == numberView) {
                // A gift is needed because the popup's limit comes from the selected gift's
                // maximum number.
                if (selectedGift == null) {
                    presenter.showToastRes(R.string.please_select_gift);
                    return;
                }

                numberView.setSelected(true);

                // Calling resetCount as the argument means that opening the popup already sets the
                // count back to 1 before the user picks a number.
                numberDialog = new SelectNumberPopup(getContext(), presenter.getSelectNumbers(), resetCount());
                numberDialog.setNumbers(presenter.getSelectNumbers());

                numberDialog.confirm(giveButton);

                numberDialog.setItemListener(numberListener);
                numberDialog.setDismissListener(dismissListener);

            } else if (view.getId() == R.id.view_line_top) {
                hide();
            } else if (view.getId() == R.id.tv_bottom_left_tip) {
                // Tapping the tip reloads the recipient list only in the two chat batch modes.
                if (isBatchMode()) {
                    presenter.refreshUsers();
                }
            } else if (view.getId() == R.id.rl_noble_banner) {
                if (presenter.getGiftListResponse() != null) {
                    presenter.getRuntimeData().openUrl(presenter.getGiftListResponse().getNoble_recharge_url());
                }
            } else if (view.getId() == R.id.iv_select_all) {
                // Toggles select-all. The cancel icon shows while selected, and the mode-dependent
                // icon otherwise. refreshSelection then clears the presenter's selection and marks
                // every user or none.
                boolean select = !selectAllView.isSelected();
                selectAllView.setSelected(select);
                if (select == false) {
                    if (TextUtils.equals(presenter.getMode(), "full_voice_room")) {
                        selectAllView.setImageResource(R.mipmap.icon_gift_all_select_mic);
                    } else {
                        selectAllView.setImageResource(R.mipmap.icon_gift_all_select);
                    }
                } else {
                    selectAllView.setImageResource(R.mipmap.icon_gift_all_select_cancle);
                }
                refreshSelection(select);
            }
        }
    };

    /**
     * Flips the tapped user's selection. On a designation tab the adapter does the selection and
     * the user becomes the single receiver id; elsewhere only that row is redrawn. The presenter's
     * selected set then follows user.isSelect(). A tap while select-all is on switches it off
     * through refreshSelection(false).
     */
    public UserSelectAdapter.UserClickListener userClickListener = new UserSelectAdapter.UserClickListener() {
        @Override
        public void onItemClick(int position, User user) {
            if (presenter == null) {
                return;
            }
            boolean isSelected = !user.isSelect();
            if (currentTab != null && currentTab.isDesignation()) {
                userAdapter.selectUser(user, isSelected);
                presenter.setReceiverId(user.getId());
            } else {
                user.setSelect(isSelected);
                userAdapter.notifyItemChanged(position, user);
            }
            if (user.isSelect()) {
                presenter.addSelectedUser(user);
            } else {
                presenter.removeSelectedUser(user);
            }
            if (presenter.isMultiSelectEnabled()) {
                refreshSelection(false);
                selectAllView.setSelected(false);
            }
        }
    };

    /**
     * Runs when the title dialog is confirmed; onGiftSent dismisses the dialog after the send
     * returns.
     */
    public PresentTitleDialog.TitleConfirmListener designationListener = designation -> presenter.sendDesignation(designation);

    /**
     * Clears the select flag on every gift in the presenter's current list before the new choice,
     * so at most one gift of that list stays flagged.
     */
    public GiftListAdapter.GiftClickListener giftClickListener = new GiftListAdapter.GiftClickListener() {
        @Override
        public void onGiftClick(int position, Gift gift, GiftListAdapter.GiftViewHolder holder) {
            if (presenter == null) {
                return;
            }
            for (int i = 0; i < presenter.getGifts().size(); i++) {
                Gift item = presenter.getGift(i);
                if (item != null) {
                    item.setSelect(false);
                }
            }
            onGiftClicked(position, gift, holder);
        }
    };

    /**
     * Red packets and lucky-draw gifts close the panel and hand off to the red packet flow or the
     * gift's click URL without becoming selected. Other gifts are flagged, all pages are redrawn,
     * the count resets to 1, and the animation and guide row are shown.
     */
    public void onGiftClicked(int position, final Gift gift, final GiftListAdapter.GiftViewHolder holder) {
        if (presenter == null) {
            return;
        }
        if (gift.isRedPacket()) {
            hide();
            app.analytics.ApiFacade.getAppHost().showRedPacket(new RedPacket("send_redpacket", "live", presenter.getOptionId()));
        } else if (gift.isLuckDraw()) { // 直接跳转抽奖界面
            hide();
            presenter.getRuntimeData().openUrl(gift.getClick_url());
        } else {
            gift.setSelect(true);
            pagerAdapter.refreshPages();
            selectedGift = gift;
            resetCount();
            playGiftAnimation(position, gift, holder);
            showGuideInfo(gift);
        }
    }

    /**
     * The first call records the holder. On later taps, a different position stops the previous
     * cell's SVGA and shows its image. A callback value of 0 counts as loaded: the cell becomes
     * the last holder and its static image is hidden. For example, tap cell 2 (animates), then
     * cell 5 with no animation URL: cell 2 stops, but lastIndex stays 2.
     */
    public final void playGiftAnimation(final int position, final Gift gift, final GiftListAdapter.GiftViewHolder holder) {
        if (holder == null) {
            return;
        }
        if (lastHolder != null && lastIndex != position) {
            if (lastHolder.giftSvg != null) {
                lastHolder.giftSvg.setVisibility(View.GONE);
                lastHolder.giftImage.setVisibility(View.VISIBLE);
                lastHolder.giftSvg.stop();
            }
        }
        if (lastHolder == null) {
            lastIndex = position;
            lastHolder = holder;
        }
        if (!TextUtils.isEmpty(gift.getAnimation_url())) {
            holder.giftSvg.loadFromNetwork(gift.getAnimation_url(), new CustomerCallback(){
                @Override
                public void customerCallback(int data) {
                    if (data == 0) {
                        lastIndex = position;
                        lastHolder = holder;
                        holder.giftImage.setVisibility(View.INVISIBLE);
                    } else {
                        MLog.d("lanxi", "GiftView parseCompletion onError gift.getAnimation_url()" + gift.getAnimation_url());
                        holder.giftSvg.setVisibility(View.GONE);
                        holder.giftImage.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            holder.giftSvg.setVisibility(View.GONE);
            holder.giftImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only sets the presenter's multi-select flag; unlike refreshSelection, it neither changes
     * user selections nor redraws.
     */
    public void setAll(boolean select) {
        presenter.setMultiSelect(select);
    }

    /**
     * The pack of the visible tab and its index; onGiftSent uses the index to redraw the page
     * after a bag send.
     */
    public GiftP currentTab = null;
    public int selectedTab = 0;

    /**
     * Always clears the gift selection, hides the guide row and moves the tab highlight, even when
     * no packs are loaded. For example, position 1 makes packs[1] current and reselects any gift
     * the server flagged. An empty bag, gift or designation list shows the empty text and hides
     * the give button. Bag tabs hide the count, and designation tabs hide select-all and turn
     * multi-select off.
     */
    public final void selectTab(int position) {
        selectedGift = null;
        setVisibilitySafe(findViewById(R.id.ll_naming), View.GONE);
        setTabSelect(position);
        if (presenter == null || presenter.getGiftPacks().isEmpty()) {
            return;
        }
        selectedTab = position;
        currentTab = presenter.getGiftPacks().get(position);
        presenter.setGiftPack(currentTab);
        restoreSelectedGift();
        ((GiftListAdapter) pagerAdapter.getPage(position).getAdapter()).notifyDataSetChanged();
        findViewById(R.id.rl_head).setVisibility(VISIBLE);
        if (presenter.getGiftListResponse() != null && currentTab.isNoble() && !TextUtils.isEmpty(presenter.getGiftListResponse().getNoble_recharge_url())) {
            setVisibilitySafe(nobleBanner, View.VISIBLE);
        } else {
            setVisibilitySafe(nobleBanner, View.GONE);
        }
        if (currentTab == null) { // 防止空礼物包
            setViewVisibility(R.id.tv_empty, VISIBLE);
            setViewVisibility(R.id.tv_give, INVISIBLE);
        } else if (currentTab.isBag() && (currentTab.getProps() == null || currentTab.getProps().size() == 0)) { // 背包礼物
            setViewVisibility(R.id.tv_empty, VISIBLE);
            setViewVisibility(R.id.tv_give, INVISIBLE);
        } else if ((currentTab.isVipGifts() || currentTab.isNormal()) && (currentTab.getGifts() == null || currentTab.getGifts().size() == 0)) {
            setViewVisibility(R.id.tv_empty, VISIBLE);
            setViewVisibility(R.id.tv_give, INVISIBLE);
        } else if ((currentTab.isDesignation() && (currentTab.getDesignations() == null || currentTab.getDesignations().size() == 0))) { // 徽章
            setViewVisibility(R.id.tv_empty, VISIBLE);
            setViewVisibility(R.id.tv_give, INVISIBLE);
        } else {
            setViewVisibility(R.id.tv_empty, GONE);
            setViewVisibility(R.id.tv_give, VISIBLE);
        }
        if (currentTab != null && currentTab.isBag()) { // 背包礼物不显示数量选择
            setVisibilitySafe(numberView, View.INVISIBLE);
        } else {
            setVisibilitySafe(numberView, View.VISIBLE);
        }
        if(currentTab != null && currentTab.isDesignation()){  // 徽章隐藏全选按钮
            setVisibilitySafe(selectAllView, View.GONE);
            presenter.setMultiSelect(false);
            refreshSelection(false);
        }else{
            setVisibilitySafe(selectAllView, View.VISIBLE);
        }
    }

    /**
     * Closes the popup and stores the picked number as the count sent with the next gift.
     */
    public SelectNumberAdapter.OnNumberClickListener numberListener = new SelectNumberAdapter.OnNumberClickListener() {
        @Override
        public void onNumberClick(int position, SelectNumber bean) {
            numberDialog.dismiss();
            giftCount = bean.getNum();
            setTextSafe(numberView, String.valueOf(giftCount));
        }
    };

    /**
     * Removes the pressed look that the click handler gave the count view when it opened the
     * popup.
     */
    public SelectNumberPopup.DismissListener dismissListener = new SelectNumberPopup.DismissListener() {
        @Override
        public void dismiss() {
            numberView.setSelected(false);
        }
    };

    /**
     * 设置模块页签选中
     */
    private void setTabSelect(int position) {
        for (int i = 0; i < typesLayout.getChildCount(); i++) {
            View parent = typesLayout.getChildAt(i);
            View child = parent.findViewById(R.id.tv_two_type);
            if (i == position) {
                if (parent.isSelected()) {
                    return;
                }
                parent.setSelected(true);
                child.setSelected(true);
            } else {
                parent.setSelected(false);
                child.setSelected(false);
            }
        }
    }

    public final void setTextSafe(TextView view, String textStr) {
        if (view != null) {
            view.setText(textStr);
        }
    }

    /**
     * Only applies in full_voice_room mode with at least one user; the first user is marked and
     * added to the presenter's selection.
     */
    public final void selectFirstUserIfFullVoice() {
        if (!TextUtils.equals(presenter.getMode(), "full_voice_room")) {
            return;
        }
        User user = presenter.getUserAt(0);
        if (user == null) {
            return;
        }
        user.setSelect(true);
        presenter.addSelectedUser(user);
    }

    /**
     * The selection is cleared before the flag and the mark-all step, so turning select-all on
     * starts from an empty set and turning it off leaves no one selected.
     */
    public final void refreshSelection(boolean selectAll) {
        presenter.clearSelectedUsers();
        presenter.setMultiSelect(selectAll);
        presenter.selectAllUsers(selectAll);
        if (userAdapter != null) {
            userAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reloads select numbers and gifts even after the first load; onGiftsLoaded then rebuilds all
     * tabs and returns to tab 0.
     */
    public void refreshUsers() {
        if (presenter == null) {
            return;
        }
        presenter.loadSelectNumbers();
        presenter.loadGifts(fromSource);
    }

    public final void setViewVisibility(int id, int visibility) {
        View target = findViewById(id);
        if (target != null) {
            target.setVisibility(visibility);
        }
    }

    public final void setVisibilitySafe(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * The old click listener is removed first, so a row left over from a previous gift never opens
     * that gift's link. A gift without guide info hides the row. A click opens the guide's client
     * URL only when it is non-empty.
     */
    public final void showGuideInfo(final Gift gift) {
        if (presenter == null)
            return;
        final Gift.GuideInfo guide = gift.getGuide_info();
        findViewById(R.id.ll_naming).setOnClickListener(null);
        if (guide == null) {
            setVisibilitySafe(findViewById(R.id.ll_naming), View.GONE);
        } else {
            setVisibilitySafe(findViewById(R.id.ll_naming), View.VISIBLE);
            imageLoader.displayImageAsync(gift.getImage_url(), namingIcon);
            namingTitle.setHtmlText(gift.getName());
            namingNickname.setHtmlText(guide.getContent());

            if (!TextUtils.isEmpty(guide.getImage_url())) {
                namingTag.setVisibility(VISIBLE);
                imageLoader.displayImageAsync(guide.getImage_url(), namingTag);
            } else {
                namingTag.setVisibility(GONE);
            }
            findViewById(R.id.ll_naming).setOnClickListener(new NormalClickListener() {
                @Override
                public void onNormalClick(View v) {
                    if (!TextUtils.isEmpty(guide.getClient_url())) {
                        if (presenter == null) {
                            return;
                        }
                        presenter.getRuntimeData().openUrl(guide.getClient_url());
                    }
                }
            });
        }
    }

    /**
     * Three routes. Non-batch types send to the presenter's receiver with fromSource.
     * "groupmember_batch" sends to the source tag, or to "all" when select-all is on. The chat
     * batch types send "all_mic" when isFullLantaRen() is true, "all" under select-all, or else
     * the selected ids. Without ids or select-all, a select-recipient toast shows instead.
     */
    public final void submitGiftToUsers() {
        if (presenter == null) {
            return;
        }
        if (selectedGift == null) {
            presenter.showToastRes(R.string.please_select_gift);
            return;
        }
        if (isNotBatch()) { // 1v1 -  普通送礼
            presenter.sendGiftToUsers(selectedGift, fromSource, giftCount);
        } else if ("groupmember_batch".equals(optionType)) {
            if (TextUtils.isEmpty(presenter.getSourceTag()) && !presenter.isMultiSelectEnabled()) {
                presenter.showToastMessage("请选择送礼物对象");
                return;
            }
            if (presenter.isMultiSelectEnabled()) {
                presenter.sendBatchGift("all", "", selectedGift, giftCount);
            } else {
                presenter.sendBatchGift("", presenter.getSourceTag(), selectedGift, giftCount);
            }
        } else {
            if (TextUtils.isEmpty(presenter.getSelectedUserIds()) && !presenter.isMultiSelectEnabled()) {
                presenter.showToastMessage("请选择送礼物对象");
                return;
            }
            if (presenter.isFullLantaRen()) {
                presenter.sendBatchGift("all_mic", "", selectedGift, giftCount);
            } else if (presenter.isMultiSelectEnabled()) {
                presenter.sendBatchGift("all", "", selectedGift, giftCount);
            } else {
                presenter.sendBatchGift("", presenter.getSelectedUserIds(), selectedGift, giftCount);
            }
        }
    }

    /**
     * Sends bag gifts with the same routing as submitGiftToUsers, but ids come before the target
     * kind, and a one-to-one send passes the presenter's user id.
     */
    public final void submitGiftRequest(){
        if(presenter == null){
            return;
        }
        if(selectedGift == null){
            presenter.showToastRes(R.string.please_select_gift);
            return;
        }
        if(isNotBatch()){
            presenter.sendGift(selectedGift, giftCount, String.valueOf(presenter.getUserId()), "");
        }else if("groupmember_batch".equals(optionType)){
            if(TextUtils.isEmpty(presenter.getSourceTag()) && !presenter.isMultiSelectEnabled()){
                presenter.showToastMessage("请选择送礼物对象");
                return;
            }
            if(presenter.isMultiSelectEnabled()){
                presenter.sendGift(selectedGift, giftCount, "", "all");
            }else{
                presenter.sendGift(selectedGift, giftCount, presenter.getSourceTag(), "");
            }
        }else{
            if(TextUtils.isEmpty(presenter.getSelectedUserIds()) && !presenter.isMultiSelectEnabled()){
                presenter.showToastMessage("请选择送礼物对象");
                return;
            }
            if(presenter.isFullLantaRen()){
                presenter.sendGift(selectedGift, giftCount, "", "all_mic");
            }else if(presenter.isMultiSelectEnabled()){
                presenter.sendGift(selectedGift, giftCount, "", "all");
            }else{
                presenter.sendGift(selectedGift, giftCount, presenter.getSelectedUserIds(), "");
            }
        }
    }

    /**
     * Needs a receiver id of at least 1, which a user tap on a designation tab sets. The current
     * count is copied onto the gift before sending.
     */
    public final void sendDesignationGift(){
        if(presenter == null){
            return;
        }
        if(selectedGift == null){
            presenter.showToastRes(R.string.please_select_designations);
            return;
        }
        if(presenter.getUserId() < 1){
            presenter.showToastMessage("请选择送礼物对象");
            return;
        }
        selectedGift.setNum(giftCount);
        presenter.sendNumberGift(selectedGift);
    }

    /**
     * A null user leaves both recipient rows as they are.
     */
    public final void showSingleUser(User user) {
        if (user == null) {
            return;
        }
        setViewVisibility(R.id.ll_more_user, View.GONE);
        setViewVisibility(R.id.ll_single, View.VISIBLE);
        ImageView avatar = (ImageView) findViewById(R.id.iv_single_avatar);
        TextView nickname = (TextView) findViewById(R.id.tv_single_nickname);
        imageLoader.displayImageWithDefault(user.getAvatar_url(), avatar, R.mipmap.icon_default_avatar);
        nickname.setText(user.getNickname());
    }

    /**
     * Shows the user strip and asks the presenter for a fresh user list, which arrives later
     * through setUserListHidden.
     */
    public final void showMultiUserMode() {
        setViewVisibility(R.id.ll_more_user, VISIBLE);
        setViewVisibility(R.id.ll_single, GONE);
        presenter.refreshUsers();
    }

    /**
     * Resets the select-all icon to its unselected mode variant and clears every user selection.
     */
    public final void resetAllSelect() {
        selectAllView.setSelected(false);
        if (TextUtils.equals(presenter.getMode(), "full_voice_room")) {
            selectAllView.setImageResource(R.mipmap.icon_gift_all_select_mic);
        } else {
            selectAllView.setImageResource(R.mipmap.icon_gift_all_select);
        }
        refreshSelection(false);
    }

    /**
     * Builds tab i and page i from pack i in order, which is what lets selectTab and onGiftSent
     * reach a pack's adapter by tab index. Each page is a 4-column grid over the pack's props for
     * bags, designations for designation packs, or gifts otherwise.
     */
    public final void buildTabs() {
        if (presenter == null) {
            return;
        }
        List<GiftP> packs = presenter.getGiftPacks();
        GridView[] pages = new GridView[packs.size()];
        if (typesLayout != null) {
            typesLayout.removeAllViews();
        }
        for (int i = 0; i < packs.size(); i++) {
            GiftP pack = packs.get(i);
            addTypeTab(i, pack);
            GridView gridView = new GridView(getContext());
            gridView.setVerticalScrollBarEnabled(false);
            gridView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            // A transparent selector leaves the grid with no highlight of its own; selection shows
            // through the gift's select flag.
            gridView.setSelector(new ColorDrawable(0));
            List<Gift> list = pack.isBag() ? pack.getProps() : pack.isDesignation() ? pack.getDesignations() : pack.getGifts();
            GiftListAdapter adapter = new GiftListAdapter(getContext(), list, pack.isVipGifts(), presenter, pack.isBag());
            adapter.setListener(giftClickListener);
            gridView.setAdapter(adapter);
            gridView.setNumColumns(4);
            gridView.setBackgroundColor(0);
            gridView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            pages[i] = gridView;
        }
        pagerAdapter = new GridPagerAdapter(pages);
        giftPager.setAdapter(pagerAdapter);
        giveButton.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the tab's icon pair from the pack type, and a pack matching none keeps the layout's
     * default. Tabs are placed by start margin, 69 dp times position, so position 2 starts at 138
     * dp. A click opens the pack's client URL if it has one, and otherwise moves the pager, which
     * then runs selectTab.
     */
    public final void addTypeTab(final int position, GiftP pack) {
        RelativeLayout typesLayout = (RelativeLayout) findViewById(R.id.rl_types);
        View tabView = LayoutInflater.from(getContext()).inflate(R.layout.giftview_banner_type_item, null);
        AnsenTextView tabText = (AnsenTextView) tabView.findViewById(R.id.tv_two_type);
        tabText.setText(pack.getTitle());

        if (pack.isNormal()) {
            tabText.setSelectDrawable(R.mipmap.icon_general_gift_select);
            tabText.setUnselectDrawable(R.mipmap.icon_general_gift_normal);
        } else if (pack.isNoble()) {
            tabText.setSelectDrawable(R.mipmap.icon_vip_gift_select);
            tabText.setUnselectDrawable(R.mipmap.icon_vip_gift_normal);
        } else if (pack.isBag()) {
            tabText.setSelectDrawable(R.mipmap.icon_packet_select);
            tabText.setUnselectDrawable(R.mipmap.icon_packet_normal);
        } else if (pack.isMore()) {
            tabText.setSelectDrawable(R.mipmap.icon_giftview_more);
            tabText.setUnselectDrawable(R.mipmap.icon_giftview_more);
        } else if (pack.isDesignation()){
            tabText.setSelectDrawable(R.mipmap.icon_designation_select);
            tabText.setUnselectDrawable(R.mipmap.icon_designation_normal);
        }

        tabText.applyDrawable();

        int marginStart = DisplayHelper.dp2px(69) * position;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMarginStart(marginStart);

        tabView.setOnClickListener(new NormalClickListener() {
            @Override
            public void onNormalClick(View v) {
                GiftP giftP = presenter.getGiftPacks().get(position);
                if (giftP != null && !TextUtils.isEmpty(giftP.getClient_url())) {
                    presenter.getRuntimeData().openUrl(giftP.getClient_url());
                } else {
                    giftPager.setCurrentItem(position);
                }
            }
        });

        tabView.setLayoutParams(layoutParams);
        typesLayout.addView(tabView);
    }

    /**
     * onDismiss and onGiftSent have empty defaults; an implementation must supply
     * onBagGiftUpdated.
     */
    public interface GiftViewCallback{

        default void onDismiss() {
        }

        default void onGiftSent(Gift gift, String targetUserIds) {
        }

        void onBagGiftUpdated(Gift gift);
    }

    /**
     * Ends load-more after a 300 ms delay whatever the argument.
     */
    @Override
    public void setBagLoading(boolean finish) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore(300);
        }
    }

    /**
     * The returned item carries the new diamond balance and remaining count. In the bag tab the
     * matching prop gets that count and is removed at 0; for example, sending the last of 3 that
     * reports 0 drops it from the grid. The callback gets the selected ids, and an open
     * designation dialog closes.
     */
    @Override
    public void onGiftSent(Gift item) {
        if (item == null || presenter == null) {
            return;
        }
        User user = presenter.getUser2();
        if (user != null && user.getDiamond_info() != null) {
            user.getDiamond_info().setAmount(item.getDiamond_amount());
        }
        setDiamonds(item.getDiamond_amount());
        if (currentTab != null && currentTab.isBag()) {
            List<Gift> types = currentTab.getProps();
            for (int i = 0; i < types.size(); i++) {
                Gift gift = types.get(i);
                if (gift == null || !TextUtils.equals(gift.getId(), item.getId())) {
                    continue;
                }
                gift.setSurplus_num(item.getNum());
                if (item.getNum() == 0) {
                    types.remove(gift);
                }
                MLog.d("lanxi", "gift.getNum() " + item.getNum());
                item.setBag(true);
                gift.setBag(true);
                break;
            }
            ((GiftListAdapter) pagerAdapter.getPage(selectedTab).getAdapter()).notifyDataSetChanged();
        }
        if (callback != null) {
            callback.onGiftSent(item, presenter.getSelectedUserIds());
            callback.onBagGiftUpdated(item);
        }
        if (designationDialog != null && designationDialog.isShowing()) {
            designationDialog.dismiss();
        }
    }


    /**
     * Does nothing until init has found the diamond text view.
     */
    public void setDiamonds(int amount) {
        if (diamondText == null) {
            return;
        }
        diamondText.setText(String.valueOf(amount));
    }

    /**
     * Clears the select flag on every gift in the presenter's list and picks the server-flagged
     * one. If several are flagged, the last one wins, and the count goes back to 1 each time.
     */
    public void restoreSelectedGift() {
        if (presenter == null) {
            return;
        }
        List<Gift> list = presenter.getGifts();
        for (Gift item : list) {
            item.setSelect(false);
            if (item.isIs_selected()) {
                selectedGift = item;
                selectedGift.setSelect(true);
                resetCount();
            }
        }
    }
}
