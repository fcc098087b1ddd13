/*
 * A bottom gift panel that lets the user pick a gift or bag prop, a count and recipients, and then
 * send them. init inflates the layout and creates a GiftPresenter with this view as its ItemView.
 * The presenter's data then arrives through callbacks such as onGiftsLoaded, which builds one tab
 * and one four-column grid page per GiftP and opens page 0. Taps go through giftSelectListener to
 * onGiftSelected, through the SelectNumberPopup to giftNumber, and through the seat rows to the
 * presenter's selection. The give button routes to sendGiftToUsers on bag pages and to
 * sendPropGift otherwise, and onGiftSent updates the balance and the bag counts. The send path
 * reads selectedGift, giftNumber, currentGiftPage and currentPage, and nearly every member needs
 * init to have run first.
 */
package k.i.w.i.lantaren.giftview;

import click.NormalClickListener;

import app.view.contract.ItemView;
import app.view.contract.ItemViewHelper;
import app.view.contract.ViewHelper;

import android.content.Context;
import android.graphics.Color;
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
import com.app.model.protocol.bean.SeatUser;
import com.app.model.protocol.bean.SelectNumber;
import com.app.model.protocol.bean.User;
import com.app.model.protocol.bean.UserItem;
import com.app.svga.SVGAImageView;
import com.app.svga.SVGAParser;
import com.app.util.DisplayHelper;
import com.app.util.MLog;
import com.app.views.HtmlTextView;
import com.app.views.NoScrollViewPager;

import app.analytics.ApiFacade;
import app.presenter2.GiftPresenter;
import app.image.AppBasePresenter;
import app.image.ImagePresenter;
import app.ui.adapter.SelectNumberAdapter;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import chatinput.GridPagerAdapter;

public class LantarenGiftView extends LinearLayout implements ItemView {

    /**
     * Compared against "galnorio_personal" and the three "_batch" values. loadData uses it to
     * choose which recipient area to build, and isBatchMode uses it to choose the send path. A
     * null value matches none of them.
     */
    public String optionType;

    public View rootView = null;
    public ImagePresenter imageLoader;
    public GiftPresenter presenter;

    public View nobleBannerView;
    public ImageView namingIconView;
    public ImageView namingTagIcon;
    public HtmlTextView namingTitleView;
    public HtmlTextView namingNicknameView;

    public TextView diamondCountView;
    public TextView giveView;
    public AnsenTextView numberView;
    public TextView redeemView;
    public GridPagerAdapter giftPagerAdapter;
    public LinearLayout userContainer;
    public NoScrollViewPager giftPager;
    /**
     * Together with currentHolder, this records which grid cell last took the SVGA animation, so
     * that loadGiftAnimation can stop that cell when a different position is tapped.
     */
    public int animPosition = 0;

    public AnsenImageView selectAllView;
    public HtmlTextView bottomLeftTipView;
    public SVGAParser svgaParser;
    public GiftAdapter.GiftViewHolder currentHolder = null;
    /**
     * Set only in onGiftsLoaded. Once it is true, loadData stops re-requesting gifts, while
     * refreshBag still requests them.
     */
    public boolean dataLoaded = false;
    /**
     * Passed to presenter.loadGifts and to presenter.sendGiftToUser. setFr replaces it.
     */
    public String source = "";
    public SelectNumberPopup numberDialog;
    public RelativeLayout typeContainer;
    public GiftViewCallback callback;

    /**
     * Set by selectPage from presenter.getGiftPages(). The give button and onGiftSent check
     * isBag() on it to tell prop pages from gift pages.
     */
    public GiftP currentGiftPage = null;
    /**
     * Cleared on every page change. It is set again by a gift tap or by restoreSelectedGift.
     * resetGiftNumber reads it, so it must be non-null before that call.
     */
    public Gift selectedGift;
    /**
     * Reset to 1 by resetGiftNumber and changed by numberSelectListener. It is sent as the count
     * in every send call.
     */
    public int giftNumber = 1;

    public LantarenGiftView(Context context) {
        super(context);
    }

    public LantarenGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs 200 ms after hideGiftPanel starts the exit animation. The callback is told before the
     * view goes GONE.
     */
    private void hideGiftView() {
        if (callback != null) {
            callback.onDismiss();
        }
        setVisibility(GONE);
    }

    /**
     * Tab children are added by buildTabs in page order, so child index i matches page index i.
     * When the target tab is already selected, the loop stops there and leaves the tabs after it
     * as they are.
     */
    private void setTabSelect(int position) {
        for (int i = 0; i < typeContainer.getChildCount(); i++) {
            View typeItemView = typeContainer.getChildAt(i);
            AnsenTextView textView = typeItemView.findViewById(R.id.tv_two_type);
            if (i == position) {
                if (typeItemView.isSelected()) {
                    break;
                }
                typeItemView.setSelected(true);
                textView.setSelected(true);
            } else {
                typeItemView.setSelected(false);
                textView.setSelected(false);
            }
        }
    }


