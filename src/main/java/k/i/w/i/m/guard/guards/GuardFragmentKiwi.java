/*
 * Shows one of two guard lists, chosen by guardType (guards the user holds or guards of the user),
 * with a header for the top guard, a one-column list, a gift panel and a per-user action dialog.
 * setGuardType must run before creation; getPresenter creates the presenter, onBeforeCreate hands
 * it the type, and onCreateContent binds the views. After onFirstLoad or a refresh, setEmptyState
 * decides between the empty page and the content, and bindGuardInfo fills the header. Tapping the
 * top guard opens showUser's dialog, whose choices become presenter requests; showRemoveConfirm
 * can then resend a removal with a confirming flag.
 */
package k.i.w.i.m.guard.guards;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.image.BasePresenter;
import app.image.ImagePresenter;

import json.JsonUtil;

import app.guard2.GuardListAdapter;
import app.guard2.GuardListPresenter;
import app.guard2.GuardListView;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ApiFacade;
import app.chat.view.ChatViewUtils;
import app.chat.view.UiThreadHelper;
import click.NormalClickListener;
import ui.gift.GiftViewCallbacks;
import app.model.Record;

import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseFragment;
import com.app.dialog.CategorySelectDialog;
import com.app.dialog.DialogUtils;
import com.app.dialog.GeneralDialog;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.GuardInfo;
import com.app.model.protocol.bean.GuardRemove;
import com.app.model.protocol.bean.User;
import com.app.svga.SVGAImageView;
import com.app.util.BaseUtil;
import com.app.util.MLog;
import com.app.util.SpaceItemDecoration;
import com.app.util.Util;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravatro.giftview.GiftView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import k.i.w.i.m.guard.R;

/**
 * 我的守护
 */
