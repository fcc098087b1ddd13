/*
 * Shows a family ranking as a bottom-sheet dialog with three tabs (fortune, charm and love) over
 * two swipe lists. RankingPresenter holds the active ranking type, both result lists and their
 * paged responses; the adapters and the love header read from that same presenter. A tab click
 * sets the type on the presenter, then resetTabs clears both lists and swaps the visible list, and
 * then the presenter is asked to refresh. Results come back through showUserEmpty or
 * showLoveEmpty, and each one returns early unless its list matches the active type. Those
 * callbacks then end the refresh and load-more indicators, redraw the top-three or love header,
 * and notify the adapter.
 */
package com.draviria.family.ranking;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.image.BasePresenter;
import app.image.ImagePresenter;

import family.ranking.FamilyRankingView;
import family.ranking.RankingPresenter;
import family.ranking.FamilyLoveRankingAdapter;
import family.ranking.FamilyRankingAdapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenTextView;
import com.app.dialog.BaseDialog;
import com.app.model.protocol.bean.Love;
import com.app.model.protocol.bean.TabMenu;
import com.app.model.protocol.bean.User;
import com.app.svga.AutoSvgaImageView;
import com.app.svga.SVGAImageView;
import com.app.views.LevelView;
import com.draviria.family.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.chat.view.ChatViewUtils;

