/*
 * Shows the guards of a target user: a header for the top guard (GuardInfo) and a one-column list,
 * both filled from a GuardListPresenter. setTargetUserId and setSource must run before
 * onBeforeCreate, which hands both values to the presenter, and getPresenter must have created the
 * presenter by then. onFirstLoad, pull-to-refresh, and becoming visible after the data has expired
 * all call refresh. The presenter answers through showEmpty, which ends the refresh, redraws the
 * list and calls renderGuard. The GiftView is opened by showGiftPage; a bag-gift update hides it,
 * reloads the data and sends the gift to the same userId.
 */
package k.i.w.i.m.guard.userguard;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import click.NormalClickListener;

import app.image.ImagePresenter;
import app.image.BasePresenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.guard.GuardListAdapter;
import app.guard.GuardListView;
import app.guard.GuardListPresenter;

import app.chat.view.ChatViewUtils;
import app.chat.view.UiThreadHelper;
import app.analytics.ApiFacade;
import json.JsonUtil;
import ui.gift.GiftViewCallbacks;

import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseFragment;
import com.app.model.protocol.GuardListP;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.GuardInfo;
import com.app.model.protocol.bean.User;
import com.app.svga.SVGAImageView;
import com.app.util.BaseUtil;
import com.app.util.SpaceItemDecoration;
import com.app.util.Util;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravatro.giftview.GiftView;

/**
 * 守护列表界面
 */

public class UserGuardFragmentKiwi extends BaseFragment implements GuardListView, GiftView.GiftViewCallback {

    public RecyclerView mRecyclerView;
    public TextView ratioView, describeView, guardDaysView, noGuardView, nicknameView;
    public ImageView guardAvatar, guardBackground, nobleIcon, anonymousEye;
    public GuardListAdapter mAdapter;
    public GuardListPresenter mPresenter;
    public ProgressBar progressBar;
    public AnsenTextView toGuardButton;
    public AnsenTextView ageView;
    public SVGAImageView nameplateView;
    public ImagePresenter imagePresenter;
    public GiftView giftView;
    /**
     * Handed to the presenter's onFailure in onBeforeCreate; it is null if setSource was not
     * called first.
     */
    public String mFrom; //来源

    /**
     * Target user whose guards are listed, 0 unless setTargetUserId ran; read in onBeforeCreate,
     * showGiftPage and onBagGiftUpdated.
     */
    public int userId;