public class GuardFragmentKiwi extends BaseFragment
        implements GuardListView, GiftView.GiftViewCallback {

    /**
     * Created lazily in getPresenter and handed to the adapter, so the list and this fragment read
     * the same data, including the selected user id.
     */
    public GuardListPresenter presenter;
    public GuardListAdapter adapter;

    /**
     * Replaced with a new instance on every getPresenter call, unlike the presenter, which is kept
     * once created.
     */
    public ImagePresenter imageLoader;
    public SVGAImageView nameplateView;
    public ImageView guardNo1View;
    public ImageView guardBackground, topBackground, nobleIcon;
    public TextView nicknameText;
    public AnsenTextView ageText;
    public TextView noGuardText;
    public SeekBar progressBar;
    public TextView ratioText;
    public TextView describeText;
    public TextView guardDaysText;
    public RecyclerView recyclerView;
    public GiftView giftView;
    public TextView emptyText;
	public ImageView guardTagView;

    /**
     * Set through setGuardType; compared with GuardInfo.MY_GUARD and GuardInfo.GUARD_ME
     * throughout, and any other value, null included, skips every type-specific branch.
     */
    public String guardType;
    /**
     * Non-final keys that tie dialog records built in showUser to the branches in its item
     * listener; the getters below return the current values.
     */
    public static String anonymousGuardKey = "anonymous_guard";
    public static String upIntimacyKey = "up_intimacy";
    public static String releaseAnonymousGuardKey = "release_anonymous_guard";
    public static String tailInfoKey = "tail_info";
    public static String releaseGuardKey = "release_guard";
    public static String deleteGuardKey = "delete_guard";

    public static String getAnonymousGuardKey() {
        return anonymousGuardKey;
    }

    public static String getReleaseAnonymousGuardKey() {
        return releaseAnonymousGuardKey;
    }

    public static String getReleaseGuardKey() {
        return releaseGuardKey;
    }

    public static String getDeleteGuardKey() {
        return deleteGuardKey;
    }

    public static String getUpIntimacyKey() {
        return upIntimacyKey;
    }

    public static String getTailInfoKey() {
        return tailInfoKey;
    }

    @Override
    public BasePresenter getPresenter() {
        // Keeps an existing presenter, so repeated calls return the same instance.
        if (presenter == null) {
            presenter = new GuardListPresenter(this);
        }
        imageLoader = new ImagePresenter(-1);
        return presenter;
    }

    @Override
    public void onBeforeCreate(Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        MLog.d("guardlog", "guardType onBeforeCreate " + guardType);
        // Needs the presenter already created by getPresenter and guardType already set, or the
        // presenter receives null.
        presenter.initGuardType(guardType);
        setShowAd(false);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_guard_kiwi);
        super.onCreateContent(savedInstanceState);
        nameplateView = findViewById(R.id.svga_nameplate_tag);
        guardNo1View = findViewById(R.id.iv_guard_no1);
        guardBackground = (ImageView) findViewById(R.id.iv_guard_bg);
        topBackground = (ImageView) findViewById(R.id.iv_top_bg);
        nicknameText = findViewById(R.id.tv_nickname);
        ageText = findViewById(R.id.tv_age);
        nobleIcon = (ImageView) findViewById(R.id.iv_noble);

        noGuardText = findViewById(R.id.tv_no_guard);
        progressBar = findViewById(R.id.progress_bar_guard);
        ratioText = findViewById(R.id.tv_ratio);
        describeText = findViewById(R.id.tv_describe);
        guardDaysText = findViewById(R.id.tv_guard_days);
        emptyText = findViewById(R.id.tv_empty);
        giftView = findViewById(R.id.giftview);
		guardTagView = findViewById(R.id.iv_guard_tag);
        giftView.init(getActivity(), -1, null, false);
        // Load more is switched off, so the list is filled by pull-to-refresh and the other
        // refresh calls here.
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        smartRefreshLayout.setEnableLoadMore(false);
        recyclerView = findViewById(R.id.recyclerview);
        // No item animations run on the full notifyDataSetChanged redraws in setEmptyState.
        recyclerView.setItemAnimator(null);
        // A span count of 1 makes the grid a single vertical column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        SpaceItemDecoration decoration = new SpaceItemDecoration(Util.dip2px(1.0f), 0, 0);
        recyclerView.addItemDecoration(decoration);
        adapter = new GuardListAdapter(presenter);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        // The header background depends on the type; for an unknown type the layout's own image
        // stays.
        if (TextUtils.equals(guardType, GuardInfo.MY_GUARD)) {
            topBackground.setImageResource(R.mipmap.guard_header_my_guard_bg);
        } else if (TextUtils.equals(guardType, GuardInfo.GUARD_ME)) {
            topBackground.setImageResource(R.mipmap.guard_header_guard_me_bg);
        }
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        // The progress indicator is shown only on the first load; later refreshes start without
        // it.
        showProgress();
        presenter.refresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.refresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadMore();
    }

    @Override
    public void setEmptyState(boolean listEmpty) {
        // Ends the refresh state on both branches, passing whether the presenter's list reports
        // its last page.
        requestDataFinish(presenter.getGuardList().isLastPaged());
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        GuardInfo info = presenter.getGuardInfo();
        // The empty page appears only when no guard info came and no user is listed. Otherwise,
        // with null info, the content stays visible and bindGuardInfo shows its own "no guard" state.
        if (info == null && listEmpty) {
            setVisibility(R.id.tv_empty, true);
            setVisibility(R.id.fragment_guard_header, false);
            if (TextUtils.equals(guardType, GuardInfo.MY_GUARD)) {
                // For an unknown guardType the empty text keeps whatever the layout set.
                emptyText.setText("还没有守护的人");
            } else if (TextUtils.equals(guardType, GuardInfo.GUARD_ME)) {
                emptyText.setText("暂时没有人守护");
            }

            setVisibility(R.id.rl_content, false);
        } else {
            setVisibility(R.id.rl_content, true);
            setVisibility(R.id.tv_empty, false);
            setVisibility(R.id.fragment_guard_header, true);
            bindGuardInfo(info);
        }
    }

    /**
     * With null info, the details are hidden and a type-specific "no guard" message shows;
     * otherwise every header field is filled from info.
     */
    public final void bindGuardInfo(GuardInfo info) {
        if (info == null) {
            guardNo1View.setVisibility(View.INVISIBLE);
            setVisibility(R.id.ll_other_guard, View.VISIBLE);
            setVisibility(R.id.ll_i_guard, View.GONE);
            setVisibility(R.id.ll_progress, View.GONE);
            setVisibility(R.id.ll_describe, View.GONE);
            setVisibility(R.id.ll_nickname, View.GONE);
            setVisibility(R.id.tv_no_guard, View.VISIBLE);
            if (TextUtils.equals(guardType, GuardInfo.MY_GUARD)) {
                noGuardText.setText("还没有守护的人");
                topBackground.setImageResource(R.mipmap.guard_header_my_guard_bg);
            } else if (TextUtils.equals(guardType, GuardInfo.GUARD_ME)) {
                noGuardText.setText("暂时没有人守护");
                topBackground.setImageResource(R.mipmap.guard_header_guard_me_bg);
            }
        } else {
            guardNo1View.setVisibility(View.VISIBLE);
            if (TextUtils.equals(guardType, GuardInfo.MY_GUARD)) {
                setVisibility(R.id.ll_other_guard, View.GONE);
                setVisibility(R.id.ll_i_guard, View.VISIBLE);
            } else if (TextUtils.equals(guardType, GuardInfo.GUARD_ME)) {
                // In the "guards of me" list, the section layout depends on whether the top
                // guard's id string equals the current user's numeric id turned into a string.
                if (TextUtils.equals(info.getId(), String.valueOf(presenter.getUser2().getId()))) {
                    setVisibility(R.id.ll_other_guard, View.GONE);
                    setVisibility(R.id.ll_i_guard, View.VISIBLE);
                } else {
                    setVisibility(R.id.ll_other_guard, View.VISIBLE);
                    setVisibility(R.id.ll_i_guard, View.GONE);
                }
            }

            setVisibility(R.id.ll_progress, View.VISIBLE);
            setVisibility(R.id.ll_nickname, View.VISIBLE);
            setVisibility(R.id.ll_describe, View.VISIBLE);
            setVisibility(R.id.tv_no_guard, View.GONE);
            if (TextUtils.equals(guardType, GuardInfo.MY_GUARD)) {
                // The anonymous badge applies only to the "my guards" list and shows when
                // anonymous_status is 1; in the other list it is left as it was.
                setVisibility(R.id.iv_guard_anonymous, info.getAnonymous_status() == 1 ? View.VISIBLE : View.INVISIBLE);
                topBackground.setImageResource(R.mipmap.guard_header_my_guard_bg);
            } else if (TextUtils.equals(guardType, GuardInfo.GUARD_ME)) {
                topBackground.setImageResource(R.mipmap.guard_header_guard_me_bg);
            }
            imageLoader.displayImageAsync(info.getFrame_url(), guardBackground);
			// The tag image is hidden for an empty URL, but the load is still requested.
			setVisibility(R.id.iv_guard_tag, TextUtils.isEmpty(info.getDescribe_tag_url()) ? View.INVISIBLE : View.VISIBLE);
			imageLoader.displayImageAsync(info.getDescribe_tag_url(), guardTagView);
            // Falls back to a default avatar chosen by the guard's sex.
            imageLoader.displayImageWithPlaceholder(info.getAvatar_url(), guardNo1View,
                    BaseUtil.getDefaultAvatar(info.getSex()));
            nicknameText.setText(info.getNickname());
            ageText.setText(info.getAge() + "");
            ageText.setSelected(info.getSex() == 1, true);
            ChatViewUtils.setSvgaOrImage(nameplateView, info.getNameplate_url());

            // The noble icon shows only when the user is noble and has a static icon URL; the SVGA
            // URL wins when present.
            if (info.isNoble() && !TextUtils.isEmpty(info.getNoble_icon_url())) {
                nobleIcon.setVisibility(View.VISIBLE);
                String iconUrl = TextUtils.isEmpty(info.getNoble_icon_svga_url()) ? info.getNoble_icon_url() : info.getNoble_icon_svga_url();
                imageLoader.displayImageAsync(iconUrl, nobleIcon);
            } else {
                nobleIcon.setVisibility(View.GONE);
            }
            // Percent is molecule/denominator rounded half-up to two decimals, then times 100;
            // e.g. 1/3 gives 0.33 and 33, 2/3 gives 0.67 and 67. The bar clamps values beyond its
            // range.
            if (info.getDenominator() > 0) {
                BigDecimal b = new BigDecimal(info.getMolecule());
                BigDecimal c = new BigDecimal(info.getDenominator());
                progressBar.setProgress(b.divide(c, 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).intValue());
            } else {
                // A zero or negative denominator would make the division fail, so a fixed 70 is
                // shown instead.
                progressBar.setProgress(70);
            }
            // The raw molecule and denominator are shown even when the bar uses the fixed value.
            ratioText.setText(getResString(R.string.guard_ratio, info.getMolecule() + "", info.getDenominator() + ""));
            describeText.setText(info.getDescribe());
            guardDaysText.setText(getResString(R.string.guard_days, info.getGuard_days() + ""));
            setText(R.id.tv_guard_day_bottom, info.getGuard_days() + "");
            setText(R.id.tv_intimacy, info.getIntimacy_text());
            setText(R.id.tv_upgrade_intimacy, info.getUpgrade_score_text());
        }
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        // Only the top guard's avatar and the tv_view item get the shared click listener; the gift
        // panel reports back through the callbacks below.
        guardNo1View.setOnClickListener(clickListener);
        setViewClickListener(R.id.tv_view, clickListener);
        if (giftView != null) {
            giftView.setCallback(this);
        }
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Refreshes only when the fragment becomes visible and the presenter reports its data as
        // expired; it scrolls to the top first only when users are listed.
        if (presenter != null && presenter.isExpired() && isVisible) {
            if (recyclerView != null && adapter != null && presenter.getUsers().size() > 0) {
                recyclerView.scrollToPosition(0);
            }
            presenter.refresh();
        }
    }

    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View view) {
            // Other views that share this listener do nothing here.
            if (view.getId() == R.id.iv_guard_no1) {
                GuardInfo guardInfo = presenter.getGuardInfo();
                if (guardInfo == null) {
                    return;
                }
                // A JSON round trip copies the GuardInfo fields whose names match User into a new
                // User; the remaining fields are dropped.
                String userJson = JsonUtil.toJSONString(guardInfo);
                User user = JsonUtil.parseObject(userJson, User.class);
                showUser(user);
            }
        }
    };

    /**
     * Opens the gift panel for the selected user, tagged with the source "guard".
     */
    public void refreshGiftView() {
        // The gift panel is shown only after a target user id has been set. showUser sets
        // that id, and ids of zero or below are skipped.
        if (giftView != null && presenter.getUserId() > 0) {
            giftView.setUserId(presenter.getUserId());
            giftView.setFr("guard");
            giftView.updateLayout();
            giftView.show();
        }
    }

    @Override
    public void showUser(final User user) {
        // Stores the target id that refreshGiftView, dialogListener and onBagGiftUpdated later
        // read.
        presenter.setUserId(user.getId());
        List<Record> records = new ArrayList<Record>();
        // Rows: a blank top row, remove or kick out by type, view profile, an anonymous toggle,
        // then cancel. For "my guards" with GUARDING_KNIGHT status and anonymous_status 1 there
        // are five rows, the fourth being the undo-anonymous row.
        records.add(new Record("")); //顶部的一条空白记录
        if (TextUtils.equals(guardType, GuardInfo.MY_GUARD)) {
            records.add(new Record("解除守护", releaseGuardKey, getResources().getColor(R.color.black_color)));
        } else if (TextUtils.equals(guardType, GuardInfo.GUARD_ME)) {
            records.add(new Record("剔除守护", deleteGuardKey, getResources().getColor(R.color.black_color)));
        }
        records.add(new Record("查看资料", tailInfoKey, getResources().getColor(R.color.black_color)));
        if (TextUtils.equals(guardType, GuardInfo.MY_GUARD)) {
            // The anonymous toggle is offered only in "my guards" and only while guard_status
            // equals GUARDING_KNIGHT.
            if (user.getGuard_status() == GuardInfo.GUARDING_KNIGHT) {
                if (user.getAnonymous_status() == 1) {
                    records.add(new Record("解除匿名守护", releaseAnonymousGuardKey, getResources().getColor(R.color.black_color)));
                } else {
                    records.add(new Record("匿名守护", anonymousGuardKey, getResources().getColor(R.color.black_color)));
                }
            }
        }
        records.add(new Record(getResString(R.string.cancel)));
        CategorySelectDialog dialog = new CategorySelectDialog(getContext(), records, 0, user);
        dialog.setListener(new CategorySelectDialog.ItemClickListener() {
            @Override
            public void onItemClick(int position, Record item) {
                // Each branch compares the clicked record's label with one of the keys used when
                // the rows were built; a label matching no key does nothing.
                if (TextUtils.equals(item.getLabel(), GuardFragmentKiwi.getUpIntimacyKey())) {
                    refreshGiftView();
                } else if (TextUtils.equals(item.getLabel(), getReleaseGuardKey())) {
                    // Removing works by list: "my_guard" here and "guard_me" below, both with 0 as
                    // the flag that dialogListener later sends as 1.
                    presenter.sendGuardRequest(user.getId(), "my_guard", 0);
                } else if (TextUtils.equals(item.getLabel(), getAnonymousGuardKey())) {
                    presenter.setAnonymousStatus(user.getId(), 1);
                } else if (TextUtils.equals(item.getLabel(), getReleaseAnonymousGuardKey())) {
                    presenter.setAnonymousStatus(user.getId(), 0);
                } else if (TextUtils.equals(item.getLabel(), getTailInfoKey())) {
                    presenter.getRouter().openUserDetail(user.getId());
                } else if (TextUtils.equals(item.getLabel(), getDeleteGuardKey())) {
                    presenter.sendGuardRequest(user.getId(), "guard_me", 0);
                }
            }

        });
        dialog.show();
    }

    /**
     * Must be called before the fragment's creation callbacks, since onBeforeCreate passes the
     * value to the presenter.
     */
    public void setGuardType(String guardType) {
        this.guardType = guardType;
    }

    @Override
    public void onDismiss() {
        // Dismissal and gift selection are passed on to GiftViewCallbacks with this fragment.
        GiftViewCallbacks.onDismissed(this);
    }

    @Override
    public void onGiftSent(Gift gift, String price) {
        GiftViewCallbacks.onGiftPicked(this, gift, price);
    }

    /**
     * After a bag gift changes, the panel is hidden, the list is refreshed to show new values, and
     * the gift is sent to the user chosen in showUser.
     */
    @Override
    public void onBagGiftUpdated(Gift gift) {
        if (giftView != null) {
            giftView.setVisibility(View.GONE);
        }
        presenter.refresh();
        UiThreadHelper.sendGift(gift, null, null, presenter.getUserId());
    }

    /**
     * Listener for the dialog opened by showRemoveConfirm.
     */
    public com.app.dialog.GeneralDialog.ButtonListener dialogListener = new com.app.dialog.GeneralDialog.ButtonListener() {
        @Override
        public void onConfirm(String tag, String hint) {
            // Resends the guard request for the user chosen in showUser, using the dialog's tag as
            // the type and 1 as the flag; nothing is sent if no user id above zero is set.
            if (presenter.getUserId() > 0) {
                presenter.sendGuardRequest(presenter.getUserId(), tag, 1);
            }
        }

        @Override
        public void onNegative(String tag) {
        }

        @Override
        public void onDismiss(String tag) {
            // Here this is the anonymous listener itself, not the fragment.
            DialogUtils.showSuccess(this, tag);
        }
    };

    /**
     * 显示解除守护的错误原因
     */
    @Override
    public void showRemoveConfirm(GuardRemove guardRemove, String hint) {
        // A null GuardRemove shows no dialog, so the removal simply stops.
        if (guardRemove != null) {

            new GeneralDialog(getContext(), guardRemove.getError_reason(), hint, dialogListener)
                    .show();
        }
    }

    @Override
    public void onDestroy() {

        // The gift panel and the app host are released before the base class tears down the
        // fragment.
        if (giftView != null){
            giftView.release();
        }

        ApiFacade.getAppHost().release();

        super.onDestroy();
    }

}