import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class FamilyRankingDialog extends BaseDialog implements FamilyRankingView, OnRefreshLoadMoreListener {

    /**
     * Sits inside the love list's header container; bindLoveRanking hands it the presenter's love
     * list after each love result.
     */
    public LoveRankingHeaderView loveRankingHeader;
    /**
     * Created once in getPresenter and shared with both adapters and the love header. It holds the
     * ranking type that every tab and callback branch tests.
     */
    public RankingPresenter presenter;
    public SwipeRecyclerView userRecyclerView;
    public SwipeRecyclerView loveRecyclerView;
    public SmartRefreshLayout refreshLayout;
    /**
     * Backs userRecyclerView, which serves both the fortune and the charm tab.
     */
    public FamilyRankingAdapter userAdapter;
    public FamilyLoveRankingAdapter loveAdapter;
    /**
     * Header of the user list that holds the gold, silver and bronze slots for the first three
     * users.
     */
    public View headerView;
    public TextView fortuneTab;
    public TextView charmTab;
    public TextView loveTab;
    /**
     * Shown or hidden by the result callbacks, but only by the one whose list matches the active
     * type.
     */
    public Group emptyGroup;
    public View rootView;
    public TextView goldValue;
    public TextView silverValue;
    public TextView bronzeValue;
    public LevelView goldLevel;
    public LevelView silverLevel;
    public LevelView bronzeLevel;
    /**
     * Built in getPresenter, not in initViews, so it is ready only once the presenter has been
     * requested.
     */
    public ImagePresenter imageLoader;
    /**
     * Each medal group stays hidden unless the user list has enough entries to fill that rank.
     */
    public Group goldGroup;
    public Group silverGroup;
    public Group bronzeGroup;
    public TextView goldNickname;
    public TextView silverNickname;
    public TextView bronzeNickname;
    public ImageView goldAvatar;
    public ImageView silverMedalAvatar;
    public ImageView bronzeAvatar;
    public AnsenImageView goldNobleIcon;
    public AnsenImageView silverNobleIcon;
    public AnsenImageView bronzeNobleIcon;
    public AnsenTextView goldAge;
    public AnsenTextView silverAge;
    public AnsenTextView bronzeAge;
    public SVGAImageView goldNameplate;
    public SVGAImageView silverNameplate;
    public SVGAImageView bronzeNameplate;

    /**
     * The content view is set before initViews because every findViewById there needs the inflated
     * layout. The clickListener field is already set, because field initializers run before the
     * constructor body.
     */
    public FamilyRankingDialog(Context context) {
        super(context, R.style.bottom_dialog);
        setContentView(R.layout.dialog_family_ranking);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Full width with wrapped height, pinned to the bottom edge, so the dialog opens as a
        // bottom sheet.
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initViews();
    }

    /**
     * Redraws the three medal slots from the first three entries of the presenter's user list.
     */
    public void updateTopThree() {
        // The groups are bound in initHeaderViews, so a call made before that binding does
        // nothing.
        if (goldGroup == null || silverGroup == null || bronzeGroup == null) {
            return;
        }
        // Everything is hidden first so that slots from a longer earlier list don't stay visible.
        // For example, after 3 users and then 1, only the gold slot shows again.
        goldGroup.setVisibility(View.GONE);
        silverGroup.setVisibility(View.GONE);
        bronzeGroup.setVisibility(View.GONE);
        goldLevel.setVisibility(View.GONE);
        silverLevel.setVisibility(View.GONE);
        bronzeLevel.setVisibility(View.GONE);
        goldNobleIcon.setVisibility(View.GONE);
        silverNobleIcon.setVisibility(View.GONE);
        bronzeNobleIcon.setVisibility(View.GONE);
        goldAge.setVisibility(View.GONE);
        silverAge.setVisibility(View.GONE);
        bronzeAge.setVisibility(View.GONE);
        goldNameplate.setVisibility(View.GONE);
        silverNameplate.setVisibility(View.GONE);
        bronzeNameplate.setVisibility(View.GONE);

        List<User> users = presenter.getUserList();
        if (users == null) {
            return;
        }
        // Each slot is guarded by the list size. With 2 users, gold and silver are filled and
        // bronze stays hidden.
        if (users.size() > 0) {
            goldGroup.setVisibility(View.VISIBLE);
            User firstUser = users.get(0);
            imageLoader.displayImageWithPlaceholder(firstUser.getAvatar_url(), goldAvatar, R.mipmap.icon_circle_avatar_default);
            goldNickname.setText(firstUser.getNickname());
            // INVISIBLE rather than GONE keeps the slot's layout space when the value text is
            // empty.
            goldValue.setVisibility(TextUtils.isEmpty(firstUser.getRank_value_text()) ? View.INVISIBLE : View.VISIBLE);
            goldValue.setText(firstUser.getRank_value_text());
            // The fortune level is shown only on the fortune tab; every other type, love included,
            // gets the charm level.
            goldLevel.setLevel(TextUtils.equals(presenter.getRankingType(), RankingPresenter.TYPE_FORTUNE) ? firstUser.getFortune_level_info() : firstUser.getCharm_level_info());
            // Avatar clicks are wired only once a slot is filled, and the listener maps the view
            // id to list index 0, 1 or 2.
            goldAvatar.setOnClickListener(clickListener);
            if (!TextUtils.isEmpty(firstUser.getNoble_icon_url())) {
                goldNobleIcon.setVisibility(View.VISIBLE);
                // An SVGA noble icon URL takes priority when one exists; otherwise the plain icon
                // URL is used. The icon is shown only when the plain URL is set.
                String nobleIcon = TextUtils.isEmpty(firstUser.getNoble_icon_svga_url()) ? firstUser.getNoble_icon_url() : firstUser.getNoble_icon_svga_url();
                imageLoader.displayImageAsync(nobleIcon, goldNobleIcon);
            } else {
                goldNobleIcon.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(firstUser.getAge())) {
                goldAge.setVisibility(View.VISIBLE);
                // The first argument carries the user's isMan flag into the age badge's selected
                // state.
                goldAge.setSelected(firstUser.isMan(), true);
                goldAge.setText(firstUser.getAge());
            } else {
                goldAge.setVisibility(View.GONE);
            }
            // The nameplate URL is always passed on, even when empty, and ChatViewUtils decides
            // what to show.
            ChatViewUtils.setSvgaOrImage(goldNameplate, firstUser.getNameplate_url());
        }
        if (users.size() > 1) {
            silverGroup.setVisibility(View.VISIBLE);
            User secondUser = users.get(1);
            imageLoader.displayImageWithPlaceholder(secondUser.getAvatar_url(), silverMedalAvatar, R.mipmap.icon_circle_avatar_default);
            silverNickname.setText(secondUser.getNickname());
            silverValue.setVisibility(TextUtils.isEmpty(secondUser.getRank_value_text()) ? View.INVISIBLE : View.VISIBLE);
            silverValue.setText(secondUser.getRank_value_text());
            silverLevel.setLevel(TextUtils.equals(presenter.getRankingType(), RankingPresenter.TYPE_FORTUNE) ? secondUser.getFortune_level_info() : secondUser.getCharm_level_info());
            silverMedalAvatar.setOnClickListener(clickListener);
            if (!TextUtils.isEmpty(secondUser.getNoble_icon_url())) {
                silverNobleIcon.setVisibility(View.VISIBLE);
                String nobleIcon = TextUtils.isEmpty(secondUser.getNoble_icon_svga_url()) ? secondUser.getNoble_icon_url() : secondUser.getNoble_icon_svga_url();
                imageLoader.displayImageAsync(nobleIcon, silverNobleIcon);
            } else {
                silverNobleIcon.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(secondUser.getAge())) {
                silverAge.setVisibility(View.VISIBLE);
                silverAge.setSelected(secondUser.isMan(), true);
                silverAge.setText(secondUser.getAge());
            } else {
                silverAge.setVisibility(View.GONE);
            }
            ChatViewUtils.setSvgaOrImage(silverNameplate, secondUser.getNameplate_url());
        }
        if (users.size() > 2) {
            bronzeGroup.setVisibility(View.VISIBLE);
            User thirdUser = users.get(2);
            imageLoader.displayImageWithPlaceholder(thirdUser.getAvatar_url(), bronzeAvatar, R.mipmap.icon_circle_avatar_default);
            bronzeNickname.setText(thirdUser.getNickname());
            bronzeValue.setVisibility(TextUtils.isEmpty(thirdUser.getRank_value_text()) ? View.INVISIBLE : View.VISIBLE);
            bronzeValue.setText(thirdUser.getRank_value_text());
            bronzeLevel.setLevel(TextUtils.equals(presenter.getRankingType(), RankingPresenter.TYPE_FORTUNE) ? thirdUser.getFortune_level_info() : thirdUser.getCharm_level_info());
            bronzeAvatar.setOnClickListener(clickListener);
            if (!TextUtils.isEmpty(thirdUser.getNoble_icon_url())) {
                bronzeNobleIcon.setVisibility(View.VISIBLE);
                String nobleIcon = TextUtils.isEmpty(thirdUser.getNoble_icon_svga_url()) ? thirdUser.getNoble_icon_url() : thirdUser.getNoble_icon_svga_url();
                imageLoader.displayImageAsync(nobleIcon, bronzeNobleIcon);
            }else {
                bronzeNobleIcon.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(thirdUser.getAge())) {
                bronzeAge.setVisibility(View.VISIBLE);
                bronzeAge.setSelected(thirdUser.isMan(), true);
                bronzeAge.setText(thirdUser.getAge());
            } else {
                bronzeAge.setVisibility(View.GONE);
            }
            ChatViewUtils.setSvgaOrImage(bronzeNameplate, thirdUser.getNameplate_url());
        }
        // All three value texts are marked selected on every pass, whatever the list size.
        goldValue.setSelected(true);
        silverValue.setSelected(true);
        bronzeValue.setSelected(true);
    }

    /**
     * Passes its argument to setTargetUserId and always reopens on the fortune tab. The type is
     * set before resetTabs because resetTabs picks the selected tab and visible list from the
     * current type.
     */
    public void reloadRanking(int rankingType) {
        presenter.setTargetUserId(rankingType);
        presenter.setRankingType(RankingPresenter.TYPE_FORTUNE);
        resetTabs();
        presenter.refresh();
    }

    /**
     * Callback for a finished user-list request.
     */
    @Override
    public void showUserEmpty(boolean isEmpty) {
        // A user result arriving while the love tab is active must not touch the shared empty
        // group or the love list's indicators.
        if (RankingPresenter.TYPE_LOVE.equals(presenter.getRankingType())) {
            return;
        }
        setViewVisible(emptyGroup, isEmpty);
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            // The last-page flag decides whether the footer stops offering further pages or just
            // ends the current load.
            if (presenter.getUserListResponse().isLastPaged()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        // The top three is redrawn before the adapter is notified, so header and rows reflect the
        // same list.
        if (userRecyclerView != null) {
            updateTopThree();
        }
        if (userAdapter != null) {
            userAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Love-tab counterpart of showUserEmpty. It ignores results unless the love type is active,
     * and it ends only load-more, not refresh.
     */
    @Override
    public void showLoveEmpty(boolean isEmpty) {
        if (!RankingPresenter.TYPE_LOVE.equals(presenter.getRankingType())) {
            return;
        }
        setViewVisible(emptyGroup, isEmpty);
        if (presenter.getLoveListResponse().isLastPaged()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (loveRecyclerView != null) {
            // The whole love list is handed to the header view, which decides which entries it
            // shows.
            bindLoveRanking(presenter.getLoveList());
        }
        if (loveAdapter != null) {
            loveAdapter.notifyDataSetChanged();
        }
    }

    public void bindLoveRanking(List<Love> users) {
        loveRankingHeader.setData(users);
    }

    /**
     * Clears both presenter lists, collapses any open refresh header or footer, and shows only the
     * list and tab that match the current type.
     */
    public void resetTabs() {
        // Clearing both lists, not just the active one, keeps rows from the previous tab out of
        // the view until the new request returns.
        presenter.getLoveList().clear();
        presenter.getUserList().clear();
        if (refreshLayout != null) {
            refreshLayout.closeHeaderOrFooter();
        }
        if (userAdapter != null) {
            userAdapter.notifyDataSetChanged();
        }
        fortuneTab.setSelected(false);
        charmTab.setSelected(false);
        loveTab.setSelected(false);
        // Both lists are made INVISIBLE first, then only one is shown again. A type that matches
        // none of the three branches leaves both lists hidden and no tab selected.
        if (userRecyclerView != null) {
            userRecyclerView.setVisibility(View.INVISIBLE);
        }
        if (loveRecyclerView != null) {
            loveRecyclerView.setVisibility(View.INVISIBLE);
        }
        // Fortune and charm share userRecyclerView; only the love type shows loveRecyclerView.
        if (TextUtils.equals(presenter.getRankingType(), RankingPresenter.TYPE_FORTUNE)) {
            fortuneTab.setSelected(true);
            if (userRecyclerView != null) {
                userRecyclerView.setVisibility(View.VISIBLE);
            }
        } else if (TextUtils.equals(presenter.getRankingType(), RankingPresenter.TYPE_CHARM)) {
            charmTab.setSelected(true);
            if (userRecyclerView != null) {
                userRecyclerView.setVisibility(View.VISIBLE);
            }
        } else if (TextUtils.equals(presenter.getRankingType(), RankingPresenter.TYPE_LOVE)) {
            loveTab.setSelected(true);
            if (loveRecyclerView != null) {
                loveRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Must run after both recyclers are found, because each header is inflated against its
     * recycler and added to it.
     */
    public void initHeaderViews() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // Inflating with the recycler as parent but not attaching lets the header take its layout
        // params while addHeaderView does the actual attach.
        headerView = layoutInflater.inflate(R.layout.header_family_ranking, userRecyclerView, false);
        View loveHeaderContainer = LayoutInflater.from(getContext()).inflate(R.layout.layout_header_container, loveRecyclerView, false);
        // The love header gets the presenter field as it is at this point, as do both adapters
        // created below.
        loveRankingHeader = loveHeaderContainer.findViewById(R.id.love_ranking_header_view);
        loveRankingHeader.setPresenter(presenter);
        goldGroup = headerView.findViewById(R.id.g_gold_medal);
        silverGroup = headerView.findViewById(R.id.g_silver_medal);
        bronzeGroup = headerView.findViewById(R.id.g_bronze_medal);
        goldAvatar = headerView.findViewById(R.id.iv_gold_medal);
        silverMedalAvatar = headerView.findViewById(R.id.iv_silver_medal);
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
        silverValue = headerView.findViewById(R.id.tv_silver_medal_charm_value);
        goldValue = headerView.findViewById(R.id.tv_gold_medal_charm_value);
        bronzeValue = headerView.findViewById(R.id.tv_bronze_medal_charm_value);
        goldNobleIcon = headerView.findViewById(R.id.iv_gold_noble);
        silverNobleIcon = headerView.findViewById(R.id.iv_silver_noble);
        bronzeNobleIcon = headerView.findViewById(R.id.iv_bronze_noble);
        goldAge = headerView.findViewById(R.id.tv_gold_medal_age);
        silverAge = headerView.findViewById(R.id.tv_silver_medal_age);
        bronzeAge = headerView.findViewById(R.id.tv_bronze_medal_age);

        // Each header is added before that recycler's adapter is set.
        userRecyclerView.addHeaderView(headerView);
        userAdapter = new FamilyRankingAdapter(presenter);
        userRecyclerView.setAdapter(userAdapter);

        loveRecyclerView.addHeaderView(loveHeaderContainer);
        loveAdapter = new FamilyLoveRankingAdapter(presenter);
        loveRecyclerView.setAdapter(loveAdapter);
    }

    /**
     * Binds the dialog's views and configures both lists, then builds their headers and wires the
     * tab and root clicks.
     */
    public void initViews() {
        rootView = findViewById(R.id.rl_root);
        fortuneTab = findViewById(R.id.tv_fortune);
        charmTab = findViewById(R.id.tv_charm);
        loveTab = findViewById(R.id.tv_love);
        userRecyclerView = findViewById(R.id.user_recyclerview);
        loveRecyclerView = findViewById(R.id.love_recyclerview);
        refreshLayout = findViewById(R.id.refreshLayout);
        emptyGroup = findViewById(R.id.g_empty);
        // Only the load-more listener is registered here; load-more calls go to
        // presenter.loadMore.
        refreshLayout.setOnLoadMoreListener(this);
        // Both lists drop the item animator and use a fixed size, since every result replaces data
        // through notifyDataSetChanged.
        userRecyclerView.setItemAnimator(null);
        userRecyclerView.setHasFixedSize(true);
        userRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        loveRecyclerView.setItemAnimator(null);
        loveRecyclerView.setHasFixedSize(true);
        loveRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        initHeaderViews();
        // A click on the root view dismisses the dialog, in addition to the
        // cancel-on-outside-touch setting.
        rootView.setOnClickListener(clickListener);
        fortuneTab.setOnClickListener(clickListener);
        charmTab.setOnClickListener(clickListener);
        loveTab.setOnClickListener(clickListener);
    }

    /**
     * Dispatches on view id. Each tab click sets the type, resets the tabs and then refreshes, in
     * the same order reloadRanking uses, and each medal avatar maps to its list index.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.rl_root) {
                FamilyRankingDialog.this.dismiss();
            } else if (v.getId() == R.id.tv_fortune) {
                presenter.setRankingType(RankingPresenter.TYPE_FORTUNE);
                resetTabs();
                presenter.refresh();
            } else if (v.getId() == R.id.tv_charm) {
                presenter.setRankingType(RankingPresenter.TYPE_CHARM);
                resetTabs();
                presenter.refresh();
            } else if (v.getId() == R.id.tv_love) {
                presenter.setRankingType(RankingPresenter.TYPE_LOVE);
                resetTabs();
                presenter.refresh();
            } else if (v.getId() == R.id.iv_gold_medal) {
                showUserProfile(0);
            } else if (v.getId() == R.id.iv_silver_medal) {
                showUserProfile(1);
            } else if (v.getId() == R.id.iv_bronze_medal) {
                showUserProfile(2);
            }
        }
    };

    /**
     * Opens the detail page of the user at the given index in the current user list. A null or
     * empty list, or a null entry, does nothing.
     */
    public final void showUserProfile(int index) {
        List<User> users = presenter.getUserList();
        if (users == null || users.isEmpty()) {
            return;
        }
        User user = users.get(index);
        if (user == null) {
            return;
        }
        presenter.getRouter().openUserDetail(user.getId());
    }

    /**
     * Shows only the tabs whose menu URLs mention them. A null or empty menu list returns at once
     * and leaves the tabs as they were.
     */
    @Override
    public void showTabs(List<TabMenu> menus) {
        if (menus == null || menus.size() == 0) {
            return;
        }
        // Only the tabs named by the menu urls are shown
        setViewVisibility(fortuneTab, View.GONE);
        setViewVisibility(charmTab, View.GONE);
        setViewVisibility(loveTab, View.GONE);
        for (TabMenu menu : menus) {
            if (TextUtils.isEmpty(menu.getUrl())) {
                continue;
            }
            // The checks run in the order fortune, charm, love, and each URL enables at most one
            // tab. A URL containing both "charm" and "love" shows only the charm tab.
            if (menu.getUrl().contains("fortune")) {
                setViewVisibility(fortuneTab, View.VISIBLE);
            } else if (menu.getUrl().contains("charm")) {
                setViewVisibility(charmTab, View.VISIBLE);
            } else if (menu.getUrl().contains("love")) {
                setViewVisibility(loveTab, View.VISIBLE);
            }
        }
    }

    /**
     * Creates the presenter only on the first call and returns the same one afterwards. The image
     * loader, however, is rebuilt on every call.
     */
    @Override
    public BasePresenter getPresenter() {
        if (presenter == null)
            presenter = new RankingPresenter(this);
        imageLoader = new ImagePresenter(-1);
        return presenter;
    }

    /**
     * Only asks the presenter for the next page; the footer is closed later by the result
     * callbacks or requestDataFinish.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        presenter.loadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull to refresh reloads nothing; the indicator is only closed after a short delay
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
            }
        }, 200);
    }

    /**
     * After the base handling, closes the load-more footer. Here the state follows the love
     * response's last-page flag, while showUserEmpty applies the user response's flag.
     */
    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        if (presenter.getLoveListResponse().isLastPaged()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

}
