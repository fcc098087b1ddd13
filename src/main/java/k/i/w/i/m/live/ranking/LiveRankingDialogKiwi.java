/*
 * Shows a bottom-anchored ranking dialog with day, week and total tabs, a header podium for the
 * top three users and a paged list below it. One click listener handles the tabs, the root tap and
 * the podium avatar taps. Tabs change the RankingPresenter's date, clear its user list and
 * refresh, while avatars open a UserDetailDialog for that rank position. When data arrives the
 * presenter calls showEmptyState, which settles the refresh and load-more state, rebuilds the
 * podium from getUsers6 and redraws the adapter. getPresenter must run before the podium is drawn,
 * because it also creates the image loader.
 */
package k.i.w.i.m.live.ranking;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.image.BasePresenter;
import app.image.ImagePresenter;

import app.ui.ranking.RankingAdapter;
import app.ui.ranking.RankingPresenter;
import app.ui.ranking.RankingView;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.braletia.shape.AnsenImageView;
import com.app.dialog.BaseDialog;
import com.app.model.RuntimeData;
import com.app.model.protocol.bean.User;
import com.app.svga.AutoSvgaImageView;
import com.app.svga.SVGAImageView;
import com.app.util.Util;
import com.app.views.LevelView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

import k.i.w.i.m.live.R;

import app.live.userdetail.UserDetailDialog;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.chat.view.ChatViewUtils;

public class LiveRankingDialogKiwi extends BaseDialog implements RankingView, OnRefreshLoadMoreListener {

    public RankingPresenter presenter;
    /**
     * Assigned in getPresenter, not in the constructor; updateTopThree loads every podium avatar
     * and noble icon through it.
     */
    public ImagePresenter imageLoader;
    public SwipeRecyclerView recyclerView;
    public RankingAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    /**
     * Inflated once in initHeader and attached as the list's header; it holds the three podium
     * slots bound in the fields below.
     */
    public View headerView;
    public View rootView;
    public TextView dayTab;
    public TextView weekTab;
    public TextView totalTab;
    public Group emptyGroup;
    public Group goldGroup;
    public Group silverGroup;
    public Group bronzeGroup;
    public ImageView goldAvatar;
    public ImageView silverAvatar;
    public ImageView bronzeAvatar;
    public TextView goldNickname;
    public TextView silverNickname;
    public TextView bronzeNickname;
    public TextView goldCharmValue;
    public TextView silverCharmValue;
    public TextView bronzeCharmValue;
    public LevelView goldLevel;
    public LevelView silverLevel;
    public LevelView bronzeLevel;
    public AnsenImageView goldNoble;
    public AnsenImageView silverNoble;
    public AnsenImageView bronzeNoble;
    public SVGAImageView goldNameplate;
    public SVGAImageView silverNameplate;
    public SVGAImageView bronzeNameplate;
    /**
     * Holds the detail dialog from the most recent avatar tap; each tap builds a new one in its
     * place.
     */
    public UserDetailDialog giftDialog;
    /**
     * Set by search and passed to every user detail dialog opened afterwards.
     */
    public boolean isMuted = false;

    /**
     * Full width and content height, pinned to the bottom with no dim behind it, and cancelled by
     * back or by an outside touch.
     */
    public LiveRankingDialogKiwi(Context context) {
        super(context, R.style.bottom_dialog);
        this.setContentView(R.layout.dialog_live_ranking_kiwi);
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        params.dimAmount = 0f;//去背景遮罩
        window.setAttributes(params);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        initViews();
    }