    @Override
    public void onBeforeCreate(Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        // mPresenter is used without a null check, so getPresenter must already have run; source
        // and target id are handed to the presenter only here.
        mPresenter.onFailure(mFrom);
        mPresenter.setTargetId(userId);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // The content view must be set before any of the findViewById lookups below.
        setContentView(k.i.w.i.m.guard.R.layout.fragment_guard_kiwi);
        super.onCreateContent(savedInstanceState);
        nameplateView = findViewById(k.i.w.i.m.guard.R.id.svga_nameplate_tag);
        guardAvatar = (ImageView) findViewById(k.i.w.i.m.guard.R.id.iv_guard_no1);
        anonymousEye = (ImageView) findViewById(k.i.w.i.m.guard.R.id.iv_anonymous_eye);
        guardBackground = (ImageView) findViewById(k.i.w.i.m.guard.R.id.iv_guard_bg);
        nicknameView = (TextView) findViewById(k.i.w.i.m.guard.R.id.tv_nickname);
        ageView = findViewById(k.i.w.i.m.guard.R.id.tv_age);
        nobleIcon = (ImageView) findViewById(k.i.w.i.m.guard.R.id.iv_noble);
        noGuardView = (TextView) findViewById(k.i.w.i.m.guard.R.id.tv_no_guard);

        progressBar = findViewById(k.i.w.i.m.guard.R.id.progress_bar_guard);
        ratioView = (TextView) findViewById(k.i.w.i.m.guard.R.id.tv_ratio);
        describeView = (TextView) findViewById(k.i.w.i.m.guard.R.id.tv_describe);
        guardDaysView = (TextView) findViewById(k.i.w.i.m.guard.R.id.tv_guard_days);
        toGuardButton = findViewById(k.i.w.i.m.guard.R.id.tv_to_guard);
        TextView emptyView = findViewById(k.i.w.i.m.guard.R.id.tv_empty);
        giftView = findViewById(k.i.w.i.m.guard.R.id.giftview);
        // The gift panel is initialised with no target user; showGiftPage sets the user each time
        // it opens.
        giftView.init(getActivity(), -1, null, false);

        smartRefreshLayout = (SmartRefreshLayout) findViewById(k.i.w.i.m.guard.R.id.refreshLayout);
        // Load-more is switched off, so new data arrives through refresh.
        smartRefreshLayout.setEnableLoadMore(false);
        mRecyclerView = findViewById(k.i.w.i.m.guard.R.id.recyclerview);
        // With no item animator, notifyDataSetChanged in showEmpty redraws rows without change
        // animations.
        mRecyclerView.setItemAnimator(null);
        // A grid with a span count of 1 lays rows out as a vertical list, with a 1dp spacing
        // converted to pixels by Util.dip2px.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(Util.dip2px(1.0f), 0, 0));
        // The adapter is built from the presenter, which also holds the list data that showEmpty
        // asks it to redraw.
        mAdapter = new GuardListAdapter(mPresenter);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public BasePresenter getPresenter() {
        // The presenter is created once and reused, but imagePresenter is replaced on every call,
        // so renderGuard uses the last one made.
        if (mPresenter == null) {
            mPresenter = new GuardListPresenter(this);
        }
        imagePresenter = new ImagePresenter(-1);
        return mPresenter;
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        // The guard button, the header avatar and tv_view share one listener that branches on the
        // view id.
        toGuardButton.setOnClickListener(clickListener);
        guardAvatar.setOnClickListener(clickListener);
        setViewClickListener(k.i.w.i.m.guard.R.id.tv_view, clickListener);
        giftView.setCallback(this);
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        // Shows the loading indicator and starts the first request; the result comes back through
        // showEmpty.
        showProgress();
        mPresenter.refresh();
    }


    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Reloads only when the fragment becomes visible and the presenter reports that its data
        // has expired; being hidden never starts a request.
        if (mPresenter != null && mPresenter.isExpired() && isVisible) {
            // The list scrolls back to the top only when it has rows, so the reloaded data starts
            // at the first row.
            if (mRecyclerView != null && mAdapter != null && mPresenter.getUserList().size() > 0) {
                mRecyclerView.scrollToPosition(0);
            }
            mPresenter.refresh();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        mPresenter.loadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPresenter.refresh();
    }

    @Override
    public void onDismiss() {
        GiftViewCallbacks.onDismissed(this);
    }

    @Override
    public void onGiftSent(Gift gift, String path) {
        GiftViewCallbacks.onGiftPicked(this,gift, path);
    }

    @Override
    public void onBagGiftUpdated(Gift gift) {
        // Hides the panel and refreshes so the header and list pick up new values, then sends the
        // gift to userId with no extra arguments.
        if (giftView != null) {
            giftView.setVisibility(View.GONE);
        }
        mPresenter.refresh();
        UiThreadHelper.sendGift(gift, null, null, userId);
    }

    @Override
    public void showGiftPage() {
        if(giftView != null){
            // The target user and the "guard" source tag are set, and the layout is rebuilt, on
            // every open.
            giftView.setUserId(userId);
            giftView.setFr("guard");
            giftView.updateLayout();
            giftView.show();
        }
    }
    @Override
    public void showEmpty(boolean isShow) {
        // The presenter calls this once data arrives. It ends the refresh with the last-page flag,
        // redraws the list, reveals the header and draws the top guard.
        requestDataFinish(mPresenter.getGuardList().isLastPaged());
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        setVisibility(k.i.w.i.m.guard.R.id.fragment_guard_header, true);
        renderGuard(mPresenter.getGuardInfo());
    }

    @Override
    public void navigateToUser(User user) {
        // The presenter is told about the click before the user's detail page is opened through
        // its router.
        mPresenter.onItemClick(user.getId());
        mPresenter.getRouter().openUserDetail(user.getId());
    }

    /**
     * Draws the header from the top guard. Null shows the empty-state text and hides the nickname,
     * progress and description rows, while INVISIBLE keeps the avatar's space.
     */
    public final void renderGuard(GuardInfo info) {

        if (info == null) {
            setVisibility(guardAvatar, View.INVISIBLE);
            setVisibility(k.i.w.i.m.guard.R.id.ll_other_guard, View.VISIBLE);
            setVisibility(k.i.w.i.m.guard.R.id.ll_i_guard, View.GONE);
            setVisibility(k.i.w.i.m.guard.R.id.ll_progress, View.GONE);
            setVisibility(k.i.w.i.m.guard.R.id.ll_nickname, View.GONE);
            setVisibility(k.i.w.i.m.guard.R.id.ll_describe, View.GONE);
            setVisibility(k.i.w.i.m.guard.R.id.tv_no_guard, View.VISIBLE);
            setText(noGuardView, "还没有守护的人哦");
        } else {
            setVisibility(guardAvatar, View.VISIBLE);
            if (TextUtils.equals(info.getId(), String.valueOf(mPresenter.getUser2().getId()))) {
                setVisibility(k.i.w.i.m.guard.R.id.ll_other_guard, View.GONE);
                setVisibility(k.i.w.i.m.guard.R.id.ll_i_guard, View.VISIBLE);
            } else {
                setVisibility(k.i.w.i.m.guard.R.id.ll_other_guard, View.VISIBLE);
                setVisibility(k.i.w.i.m.guard.R.id.ll_i_guard, View.GONE);
            }
            setVisibility(k.i.w.i.m.guard.R.id.ll_progress, View.VISIBLE);
            setVisibility(k.i.w.i.m.guard.R.id.ll_nickname, View.VISIBLE);
            setVisibility(k.i.w.i.m.guard.R.id.ll_describe, View.VISIBLE);
            setVisibility(k.i.w.i.m.guard.R.id.tv_no_guard, View.GONE);

            imagePresenter.displayImageAsync(info.getFrame_url(), guardBackground);
            // Loads the avatar with a default picture, chosen by the guard's sex, as the
            // placeholder.
            imagePresenter.displayImageWithPlaceholder(info.getAvatar_url(), guardAvatar, BaseUtil.getDefaultAvatar(info.getSex()));
            nicknameView.setText(info.getNickname());
            ageView.setText(info.getAge() + "");
            // The age view is selected only when sex is 1, so its style can differ by sex.
            ageView.setSelected(info.getSex() == 1);
            ChatViewUtils.setSvgaOrImage(nameplateView,info.getNameplate_url());

            if (!TextUtils.isEmpty(info.getDescribe_tag_url())) {
                setVisibility(k.i.w.i.m.guard.R.id.iv_guard_tag, View.VISIBLE);
                ImageView iv_tag = findViewById(k.i.w.i.m.guard.R.id.iv_guard_tag);
                imagePresenter.displayImageAsync(info.getDescribe_tag_url(), iv_tag);
            } else {
                setVisibility(k.i.w.i.m.guard.R.id.iv_guard_tag, View.INVISIBLE);
            }
            // The badge shows only when the noble flag is set and the static icon URL is not
            // empty; an SVGA URL, when present, is loaded instead of the static one.
            if (info.isNoble() && !TextUtils.isEmpty(info.getNoble_icon_url())) {
                nobleIcon.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(info.getNoble_icon_svga_url())) {
                    imagePresenter.displayImageAsync(info.getNoble_icon_svga_url(), nobleIcon);
                } else {
                    imagePresenter.displayImageAsync(info.getNoble_icon_url(), nobleIcon);
                }
            } else {
                nobleIcon.setVisibility(View.GONE);
            }
            if (info.getAnonymous_status() == 1) {
                anonymousEye.setVisibility(View.VISIBLE);
            } else {
                anonymousEye.setVisibility(View.INVISIBLE);
            }
            // Integer percentage: molecule 30 and denominator 120 give 3000 / 120 = 25. A zero or
            // negative denominator sets 0 and avoids a division by zero.
            if (info.getDenominator() > 0) {
                progressBar.setProgress(100 * info.getMolecule() / info.getDenominator());
            } else {
                progressBar.setProgress(0);
            }
            setText(ratioView, getResString(k.i.w.i.m.guard.R.string.guard_ratio, info.getMolecule() + "", info.getDenominator() + ""));
            setText(describeView, info.getDescribe());

            // Overrides the VISIBLE set above: the description row stays only when there are guard
            // days or description text.
            if (info.getGuard_days() > 0 || !TextUtils.isEmpty(info.getDescribe())) {
                setVisibility(k.i.w.i.m.guard.R.id.ll_describe, View.VISIBLE);
            } else {
                setVisibility(k.i.w.i.m.guard.R.id.ll_describe, View.GONE);
            }
            setText(guardDaysView, getResString(k.i.w.i.m.guard.R.string.guard_days, "" + info.getGuard_days()));

            setText(k.i.w.i.m.guard.R.id.tv_guard_day_bottom, info.getGuard_days() + "");
            setText(k.i.w.i.m.guard.R.id.tv_intimacy, info.getIntimacy_text());
            setText(k.i.w.i.m.guard.R.id.tv_guard_level, info.getDescribe());
            setText(k.i.w.i.m.guard.R.id.tv_upgrade_intimacy, info.getUpgrade_score_text());
        }

        // The button depends on the presenter's button info rather than on the guard, so it is
        // updated for null info too, and hidden when there is no info or no title.
        GuardListP.ButtonInfo buttonInfo = mPresenter.getButtonInfo();
        if (buttonInfo != null && !TextUtils.isEmpty(buttonInfo.getTitle())) {
            setVisibility(toGuardButton, View.VISIBLE);
            setText(toGuardButton, buttonInfo.getTitle());
        } else {
            setVisibility(toGuardButton, View.GONE);
        }
    }

    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (v.getId() == k.i.w.i.m.guard.R.id.tv_to_guard) {
                //申请守护
                GuardListP.ButtonInfo buttonInfo = mPresenter.getButtonInfo();
                // Without button info there is no URL to open, so the tap is ignored.
                if (buttonInfo == null) return;
                mPresenter.openUrl(buttonInfo.getClick_url());
            } else if (v.getId() == k.i.w.i.m.guard.R.id.iv_guard_no1) {
                //显示守护第一名的信息
                GuardInfo info = mPresenter.getGuardInfo();
                // A missing or anonymous top guard does not open a profile.
                if (info == null || info.getAnonymous_status() == 1) return;
                // Copies the GuardInfo into a User through a JSON round trip, so fields whose JSON
                // names match carry over.
                String guardJson = JsonUtil.toJSONString(info);
                User user = JsonUtil.parseObject(guardJson, User.class);
                navigateToUser(user);
            }
        }
    };

    @Override
    public void onDestroy() {
        // The gift panel and the app host are released before the base class tears the fragment
        // down.
        if (giftView != null) {
            giftView.release();
        }
        ApiFacade.getAppHost().release();
        super.onDestroy();
    }

    /**
     * Must be called before onBeforeCreate, which hands the id to the presenter.
     */
    public void setTargetUserId(int userId){
        this.userId = userId;
    }

    /**
     * Must be called before onBeforeCreate, which hands the source to the presenter.
     */
    public void setSource(String from){
        this.mFrom = from;
    }
}