    /**
     * The page index last passed to selectPage. onGiftSent uses it to find the grid adapter to
     * refresh after a bag send.
     */
    public int currentPage = 0;
    // 监听页码改变
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int position) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Tab clicks call giftPager.setCurrentItem, which lands here, so every tab switch
            // resets the selection through selectPage. Page 0 is opened directly by onGiftsLoaded.
            selectPage(position);
        }
    };

    /**
     * One listener serves give, recharge, count, the close bar, the noble banner and select-all.
     * After release the presenter is null, so every click is ignored.
     */
    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View view) {
            if (presenter == null) {
                return;
            }
            if (view.getId() == R.id.tv_give) {
                // A bag page sends props through sendGiftToUsers. Any other page, and the case
                // where no page has been selected yet, sends a shop gift through sendPropGift.
                if (currentGiftPage != null && currentGiftPage.isBag()) {
                    sendGiftToUsers();
                } else {
                    sendPropGift();
                }
            } else if (view == redeemView) {//充值
                ApiFacade.getAppHost().postEvent("", "recharge");
                ApiFacade.getAppHost().openRecharge(presenter.getRecharge());
            } else if (view == numberView) {
                if (selectedGift == null) {
                    presenter.showToast(R.string.please_select_gift);
                    return;
                }
                numberView.setSelected(true);
                // A new popup is built on each tap. resetGiftNumber sets the count back to 1 and
                // shows "1", and its return value, the gift's max_num, is passed as the popup's
                // limit. This is why the null check on selectedGift above must come first.
                numberDialog = new SelectNumberPopup(getContext(), presenter.getSelectNumbers(), resetGiftNumber());
                numberDialog.setNumbers(presenter.getSelectNumbers());
                numberDialog.confirm(giveView);
                // The chosen entry goes to numberSelectListener. The dismiss listener clears the
                // pressed look set on numberView just above.
                numberDialog.setItemListener(numberSelectListener);
                numberDialog.setDismissListener(dialogDismissListener);
            } else if (view.getId() == R.id.view_line_top) { // 关闭礼物窗口
                hideGiftPanel();
            } else if (view.getId() == R.id.rl_noble_banner) {// 跳转贵族页面
                if (presenter.getNobleInfo() != null) {
                    presenter.getRuntimeData().openUrl(presenter.getNobleInfo().getNoble_recharge_url());
                }
            } else if (view.getId() == R.id.iv_select_all) {
                // Inverts the icon's current state and pushes the new value to the presenter and
                // to every seat row.
                boolean newVal = !selectAllView.isSelected();
                selectAllView.setSelected(newVal);
                setAllUsersSelected(newVal);
            }
        }
    };

    public final void setViewVisibility(View rootView, int visible) {
        if (rootView != null) {
            rootView.setVisibility(visible);
        }
    }

    public SelectNumberAdapter.OnNumberClickListener numberSelectListener = new SelectNumberAdapter.OnNumberClickListener() {
        @Override
        public void onNumberClick(int position, SelectNumber sn) {
            numberDialog.dismiss();
            giftNumber = sn.getNum();
            setTextSafely(numberView, String.valueOf(giftNumber));
        }
    };

    public SelectNumberPopup.DismissListener dialogDismissListener = new SelectNumberPopup.DismissListener() {
        @Override
        public void dismiss() {
            numberView.setSelected(false);
        }
    };

    public final void setTextSafely(TextView view, String content) {
        if (view != null) {
            view.setText(content);
        }
    }

    /**
     * initUserSlots builds rows for host (-1), guest (-2) and numbered seats 1 to maxSeats - 2.
     * With 10 this gives seats 1 to 8, so 10 rows in all. These numbers are the userViewMap keys
     * that SeatUser.getNumber() and updateSeat's num are looked up by.
     */
    public int maxSeats = 10;
    public Map<Integer, LantarenGiftUserView> userViewMap = new HashMap<>();
    public LantarenGiftUserView.UserSelectCallback seatClickListener = new LantarenGiftUserView.UserSelectCallback() {
        @Override
        public void onUserSelected(SeatUser seatUser) {
            if (presenter == null || seatUser == null) {
                return;
            }
            if (seatUser.isSelect()) {
                presenter.selectUser(seatUser);
            } else {
                presenter.unselectUser(seatUser);
            }
            selectAllView.setSelected(presenter.isAllSelected());
        }
    };

    public GiftAdapter.GiftClickListener giftSelectListener = new GiftAdapter.GiftClickListener() {
        @Override
        public void onGiftClick(int position, Gift giftInfo, GiftAdapter.GiftViewHolder holder) {
            if (presenter == null) {
                return;
            }
            // 清除所有选中的
            for (int i = 0; i < presenter.getGifts().size(); i++) {
                Gift gift = presenter.getGiftAt(i);
                if (gift != null) {
                    gift.setSelect(false);
                }
            }
            onGiftSelected(position, giftInfo, holder);
        }
    };

    public final void initUserSlots() {
        // Rows are built only once, on the first call. Later calls just hide every existing row,
        // and initMultiUsers then shows the occupied ones again. New rows start GONE in
        // addUserView.
        if (userContainer != null && userContainer.getChildCount() > 0) {
            Collection<LantarenGiftUserView> values = userViewMap.values();
            for (LantarenGiftUserView gcu : values) {
                gcu.setVisibility(View.GONE);
            }
            return;
        }
        // Host and guest use negative keys so that they cannot collide with numbered seats 1 to 8.
        addUserView(-1, "主持");
        addUserView(-2, "嘉宾");

        for (int i = 1; i <= maxSeats - 2; ++i) {
            int seatNo = i;
            addUserView(seatNo, seatNo + "");
        }
    }

    public final void initMultiUsers() {
        // Both recipient areas are hidden first. When the presenter has no seat users they stay
        // hidden and nothing else runs.
        setViewVisibilityById(R.id.ll_more_user, GONE);
        setViewVisibilityById(R.id.ll_single, GONE);
        if (presenter.getSeatUsers() == null || presenter.getSeatUsers().size() < 1) {
            setViewVisibilityById(R.id.ll_more_user, GONE);
            setViewVisibilityById(R.id.ll_single, GONE);
            return;
        }
        initUserSlots();
        Map<Integer, SeatUser> users = presenter.getSeatUsers();
        Set<Map.Entry<Integer, SeatUser>> entries = users.entrySet();
        for (Map.Entry<Integer, SeatUser> entry : entries) {
            SeatUser seatUser = entry.getValue();
            if (seatUser != null) {
                // A seat user whose number has no row is not shown. Any non-null seat user still
                // makes the multi-user list visible.
                LantarenGiftUserView view = userViewMap.get(seatUser.getNumber());
                if (view != null) {
                    view.setVisibility(VISIBLE);
                    view.setUserInfo(seatUser);
                }
                setViewVisibilityById(R.id.ll_more_user, VISIBLE);
            }
        }
        // The selection is cleared before the first occupied row is preselected. Running them in
        // the reverse order would wipe the preselection.
        resetSelectAll();
        selectFirstUser();
    }

    public final void setViewVisibilityById(int rootViewId, int visible) {
        View rootView = findViewById(rootViewId);
        if (rootView != null) {
            rootView.setVisibility(visible);
        }
    }

    /**
     * 发送礼物
     */
    public final void sendPropGift() {
        // In the non-batch path, an empty id string from presenter.getSelectedUserIds() shows a
        // prompt and nothing is sent. Otherwise every selected user gets the gift with giftNumber
        // as its count.
        if (presenter == null) {
            return;
        }
        if (selectedGift == null) {
            presenter.showToast(R.string.please_select_gift);
            return;
        }
        if (isBatchMode()) {
            presenter.sendGiftToUser(selectedGift, source, giftNumber);
        } else {
            String userId = presenter.getSelectedUserIds();
            if (TextUtils.isEmpty(userId)) {
                presenter.showMessage("请选择送礼物对象");
            } else {
                presenter.batchSendGifts("", presenter.getSelectedUserIds(), selectedGift, giftNumber);
            }
        }
    }

    /**
     * The name reads backwards: this is true when optionType is none of the three "_batch" values,
     * including when it is null. In that case a shop gift goes through presenter.sendGiftToUser
     * with source, and a bag prop goes to presenter.getUserId(), with no recipient selection. Only
     * the three batch types use the selected seat users.
     */
    public boolean isBatchMode() {
        return !"groupchat_batch".equals(optionType)
                && !"groupmember_batch".equals(optionType)
                && !"galnorio_batch".equals(optionType);
    }

    //tab选中后，把已经选中的gift，背景取消
    public void restoreSelectedGift() {
        // Every gift's select flag is cleared, and each gift carrying the server flag is_selected
        // becomes selectedGift, with the count reset to 1. When several gifts carry the flag, the
        // last one wins. When none does, selectedGift keeps the null that selectPage gave it.
        if (presenter == null) {
            return;
        }
        List<Gift> gifts = presenter.getGifts();
        for (Gift g : gifts) {
            g.setSelect(false);
            if (g.isIs_selected()) {
                selectedGift = g;
                selectedGift.setSelect(true);
                resetGiftNumber();
            }
        }
    }

    public final void resetSelectAll() {
        // Clears the icon, the presenter's selection and every row's selected look.
        selectAllView.setSelected(false);
        setAllUsersSelected(false);
    }

    public final void loadGiftAnimation(final int position, final Gift giftInfo, final GiftAdapter.GiftViewHolder giftViewHolder) {
        // Tapping position 5 after position 3 stops cell 3's SVGA and shows its static image
        // again. Cell 5 then loads its animation, and only a successful load (code 0) makes it
        // currentHolder and hides its static image. The first call ever records the holder at
        // once. A failed load or an empty URL leaves the static image showing.
        if (giftViewHolder == null) {
            return;
        }
        if (currentHolder != null && animPosition != position) {
            if (currentHolder.svgView != null) {
                //刷新的时候，清除之前选中的效果和svg
                currentHolder.svgView.setVisibility(GONE);
                currentHolder.image.setVisibility(VISIBLE);
                currentHolder.svgView.stop();
            }
        }
        if (currentHolder == null) {
            animPosition = position;
            currentHolder = giftViewHolder;
        }
        if (!TextUtils.isEmpty(giftInfo.getAnimation_url())) {
            giftViewHolder.svgView.loadFromNetwork(giftInfo.getAnimation_url(), new CustomerCallback() {
                @Override
                public void customerCallback(int code_type) {
                    if (code_type == 0) {
                        animPosition = position;
                        currentHolder = giftViewHolder;
                        giftViewHolder.image.setVisibility(View.INVISIBLE);
                    } else {
                        MLog.d("hanmo", "GiftView parseCompletion onError gift.getAnimation_url()" + giftInfo.getAnimation_url());
                        giftViewHolder.svgView.setVisibility(GONE);
                        giftViewHolder.image.setVisibility(VISIBLE);
                    }
                }
            });
        } else {
            giftViewHolder.svgView.setVisibility(GONE);
            giftViewHolder.image.setVisibility(VISIBLE);
        }
    }

    public final void setAllUsersSelected(boolean selected) {
        // The presenter's selection is cleared and then set from the flag, and after that the rows
        // are redrawn. The presenter must be non-null here, because there is no check.
        presenter.clearSelectedUsers();
        presenter.selectAll(selected);
        if (userViewMap == null) {
            return;
        }
        Set<Map.Entry<Integer, LantarenGiftUserView>> entries = userViewMap.entrySet();
        for (Map.Entry<Integer, LantarenGiftUserView> entry : entries) {
            LantarenGiftUserView view = entry.getValue();
            if (view != null) {
                view.applySelected(selected);
            }
        }
    }

    public final void addUserView(int number, String name) {
        // Each row is added hidden, with seatClickListener attached, and is keyed by its seat
        // number in userViewMap. initMultiUsers and updateSeat find it there later.
        LantarenGiftUserView seatView = new LantarenGiftUserView(getContext());
        seatView.init(number, name);
        seatView.setCallBack(seatClickListener);
        userContainer.addView(seatView);
        seatView.setVisibility(GONE);
        userViewMap.put(number, seatView);
    }

    public final void recycleSvga(View view) {
        // Walks the view tree depth-first. Each SVGAImageView is set to clear its frame when
        // stopped and is then stopped. Other leaf views are skipped.
        if (view == null) {
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            final int childCount = group.getChildCount();
            for (int i = 0; i < childCount; ++i) {
                recycleSvga(group.getChildAt(i));
            }
        } else if (view instanceof SVGAImageView) {
            ((SVGAImageView) view).setClearsAfterStop(true);
            ((SVGAImageView) view).stop();
        }
    }

    public void release() {
        // Stops the pager's animations, detaches its adapter, drops the listeners and references,
        // and destroys the presenter. Methods that check presenter then return early. setAll,
        // updateSeats and resetGiftNumber have no such check, so they need a live view.
        removeAllViews();
        if (giftPager != null) {
            recycleSvga(giftPager);
            giftPager.setAdapter(null);
            giftPager.removeAllViews();
            giftPager = null;
        }
        dialogDismissListener = null;
        numberSelectListener = null;
        giftSelectListener = null;
        currentHolder = null;
        giftPagerAdapter = null;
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
     * 发送背包道具
     */
    public final void sendGiftToUsers() {
        // Bag props go through presenter.sendProp. numberView is hidden on bag pages, so the count
        // is normally the 1 that resetGiftNumber set when the prop was tapped. An empty
        // selected-id string in the batch path only shows a prompt.
        if (presenter == null) {
            return;
        }
        if (selectedGift == null) {
            presenter.showToast(R.string.please_select_gift);
            return;
        }
        if (isBatchMode()) {
            presenter.sendProp(selectedGift, giftNumber, String.valueOf(presenter.getUserId()), "");
        } else {
            String userId = presenter.getSelectedUserIds();
            if (TextUtils.isEmpty(userId)) {
                presenter.showMessage("请选择送礼物对象");
            } else {
                presenter.sendProp(selectedGift, giftNumber, presenter.getSelectedUserIds(), "");
            }
        }
    }

    // 初始化
    public void init(Context context, int userId, String option_id, boolean loadData) {
        // Must be the first call after construction, since it sets almost every view field and the
        // presenter. The layout is attached to this view. A non-empty option_id becomes the
        // presenter's room type, and loadData runs at once only when loadData is true.
        rootView = LayoutInflater.from(context).inflate(R.layout.lantaren_gift_view_new, this, true);
        presenter = new GiftPresenter(this);
        presenter.setUserId(userId);
        imageLoader = new ImagePresenter();
        if (!TextUtils.isEmpty(option_id)) {
            presenter.setRoomType(option_id);
        }
        nobleBannerView = findViewById(R.id.rl_noble_banner);
        typeContainer = findViewById(R.id.rl_types);
        namingIconView = findViewById(R.id.iv_naming_icon);
        namingTitleView = findViewById(R.id.tv_naming_title);
        namingTagIcon = findViewById(R.id.iv_naming_tag);
        namingNicknameView = findViewById(R.id.tv_naming_nickname);

        numberView = rootView.findViewById(R.id.tv_number);
        diamondCountView = rootView.findViewById(R.id.tv_my_diamond_number);
        bottomLeftTipView = rootView.findViewById(R.id.tv_bottom_left_tip);
        bottomLeftTipView.setOnClickListener(clickListener);
        nobleBannerView.setOnClickListener(clickListener);
        selectAllView = findViewById(R.id.iv_select_all);
        selectAllView.setOnClickListener(clickListener);
        selectAllView.setSelected(false);
        selectAllView.setImageResource(R.mipmap.icon_gift_all_select_mic);
        giveView = rootView.findViewById(R.id.tv_give);
        giveView.setOnClickListener(clickListener);
        redeemView = rootView.findViewById(R.id.tv_redeemed);
        redeemView.setOnClickListener(clickListener);
        numberView.setOnClickListener(clickListener);
        giftPager = rootView.findViewById(R.id.viewpager);
        giftPager.setNoScroll(true);
        // Page changes drive selectPage through pageChangeListener.
        giftPager.addOnPageChangeListener(pageChangeListener);
        rootView.findViewById(R.id.view_line_top).setOnClickListener(clickListener);
        userContainer = findViewById(R.id.ll_voice_room_users);
        // The parser is created only if none exists yet. A second init keeps the existing one.
        if (svgaParser == null) {
            svgaParser = new SVGAParser(getContext());
        }
        setViewVisibility(diamondCountView, View.VISIBLE);
        setViewVisibility(redeemView, View.VISIBLE);
        setViewVisibility(numberView, View.VISIBLE);

        if (loadData) {
            loadData();
        }
    }

    public void onGiftSelected(int position, Gift giftInfo, GiftAdapter.GiftViewHolder giftViewHolder) {
        if (presenter == null) {
            return;
        }
        // Red-packet and lucky-draw entries do not become the selection. They close the panel and
        // open the red-packet screen or the gift's click URL, and selectedGift is left as it was.
        if (giftInfo.isRedPacket()) {
            hideGiftPanel();
            ApiFacade.getAppHost().showRedPacket(new RedPacket("send_redpacket", "live", String.valueOf(presenter.getUserId())));
        } else if (giftInfo.isLuckDraw()) {
            hideGiftPanel();
            presenter.getRuntimeData().openUrl(giftInfo.getClick_url());
        } else {
            // The flag is set before refreshPages so that the grids redraw the highlight.
            // selectedGift has to be assigned before resetGiftNumber, because that method reads
            // its max_num.
            giftInfo.setSelect(true);
            giftPagerAdapter.refreshPages();
            selectedGift = giftInfo;
            resetGiftNumber();
            loadGiftAnimation(position, giftInfo, giftViewHolder);
            showGuideInfo(giftInfo);
        }
    }

    // 加载数据
    public void loadData() {
        if (presenter == null) {
            return;
        }

        // Recipient rows are refreshed on every call. The gift and bag requests are sent only
        // until onGiftsLoaded has set dataLoaded.
        if ("galnorio_personal".equals(optionType)) {
            showSingleUser(presenter.getUser());
        } else if ("galnorio_batch".equals(optionType)) {
            initMultiUsers();
        }

        if (dataLoaded) {
            return;
        }
        // The number options and the gift list are requested together. refreshBag repeats both
        // calls.
        presenter.loadSelectNumbers();
        presenter.loadGifts(source);
    }

    public void updateSeat(int num, SeatUser seatUser) {
        if (presenter == null) {
            return;
        }
        // A number without a row is ignored completely, and the presenter is not told about it.
        LantarenGiftUserView view = userViewMap.get(num);
        if (view == null) {
            return;
        }
        if (seatUser != null) {
            presenter.updateSeatUser(num, seatUser);
            view.setVisibility(VISIBLE);
            view.setUserInfo(seatUser);
        } else {
            // When a seat empties, the old user is unselected first, while the presenter still
            // returns it for num. Only then is the seat cleared, so the selection never keeps a
            // user who has left.
            presenter.unselectUser(presenter.getSeatUser(num));
            presenter.updateSeatUser(num, seatUser);
            view.setVisibility(GONE);
            view.resetUserInfo();
        }
        // Recomputed after each change. For example, when the only unselected user leaves, the
        // select-all icon turns on.
        selectAllView.setSelected(presenter.isAllSelected());
    }

    public void updateSeats(Map<Integer, SeatUser> seats) {
        if (seats == null) {
            return;
        }
        // Only the presenter's map is replaced. The rows change the next time initMultiUsers runs,
        // such as from loadData for "galnorio_batch".
        presenter.setSeatUsers(seats);
    }

    @Override
    public void setBagLoading(boolean loading) {
        ItemViewHelper.setItemsVisible(this, loading);
    }

    @Override
    public void setUserListHidden(boolean hidden) {
        if (presenter == null) {
            return;
        }
        // Hiding hides both recipient areas. Showing brings back only the multi-user list, so the
        // single-user area stays hidden.
        if (hidden) {
            setViewVisibilityById(R.id.ll_more_user, GONE);
            setViewVisibilityById(R.id.ll_single, GONE);
        } else {
            setViewVisibilityById(R.id.ll_more_user, VISIBLE);
        }
    }

    @Override
    public void onGiftsLoaded(int count) {
        if (presenter == null) {
            return;
        }
        // The order matters: selectPage(0) needs the giftPagerAdapter that buildTabs creates. The
        // count argument becomes the shown diamond balance.
        dataLoaded = true;
        buildTabs();
        selectPage(0);
        setDiamonds(count);
    }

    /**
     * Everything is rebuilt on each call: the old tabs are removed, and a new GridView,
     * GiftAdapter and pager adapter replace the old ones. Tab i and page i come from the same
     * GiftP. For example, three pages give three tabs at start margins 0, dp2px(69) and 2 ×
     * dp2px(69).
     */
    public final void buildTabs() {
        if (presenter == null) {
            return;
        }
        GridView[] pages = null;
        List<GiftP> pagesList = presenter.getGiftPages();
        pages = new GridView[pagesList.size()];
        //先清除之前的类型标签
        if (typeContainer != null) {
            typeContainer.removeAllViews();
        }
        for (int i = 0; i < pagesList.size(); i++) {
            final int position = i;
            GiftP giftPage = pagesList.get(i);
            addTypeTab(position, giftPage);
            GridView gv = new GridView(getContext());
            gv.setVerticalScrollBarEnabled(false);
            gv.setOverScrollMode(OVER_SCROLL_NEVER);

            gv.setSelector(new ColorDrawable(Color.TRANSPARENT));

            // Bag pages list props and other pages list gifts. selectPage and onGiftSent read
            // the same field depending on isBag().
            List<Gift> gifts = giftPage.isBag() ? giftPage.getProps() : giftPage.getGifts();
            GiftAdapter giftAdapter = new GiftAdapter(getContext(), gifts, giftPage.isVipGifts(), presenter, giftPage.isBag());
            // Every page reports taps to the same giftSelectListener, whichever tab it belongs to.
            giftAdapter.setListener(giftSelectListener);
            gv.setAdapter(giftAdapter);
            gv.setNumColumns(4);
            gv.setBackgroundColor(0x00000000);
            gv.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            pages[i] = gv;
        }

        giftPagerAdapter = new GridPagerAdapter(pages);
        giftPager.setAdapter(giftPagerAdapter);
        giveView.setVisibility(VISIBLE);
    }

    public String getOptionType() {
        return optionType;
    }

    public final void showGuideInfo(final Gift giftInfo) {
        if (presenter == null) {
            return;
        }
        final Gift.GuideInfo guideInfo = giftInfo.getGuide_info();
        // The old click handler is removed first, so the strip never keeps the link of a
        // previously chosen gift.
        findViewById(R.id.ll_naming).setOnClickListener(null);
        if (guideInfo == null) {
            setViewVisibility(findViewById(R.id.ll_naming), GONE);
        } else {
            setViewVisibility(findViewById(R.id.ll_naming), VISIBLE);
            imageLoader.displayImageAsync(giftInfo.getImage_url(), namingIconView);
            namingTitleView.setHtmlText(giftInfo.getName());
            namingNicknameView.setHtmlText(guideInfo.getContent());
            // The tag icon is shown only when the guide has its own image URL. A tap opens the
            // guide's client URL only when that URL is non-empty.
            if (!TextUtils.isEmpty(guideInfo.getImage_url())) {
                namingTagIcon.setVisibility(View.VISIBLE);
                imageLoader.displayImageAsync(guideInfo.getImage_url(), namingTagIcon);
            } else {
                namingTagIcon.setVisibility(GONE);
            }
            findViewById(R.id.ll_naming).setOnClickListener(new NormalClickListener() {
                @Override
                public void onNormalClick(View view) {
                    if (!TextUtils.isEmpty(guideInfo.getClient_url())) {
                        if (presenter == null) {
                            return;
                        }
                        presenter.getRuntimeData().openUrl(guideInfo.getClient_url());
                    }
                }
            });
        }
    }

    public final void selectPage(int index) {
        // The selection and the naming strip are cleared even when the presenter is gone. After a
        // switch the user must pick a gift again unless restoreSelectedGift finds a gift flagged
        // by the server.
        selectedGift = null;
        setViewVisibility(findViewById(R.id.ll_naming), GONE);
        setTabSelect(index);

        if (presenter == null) {
            return;
        }
        currentPage = index;
        // index must be inside getGiftPages(), or get() throws. The caller passes 0 from
        // onGiftsLoaded, so that list must not be empty when the gift list arrives.
        currentGiftPage = presenter.getGiftPages().get(currentPage);
        presenter.setGiftPage(currentGiftPage);
        restoreSelectedGift();

        // buildTabs must have run: the page is read as a GridView holding a GiftAdapter, which is
        // how buildTabs builds every page.
        View v = giftPagerAdapter.getPage(index);
        ((GiftAdapter) ((GridView) v).getAdapter()).notifyDataSetChanged();

        findViewById(R.id.rl_head).setVisibility(View.VISIBLE);
        // 贵族横幅
        if (presenter.getNobleInfo() != null && currentGiftPage.isNoble() && !TextUtils.isEmpty(presenter.getNobleInfo().getNoble_recharge_url())) {
            setViewVisibility(nobleBannerView, VISIBLE);
        } else {
            setViewVisibility(nobleBannerView, GONE);
        }
        //选中空列表时，礼物列表为空
        if (currentGiftPage == null) {
            setViewVisibilityById(R.id.tv_empty, VISIBLE);
            setViewVisibilityById(R.id.tv_give, INVISIBLE);
        } else {
            // An empty or null list for the page's kind (props on a bag page, gifts otherwise)
            // shows the empty label and makes the give button INVISIBLE rather than GONE.
            if (currentGiftPage.isBag()) {
                if (currentGiftPage.getProps() == null || currentGiftPage.getProps().size() == 0) {
                    setViewVisibilityById(R.id.tv_empty, VISIBLE);
                    setViewVisibilityById(R.id.tv_give, INVISIBLE);
                } else {
                    setViewVisibilityById(R.id.tv_empty, GONE);
                    setViewVisibilityById(R.id.tv_give, VISIBLE);
                }
            } else {
                if (currentGiftPage.getGifts() == null || currentGiftPage.getGifts().size() == 0) {
                    setViewVisibilityById(R.id.tv_empty, VISIBLE);
                    setViewVisibilityById(R.id.tv_give, INVISIBLE);
                } else {
                    setViewVisibilityById(R.id.tv_empty, GONE);
                    setViewVisibilityById(R.id.tv_give, VISIBLE);
                }
            }
        }
        // 数量选择器
        if (currentGiftPage != null && currentGiftPage.isBag()) {
            setViewVisibility(numberView, INVISIBLE);
        } else {
            setViewVisibility(numberView, VISIBLE);
        }
    }

    /**
     * 刷新礼物道具背包
     */
    public void refreshBag() {
        // Unlike loadData, this ignores dataLoaded, so it always requests the gift list again.
        // show calls it while a bag page is open.
        if (presenter == null) {
            return;
        }
        // 加载礼物数据
        presenter.loadSelectNumbers();
        // 加载背包数据
        presenter.loadGifts(source);
    }

    /**
     * onGiftSent receives the sent gift and the presenter's selected-id string. onDismiss fires
     * just before the panel goes GONE.
     */
    public interface GiftViewCallback {
        void onGiftSent(Gift gift, String userId);

        void onDismiss();
    }

    public final void showSingleUser(User user) {
        // A null user leaves both areas unchanged. Otherwise the single-recipient area replaces
        // the list, and the avatar falls back to the default icon.
        if (user == null) {
            return;
        }
        setViewVisibilityById(R.id.ll_more_user, GONE);
        setViewVisibilityById(R.id.ll_single, VISIBLE);
        ImageView singleAvatarView = findViewById(R.id.iv_single_avatar);
        TextView singleNicknameView = findViewById(R.id.tv_single_nickname);
        imageLoader.displayImageWithDefault(user.getAvatar_url(), singleAvatarView, R.mipmap.icon_default_avatar);
        singleNicknameView.setText(user.getNickname());
    }

    public final void selectFirstUser() {
        if (userContainer == null || userContainer.getChildCount() < 1) {
            return;
        }
        // Rows are checked in the order they were added: host, guest, then seats 1 to 8. The first
        // visible row whose micIndex has a seat user in the presenter gets selected, and the loop
        // then stops. For example, with the host seat empty and the guest seat occupied, the guest
        // is selected.
        for (int i = 0; i < userContainer.getChildCount(); ++i) {
            LantarenGiftUserView userView = (LantarenGiftUserView) userContainer.getChildAt(i);
            if (userView != null && userView.getVisibility() == VISIBLE) {
                SeatUser seatUser = presenter.getSeatUser(userView.micIndex);
                if (seatUser != null) {
                    userView.applySelected(true);
                    presenter.selectUser(seatUser);
                    selectAllView.setSelected(presenter.isAllSelected());
                    return;
                }
            }
        }
    }

    public void hideGiftPanel() {
        // An open count popup is closed first. The exit animation runs, and hideGiftView fires 200
        // ms later, which also notifies the callback.
        if (numberDialog != null) {
            numberDialog.dismiss();
        }
        startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.bottom_dialog_exit));
        postDelayed(() -> hideGiftView(), 200);
    }

    public final void addTypeTab(int position,GiftP tab) {
        // This local shadows the field but looks up the same rl_types container.
        RelativeLayout typeContainer = findViewById(R.id.rl_types);
        View typeTabView = LayoutInflater.from(getContext()).inflate(R.layout.lantaren_giftview_banner_type_item, null);
        AnsenTextView typeName = typeTabView.findViewById(R.id.tv_two_type);
        typeName.setText(tab.getTitle());
        // The icon pair is chosen by page kind, checked in the order normal, noble, bag, more. Any
        // other kind keeps the view's default icons.
        if (tab.isNormal()) {
            typeName.setSelectDrawable(R.mipmap.icon_general_gift_select);
            typeName.setUnselectDrawable(R.mipmap.icon_general_gift_normal);
        } else if (tab.isNoble()) {
            typeName.setSelectDrawable(R.mipmap.icon_vip_gift_select);
            typeName.setUnselectDrawable(R.mipmap.icon_vip_gift_normal);
        } else if (tab.isBag()) {
            typeName.setSelectDrawable(R.mipmap.icon_packet_select);
            typeName.setUnselectDrawable(R.mipmap.icon_packet_normal);
        } else if (tab.isMore()) {
            typeName.setSelectDrawable(R.mipmap.icon_giftview_more);
            typeName.setUnselectDrawable(R.mipmap.icon_giftview_more);
        }
        typeName.applyDrawable();
        // Tabs sit in a RelativeLayout and are placed by start margin alone. dp2px(69) is rounded
        // first and then multiplied, so tab 3 is three times the rounded step.
        int margin = DisplayHelper.dp2px(69) * position;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.setMarginStart(margin);
        typeTabView.setOnClickListener(new NormalClickListener() {
            @Override
            public void onNormalClick(View v) {
                GiftP giftPage = presenter.getGiftPages().get(position);
                // A page carrying a client URL acts as a link: tapping it opens the URL and leaves
                // the current page as it is.
                if (giftPage != null && !TextUtils.isEmpty(giftPage.getClient_url())) {
                    presenter.getRuntimeData().openUrl(giftPage.getClient_url());
                }else {
                    giftPager.setCurrentItem(position);
                }
            }
        });
        typeTabView.setLayoutParams(lp);
        typeContainer.addView(typeTabView);
    }

    public void show() {
        if (presenter == null) {
            return;
        }
        // 刷新礼物背包
        if (currentGiftPage != null && currentGiftPage.isBag()) {
            refreshBag();
        }
        // 刷新用户钻石
        User user = presenter.getUser2();
        if (user.getDiamond_info() != null) {
            setDiamonds(user.getDiamond_info().getAmount());
        }
        setVisibility(VISIBLE);
        startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.bottom_dialog_enter));
    }

    public void setOptionId(String option_id) {
        if (presenter != null) {
            presenter.setOptionId(option_id);
        }
    }

    public void setDiamonds(int amount) {
        if (diamondCountView == null) {
            return;
        }
        diamondCountView.setText(String.valueOf(amount));
    }

    public void setFr(String source) {
        // This value is passed to presenter.loadGifts and presenter.sendGiftToUser.
        this.source = source;
    }

    public void setCallback(GiftViewCallback callback) {
        this.callback = callback;
    }

    public void setLeftBottomTip(String text) {
        // The single-recipient area is reused to show plain text. The avatar is hidden and the
        // nickname view holds the text.
        setViewVisibilityById(R.id.ll_more_user, GONE);
        setViewVisibilityById(R.id.ll_single, VISIBLE);
        setViewVisibilityById(R.id.iv_single_avatar, GONE);
        TextView singleNicknameView = findViewById(R.id.tv_single_nickname);
        singleNicknameView.setText(text);
    }

    public void setNickName(String name) {
        // An empty name leaves the tip unchanged. Otherwise the text becomes "送给 " followed by the
        // name.
        if (!TextUtils.isEmpty(name)) {
            setLeftBottomTip("送给 " + name);
        }
    }

    public void setUserId(int userId) {
        if (presenter != null) {
            presenter.setUserId(userId);
        }
    }

    public void setSelectIds(String select_ids) {
        if (presenter == null) {
            return;
        }
        presenter.setSourceTag(select_ids);
    }

    public void setSingleUser(User user) {
        if (presenter != null) {
            presenter.setUser(user);
        }
    }

    public void setSex(String optionSex) {
        if (presenter != null) {
            // This sets the same presenter field that init sets from a non-empty option_id.
            presenter.setRoomType(optionSex);
        }
    }

    public void setAll(boolean isAll) {
        // The presenter is used without a null check, so this needs init to have run and release
        // not to have.
        presenter.setSending(isAll);
    }

    public void setOptionType(String optionType) {
        this.optionType = optionType;
    }


    public int resetGiftNumber() {
        // Also updates the label, so the picker and numberView agree on 1. The return value is the
        // popup's upper limit, and numberView and selectedGift must both be non-null.
        giftNumber = 1;
        numberView.setText("1");
        return selectedGift.getMax_num();
    }

    @Override
    public void startRequestData() {
        ViewHelper.showRefreshing(this);
    }

    @Override
    public void netUnablePrompt() {
        ViewHelper.showEmptyView(this);
    }

    @Override
    public void requestDataFinish() {
        hideProgress();
    }

    @Override
    public void netUnable() {
        ViewHelper.dismissLoading(this);
    }

    @Override
    public void showToast(String text) {
        // Toasts and progress dialogs are forwarded to the current activity only when it is a
        // BaseActivity. Otherwise they are dropped.
        AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        if (null != activity && activity instanceof BaseActivity) {
            ((BaseActivity) activity).showToast(text);
        }
    }

    @Override
    public void showProgress() {
        ViewHelper.onNetUnavailable(this);
    }

    @Override
    public void hideProgress() {
        AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        if (null != activity && activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideProgress();
        }
    }

    @Override
    public void showProgress(int resId, boolean cancelable, boolean canceledOnTouchOutside) {
        AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        if (null != activity && activity instanceof BaseActivity) {
            ((BaseActivity) activity).showProgress(resId, cancelable, canceledOnTouchOutside);
        }
    }

    @Override
    public void showToast(int textId) {
        AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        if (null != activity && activity instanceof BaseActivity) {
            ((BaseActivity) activity).showToast(this.getContext().getString(textId));
        }
    }

    @Override
    public void showDesignation(Designation designation) {
        ItemViewHelper.showDesignationDetail(this, designation);
    }

    @Override
    public void onGiftSent(final Gift gift) {
        if (gift == null) {
            return;
        }
        // Held in a local of the base presenter type. The selected ids later come from the field
        // presenter.
        AppBasePresenter p = presenter;
        if (p == null) {
            return;
        }
        User user = p.getUser2();
        if (user != null) {
            // getDiamond_info() is dereferenced unguarded here, unlike in showBalance below.
            user.getDiamond_info().setAmount(gift.getDiamond_amount());
        }
        // The balance shown is the diamond amount carried back on the sent gift.
        setDiamonds(gift.getDiamond_amount());
        if (currentGiftPage != null && currentGiftPage.isBag()) {
            // 处理礼物背包
            List<Gift> props = currentGiftPage.getProps();
            for (int i = 0; i < props.size(); i++) {
                Gift g = props.get(i);
                // The prop with the same id takes the returned gift's count, and a count of 0
                // removes it from the page list. The break right after removal ends the loop
                // before the list is walked again.
                if (g != null && TextUtils.equals(g.getId(), gift.getId())) {
                    g.setNum(gift.getNum());
                    if (gift.getNum() == 0) {
                        props.remove(g);
                    }
                    MLog.d("hanmo", "gift.getNum() " + gift.getNum());
                    gift.setBag(true);
                    g.setBag(true);
                    break;
                }
            }
            ((GiftAdapter) giftPagerAdapter.getPage(currentPage).getAdapter()).notifyDataSetChanged();
        }
        // The callback gets the recipients still selected in the presenter at the moment of
        // sending.
        if (callback != null) {
            callback.onGiftSent(gift, presenter.getSelectedUserIds());
        }
    }

    @Override
    public void showBalance(UserItem item) {
        if (presenter == null) {
            return;
        }
        User user = presenter.getUser2();
        // The stored user's diamond info is updated only when both the user and its info exist.
        // The shown balance is updated either way.
        if (user != null && user.getDiamond_info() != null) {
            user.getDiamond_info().setAmount(item.getAmount());
        }
        setDiamonds(item.getAmount());
    }

    @Override
    public void requestDataFail(String error) {
        ViewHelper.showWarning(this, error);
    }
}