    /**
     * initHeader runs before the tab listeners and refresh layout are wired, so the adapter is
     * already set when the first refresh callback can arrive. All three tabs and the root share
     * clickListener.
     */
    public void initViews() {
        rootView = this.findViewById(R.id.rl_root);
        dayTab = this.findViewById(R.id.tv_day);
        weekTab = this.findViewById(R.id.tv_week);
        totalTab = this.findViewById(R.id.tv_total);
        recyclerView = findViewById(R.id.recyclerview);
        emptyGroup=findViewById(R.id.g_empty);
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        initHeader();
        rootView.setOnClickListener(clickListener);
        dayTab.setOnClickListener(clickListener);
        weekTab.setOnClickListener(clickListener);
        totalTab.setOnClickListener(clickListener);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    public void initHeader() {
        // Inflating against recyclerView with attachToRoot false gives the header the list's
        // layout params without attaching it; addHeaderView below attaches it.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_live_ranking_kiwi, recyclerView, false);
        goldGroup = headerView.findViewById(R.id.g_gold_medal);
        silverGroup = headerView.findViewById(R.id.g_silver_medal);
        bronzeGroup = headerView.findViewById(R.id.g_bronze_medal);
        goldAvatar = headerView.findViewById(R.id.iv_gold_medal);
        silverAvatar = headerView.findViewById(R.id.iv_silver_medal);
        bronzeAvatar = headerView.findViewById(R.id.iv_bronze_medal);
        goldLevel = headerView.findViewById(R.id.lv_gold_medal);
        silverLevel = headerView.findViewById(R.id.lv_silver_medal);
        bronzeLevel = headerView.findViewById(R.id.lv_bronze_medal);
        AutoSvgaImageView goldTag = headerView.findViewById(R.id.svga_gold_tag);
        AutoSvgaImageView silverTag = headerView.findViewById(R.id.svga_silver_tag);
        AutoSvgaImageView bronzeTag = headerView.findViewById(R.id.svga_bronze_tag);
        goldNameplate = headerView.findViewById(R.id.svga_gold_nameplate_tag);
        silverNameplate = headerView.findViewById(R.id.svga_silver_nameplate_tag);
        bronzeNameplate = headerView.findViewById(R.id.svga_bronze_nameplate_tag);
        goldNickname = headerView.findViewById(R.id.tv_gold_medal_nickname);
        silverNickname = headerView.findViewById(R.id.tv_silver_medal_nickname);
        bronzeNickname = headerView.findViewById(R.id.tv_bronze_medal_nickname);
        silverCharmValue = headerView.findViewById(R.id.tv_silver_medal_charm_value);
        goldCharmValue = headerView.findViewById(R.id.tv_gold_medal_charm_value);
        bronzeCharmValue = headerView.findViewById(R.id.tv_bronze_medal_charm_value);
        goldNoble = headerView.findViewById(R.id.iv_gold_noble);
        silverNoble = headerView.findViewById(R.id.iv_silver_noble);
        bronzeNoble = headerView.findViewById(R.id.iv_bronze_noble);
        // The header is registered before the adapter is set on the list.
        recyclerView.addHeaderView(headerView);
        adapter = new RankingAdapter(presenter);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Tab taps set the date range, then resetTabs empties the presenter's user list and moves the
     * highlight, then a refresh is requested. Between the clear and the new data, showRankUser
     * finds an empty list and does nothing. Avatar taps map gold, silver and bronze to indexes 0,
     * 1 and 2.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.rl_root) {
                dismiss();
            } else if (v.getId() == R.id.tv_day) {
                presenter.setRankDate(RankingPresenter.DAY_TYPE);
                resetTabs();
                presenter.refreshData();
            } else if (v.getId() == R.id.tv_week) {
                presenter.setRankDate(RankingPresenter.WEEK_TYPE);
                resetTabs();
                presenter.refreshData();
            } else if (v.getId() == R.id.tv_total) {
                presenter.setRankDate(RankingPresenter.TOTAL_TYPE);
                resetTabs();
                presenter.refreshData();
            } else if (v.getId() == R.id.iv_gold_medal) {
                showRankUser(0);
            } else if (v.getId() == R.id.iv_silver_medal) {
                showRankUser(1);
            } else if (v.getId() == R.id.iv_bronze_medal) {
                showRankUser(2);
            }
        }};

    /**
     * The order is: toggle the empty group, end the refresh, choose the load-more state from the
     * last page flag, rebuild the podium, then redraw the list.
     */
    @Override
    public void showEmptyState(boolean emptyState) {
        if(emptyGroup!=null){
            emptyGroup.setVisibility(emptyState ? View.VISIBLE : View.GONE);
        }
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
            if (presenter.getUserListResponse().isLastPaged()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        // The podium is rebuilt only once the list view has been looked up.
        if (recyclerView != null) {
            updateTopThree();
        }
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Hides every slot first, then fills one slot for each user that getUsers6 provides. With two
     * users, gold and silver show while bronze stays hidden along with its level, noble and
     * nameplate views; with a null list all slots stay hidden.
     */
    public void updateTopThree() {
        if (goldGroup == null || silverGroup == null || bronzeGroup == null) {
            return;
        }
        // Hiding everything first clears slots left over from a longer earlier list, such as
        // bronze after a three-user list is followed by a two-user list.
        goldGroup.setVisibility(View.GONE);
        silverGroup.setVisibility(View.GONE);
        bronzeGroup.setVisibility(View.GONE);
        goldLevel.setVisibility(View.GONE);
        silverLevel.setVisibility(View.GONE);
        bronzeLevel.setVisibility(View.GONE);
        goldNoble.setVisibility(View.GONE);
        silverNoble.setVisibility(View.GONE);
        bronzeNoble.setVisibility(View.GONE);
        goldNameplate.setVisibility(View.GONE);
        silverNameplate.setVisibility(View.GONE);
        bronzeNameplate.setVisibility(View.GONE);


        // Only the first three entries are read here, whatever the list size.
        List<User> list = presenter.getUsers6();
        if (list == null) {
            return;
        }
        if (list.size() > 0) {
            goldGroup.setVisibility(View.VISIBLE);
            User user = list.get(0);
            imageLoader.displayImageWithPlaceholder(user.getAvatar_url(), goldAvatar, R.mipmap.icon_circle_avatar_default);
            goldNickname.setText(user.getNickname());
            // INVISIBLE rather than GONE keeps the slot's layout in place when the rank text is
            // empty; the text is still formatted into the contribution string on the next line.
            goldCharmValue.setVisibility(TextUtils.isEmpty(user.getRank_value_text())?View.INVISIBLE:View.VISIBLE);
            goldCharmValue.setText(getContext().getString(R.string.live_ranking_contribution, user.getRank_value_text()));
            goldLevel.setLevel(user.getFortune_level_info());
            // Hook point, called after the standard gold fields are bound.
            onBindGold(user);
            // The avatar is given the click listener once its slot holds a user; a tap then goes
            // through showRankUser(0).
            goldAvatar.setOnClickListener(clickListener);
            // The noble badge shows only when the static icon URL is non-empty; the SVGA URL is
            // then preferred if present. For example, icon "a" with SVGA "b" loads "b", and icon
            // "a" with an empty SVGA loads "a".
            if (!TextUtils.isEmpty(user.getNoble_icon_url())) {
                goldNoble.setVisibility(View.VISIBLE);
                String url = TextUtils.isEmpty(user.getNoble_icon_svga_url()) ? user.getNoble_icon_url() : user.getNoble_icon_svga_url();
                imageLoader.displayImageAsync(url, goldNoble);
            } else {
                goldNoble.setVisibility(View.GONE);
            }

            // Nameplate display is handed to ChatViewUtils with the user's nameplate URL.
            ChatViewUtils.setSvgaOrImage(goldNameplate, user.getNameplate_url());
        }
        // Same binding as gold for index 1, reached only when the list holds at least two users.
        if (list.size() > 1) {
            silverGroup.setVisibility(View.VISIBLE);
            User user = list.get(1);
            imageLoader.displayImageWithPlaceholder(user.getAvatar_url(), silverAvatar, R.mipmap.icon_circle_avatar_default);
            silverNickname.setText(user.getNickname());
            silverCharmValue.setVisibility(TextUtils.isEmpty(user.getRank_value_text()) ? View.INVISIBLE : View.VISIBLE);
            silverCharmValue.setText(getContext().getString(R.string.live_ranking_contribution, user.getRank_value_text()));
            silverLevel.setLevel(user.getFortune_level_info());
            onBindSilver(user);
            silverAvatar.setOnClickListener(clickListener);
            if (!TextUtils.isEmpty(user.getNoble_icon_url())) {
                silverNoble.setVisibility(View.VISIBLE);
                String url = TextUtils.isEmpty(user.getNoble_icon_svga_url()) ? user.getNoble_icon_url() : user.getNoble_icon_svga_url();
                imageLoader.displayImageAsync(url, silverNoble);
            } else {
                silverNoble.setVisibility(View.GONE);
            }
            ChatViewUtils.setSvgaOrImage(silverNameplate, user.getNameplate_url());
        }
        // Same binding for index 2, reached only when the list holds at least three users.
        if (list.size() > 2) {
            bronzeGroup.setVisibility(View.VISIBLE);
            User user = list.get(2);
            imageLoader.displayImageWithPlaceholder(user.getAvatar_url(), bronzeAvatar, R.mipmap.icon_circle_avatar_default);
            bronzeNickname.setText(user.getNickname());
            bronzeCharmValue.setVisibility(TextUtils.isEmpty(user.getRank_value_text())?View.INVISIBLE:View.VISIBLE);
            bronzeCharmValue.setText(getContext().getString(R.string.live_ranking_contribution, user.getRank_value_text()));
            bronzeLevel.setLevel(user.getFortune_level_info());
            onBindBronze(user);
            bronzeAvatar.setOnClickListener(clickListener);
            if (!TextUtils.isEmpty(user.getNoble_icon_url())) {
                bronzeNoble.setVisibility(View.VISIBLE);
                String url = TextUtils.isEmpty(user.getNoble_icon_svga_url()) ? user.getNoble_icon_url() : user.getNoble_icon_svga_url();
                imageLoader.displayImageAsync(url, bronzeNoble);
            } else {
                bronzeNoble.setVisibility(View.GONE);
            }
            ChatViewUtils.setSvgaOrImage(bronzeNameplate, user.getNameplate_url());
        }


        // The selected state is set on all three value views on every pass, including slots hidden
        // above.
        goldCharmValue.setSelected(true);
        silverCharmValue.setSelected(true);
        bronzeCharmValue.setSelected(true);
    }

    /**
     * Uses the app's current activity rather than this dialog's context, and does nothing if that
     * activity is not usable. The detail dialog gets the user id, the presenter's current rank
     * type and the muted flag from the last search.
     */
    @Override
    public void showUserDetail(User user) {
        AppCompatActivity appCompatActivity = RuntimeData.getInstance().getCurrentActivity();
        if (!Util.isActivityUseable(appCompatActivity)) {
            return;
        }
        giftDialog = new UserDetailDialog(appCompatActivity, user);
        giftDialog.bindNonFollowRoomInfo(user.getId(), presenter.getRankType(), isMuted);
        giftDialog.show();
    }

    /**
     * Empty hook called once for each filled podium slot, after its standard fields are bound;
     * onBindSilver and onBindBronze below follow the same pattern.
     */
    public void onBindGold(User user) {

    }

    public void onBindSilver(User user) {

    }

    public void onBindBronze(User user) {

    }

    /**
     * Reads the presenter's list at tap time, so a tap after resetTabs has emptied it returns at
     * once; a null entry also returns.
     */
    public final void showRankUser(int index) {
        List<User> list = presenter.getUsers6();
        if (list == null || list.isEmpty()) {
            return;
        }
        try {
            User user = list.get(index);
            if (user == null) {
                return;
            }
            showUserDetail(user);
        } catch (Exception ex) {
            // the list may hold fewer users than the tapped position
        }

    }

    /**
     * Treats the keyword as the rank type, always restarts on the day range and highlights the day
     * tab before refreshing. An empty keyword changes nothing, not even isMuted.
     */
    public void search(String keyword, boolean isMuted) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        this.isMuted = isMuted;
        presenter.setRankType(keyword);
        presenter.setRankDate(RankingPresenter.DAY_TYPE);
        resetTabs();
        presenter.refreshData();
    }

    /**
     * Empties the presenter's user list in place and redraws, then highlights at most one tab, the
     * one whose constant equals the current rank date; a date matching none of the three leaves
     * every tab unselected.
     */
    public void resetTabs() {
        presenter.getUsers6().clear();
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
        dayTab.setSelected(false);
        weekTab.setSelected(false);
        totalTab.setSelected(false);
        if (TextUtils.equals(presenter.getRankDate(), RankingPresenter.DAY_TYPE)) {
            dayTab.setSelected(true);
        } else if (TextUtils.equals(presenter.getRankDate(), RankingPresenter.WEEK_TYPE)) {
            weekTab.setSelected(true);
        } else if (TextUtils.equals(presenter.getRankDate(), RankingPresenter.TOTAL_TYPE)) {
            totalTab.setSelected(true);
        }
    }

    /**
     * The presenter is created once, but a new ImagePresenter replaces imageLoader on every call,
     * and imageLoader stays null until the first call.
     */
    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new RankingPresenter(this);
        }
        imageLoader = new ImagePresenter(-1);
        return presenter;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Pull-up asks the presenter for the next page with the current type and date.
        presenter.loadMoreData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-down reloads with the current type and date without clearing the list first, unlike
        // a tab change.
        presenter.refreshData();
    }

}
