/*
 * A bottom-anchored ranking dialog with three tabs: fortune, charm and love. A RankingPresenter
 * holds the active ranking type, the user and love lists and their paging state, and this dialog
 * acts as its RankingView. A tab click sets the type, then resetTabs clears both lists and shows
 * the matching RecyclerView, then the presenter refreshes. The presenter reports back through
 * setUserListEmpty, setLoveListEmpty and requestDataFinish, which close the pull-to-refresh
 * indicators and redraw the lists. The user list carries a header showing the first three users as
 * gold, silver and bronze slots, and tapping one of those avatars follows that user; the love list
 * carries its own header fed with the love list.
 */
package com.draviria.groupchat.ranking;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.analytics.ApiFacade;
import app.image.BasePresenter;
import app.image.ImagePresenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;

import ranking.RankingLoveAdapter;
import ranking.RankingPresenter;
import ranking.RankingUserAdapter;
import ranking.RankingView;

import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenTextView;
import com.app.dialog.BaseDialog;
import com.app.model.protocol.bean.Love;
import com.app.model.protocol.bean.TabMenu;
import com.app.model.protocol.bean.User;
import com.app.svga.AutoSvgaImageView;
import com.app.svga.SVGAImageView;
import com.app.views.LevelView;
import app.chat.view.ChatViewUtils;
import com.draviria.groupchat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class GroupRankingDialog extends BaseDialog implements RankingView, OnRefreshLoadMoreListener {

    /**
     * Shared by both adapters, the love header and every callback. It is created lazily in
     * getPresenter, and its ranking type decides which list the callbacks act on.
     */
    public RankingPresenter presenter;
    public RankingUserAdapter userAdapter;
    public RankingLoveAdapter loveAdapter;

    public TextView fortuneTab;
    public TextView charmTab;
    public TextView loveTab;
    public SwipeRecyclerView userRecyclerView;
    public SwipeRecyclerView loveRecyclerView;
    public SmartRefreshLayout refreshLayout;
    public View rootView;
    public Group emptyGroup;

    public Group goldGroup;
    public ImageView goldAvatar;
    public LevelView goldLevel;
    public SVGAImageView goldNameplate;
    public TextView goldNickname;

    public LevelView bronzeLevel;

    public SVGAImageView bronzeNameplate;

    public TextView bronzeNickname;

    public Group silverGroup;
    public ImageView silverAvatar;
    public LevelView silverLevel;

    public SVGAImageView silverNameplate;

    public TextView silverNickname;
    public TextView silverValue;
    public TextView goldValue;
    public TextView bronzeValue;
    public AnsenImageView silverNobleIcon;
    public AnsenImageView goldNobleIcon;
    public AnsenImageView bronzeNobleIcon;
    public Group bronzeGroup;
    public ImageView bronzeAvatar;
    /**
     * Recreated on every getPresenter call. It loads avatars and noble icons in renderTopThree.
     */
    public ImagePresenter imageLoader;
    public LoveRankingHeaderView loveHeaderView;
    public View headerView;
    public AnsenTextView bronzeAge;
    public AnsenTextView silverAge;
    public AnsenTextView goldAge;

    /**
     * One listener for the root, the three tabs and the three podium avatars. Tapping the root
     * view dismisses the dialog. Each tab sets its type, then resetTabs, then refresh, in that
     * order, so the old tab's rows are cleared and the right list is shown before new data
     * arrives. Avatars map to list indexes 0, 1 and 2 for followUser.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.rl_root) {
                dismiss();
            }
            else if (v.getId() == R.id.tv_fortune) {
                presenter.setRankingType(RankingPresenter.typeFortune);
                resetTabs();
                presenter.refresh();
            }
            else if (v.getId() == R.id.tv_charm) {
                presenter.setRankingType(RankingPresenter.typeCharm);
                resetTabs();
                presenter.refresh();
            }
            else if (v.getId() == R.id.tv_love) {
                presenter.setRankingType(RankingPresenter.typeLove);
                resetTabs();
                presenter.refresh();
            }
            else if (v.getId() == R.id.iv_gold_medal) {
                followUser(0);
            }
            else if (v.getId() == R.id.iv_silver_medal) {
                followUser(1);
            }
            else if (v.getId() == R.id.iv_bronze_medal) {
                followUser(2);
            }
        }
    };

    /**
     * Setting the content view must come before initViews, because initViews finds every view by
     * id in that layout.
     */
    public GroupRankingDialog(Context context) {
        super(context, R.style.bottom_dialog);
        setContentView(R.layout.dialog_group_ranking);
        Window dialogWindow = getWindow();
        // The window is stretched to full width with wrap-content height and pinned to the bottom,
        // so the dialog rises as a sheet from the bottom edge.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initViews();
    }

    /**
     * Fills the user-list header's three podium slots from the first three entries of the
     * presenter's user list. It returns early if initHeaderViews has not yet bound the groups.
     */
    public void renderTopThree() {
        if (goldGroup == null || silverGroup == null || bronzeGroup == null) {
            return;
        }
        // Every slot and badge is hidden first so a shorter list leaves no stale entries. For
        // example, with two users the gold and silver slots are shown and bronze stays GONE.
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

        List<User> topThree = presenter.getUsers();
        if (topThree == null) {
            return;
        }
        if (topThree.size() > 0) {
            goldGroup.setVisibility(View.VISIBLE);
            User m = topThree.get(0);
            imageLoader.displayImageWithPlaceholder(m.getAvatar_url(), goldAvatar, R.mipmap.icon_circle_avatar_default);
            goldNickname.setText(m.getNickname());
            // INVISIBLE rather than GONE keeps the value's space in the layout when a user has no
            // rank text.
            goldValue.setVisibility(TextUtils.isEmpty(m.getRank_value_text()) ? View.INVISIBLE : View.VISIBLE);
            goldValue.setText(m.getRank_value_text());
            // The fortune tab shows the fortune level; any other type shows the charm level.
            goldLevel.setLevel(TextUtils.equals(presenter.getRankingType(), RankingPresenter.typeFortune) ? m.getFortune_level_info() : m.getCharm_level_info());
            goldAvatar.setOnClickListener(clickListener);
            if (!TextUtils.isEmpty(m.getNoble_icon_url())) {
                goldNobleIcon.setVisibility(View.VISIBLE);
                // The SVGA noble icon is preferred when its URL is non-empty; otherwise the static
                // icon URL is used.
                String url = TextUtils.isEmpty(m.getNoble_icon_svga_url()) ? m.getNoble_icon_url() : m.getNoble_icon_svga_url();
                imageLoader.displayImageAsync(url, goldNobleIcon);
            }
            else {
                goldNobleIcon.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(m.getAge())) {
                goldAge.setVisibility(View.VISIBLE);
                // The age badge's selected state is driven by the user's sex.
                goldAge.setSelected(m.isMan(), true);
                goldAge.setText(m.getAge());
            }
            else {
                goldAge.setVisibility(View.GONE);
            }
            ChatViewUtils.setSvgaOrImage(goldNameplate, m.getNameplate_url());
        }
        if (topThree.size() > 1) {
            silverGroup.setVisibility(View.VISIBLE);
            User m = topThree.get(1);
            imageLoader.displayImageWithPlaceholder(m.getAvatar_url(), silverAvatar, R.mipmap.icon_circle_avatar_default);
            silverNickname.setText(m.getNickname());
            silverValue.setVisibility(TextUtils.isEmpty(m.getRank_value_text()) ? View.INVISIBLE : View.VISIBLE);
            silverValue.setText(m.getRank_value_text());
            silverLevel.setLevel(TextUtils.equals(presenter.getRankingType(), RankingPresenter.typeFortune) ? m.getFortune_level_info() : m.getCharm_level_info());
            silverAvatar.setOnClickListener(clickListener);
            if (!TextUtils.isEmpty(m.getNoble_icon_url())) {
                silverNobleIcon.setVisibility(View.VISIBLE);
                String url = TextUtils.isEmpty(m.getNoble_icon_svga_url()) ? m.getNoble_icon_url() : m.getNoble_icon_svga_url();
                imageLoader.displayImageAsync(url, silverNobleIcon);
            }
            else {
                silverNobleIcon.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(m.getAge())) {
                silverAge.setVisibility(View.VISIBLE);
                silverAge.setSelected(m.isMan(), true);
                silverAge.setText(m.getAge());
            }
            else {
                silverAge.setVisibility(View.GONE);
            }
            ChatViewUtils.setSvgaOrImage(silverNameplate, m.getNameplate_url());
        }
        if (topThree.size() > 2) {
            bronzeGroup.setVisibility(View.VISIBLE);
            User m = topThree.get(2);
            imageLoader.displayImageWithPlaceholder(m.getAvatar_url(), bronzeAvatar, R.mipmap.icon_circle_avatar_default);
            bronzeNickname.setText(m.getNickname());
            bronzeValue.setVisibility(TextUtils.isEmpty(m.getRank_value_text()) ? View.INVISIBLE : View.VISIBLE);
            bronzeValue.setText(m.getRank_value_text());
            bronzeLevel.setLevel(TextUtils.equals(presenter.getRankingType(), RankingPresenter.typeFortune) ? m.getFortune_level_info() : m.getCharm_level_info());
            bronzeAvatar.setOnClickListener(clickListener);
            if (!TextUtils.isEmpty(m.getNoble_icon_url())) {
                bronzeNobleIcon.setVisibility(View.VISIBLE);
                String url = TextUtils.isEmpty(m.getNoble_icon_svga_url()) ? m.getNoble_icon_url() : m.getNoble_icon_svga_url();
                imageLoader.displayImageAsync(url, bronzeNobleIcon);
            }
            else {
                bronzeNobleIcon.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(m.getAge())) {
                bronzeAge.setVisibility(View.VISIBLE);
                bronzeAge.setSelected(m.isMan(), true);
                bronzeAge.setText(m.getAge());
            }
            else {
                bronzeAge.setVisibility(View.GONE);
            }
            ChatViewUtils.setSvgaOrImage(bronzeNameplate, m.getNameplate_url());
        }
        // These run for all three value views whatever the list size.
        goldValue.setSelected(true);
        silverValue.setSelected(true);
        bronzeValue.setSelected(true);
    }

    /**
     * Despite its name, the argument is passed to the presenter as the target user id. The view
     * then always returns to the fortune tab, clears the lists and refreshes.
     */
    public void reloadRanking(int type) {
        presenter.setTargetUserId(type);
        presenter.setRankingType(RankingPresenter.typeFortune);
        resetTabs();
        presenter.refresh();
    }

    /**
     * A presenter callback after the user list loads. The early return keeps a late user-list
     * reply from overwriting the empty state or indicators while the love tab is active.
     */
    @Override
    public void setUserListEmpty(boolean empty) {
        // 当切换到love tab的时候，不更新userlist
        if (RankingPresenter.typeLove.equals(presenter.getRankingType())) {
            return;
        }
        setViewVisible(emptyGroup, empty);
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            // When the user list's last page is reached, load-more is closed with no more data, so
            // the footer stops asking the presenter for pages.
            if (presenter.getUserListP().isLastPaged()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }

        // The podium is redrawn before the adapter is notified, so the header and the rows reflect
        // the same list.
        if (userRecyclerView != null) {
            renderTopThree();
        }
        if (userAdapter != null) {
            userAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Follows the ranked user at the given index with a null callback. An empty or missing list
     * does nothing.
     */
    public final void followUser(int type) {
        List<User> users = presenter.getUsers();
        if (users == null || users.isEmpty()) {
            return;
        }
        // An index past the end throws, and that throw is caught and ignored here. For example,
        // with two users, index 2 raises IndexOutOfBoundsException and nothing is sent.
        try {
            User user = users.get(type);
            if (user == null) {
                return;
            }
            ApiFacade.getWishApi().follow(user.getId(), null);
        } catch (Exception e) {
        }
    }

    /**
     * This mirrors setUserListEmpty for the love tab. It closes load-more from the love list's
     * paging state and feeds the love header. Unlike the user path, it calls neither finishRefresh
     * nor a null check on refreshLayout.
     */
    @Override
    public void setLoveListEmpty(boolean empty) {
        // 当切换到user tab的时候，不更新recyclerview
        if (!RankingPresenter.typeLove.equals(presenter.getRankingType())) {
            return;
        }
        setViewVisible(emptyGroup, empty);
        if (presenter.getLoveListP().isLastPaged()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }

        if (loveRecyclerView != null) {
            setLoveRanking(presenter.getLoves());
        }
        if (loveAdapter != null) {
            loveAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Both lists are cleared before a refresh so rows from the previous tab are never shown or
     * paged under the new type. Only the user adapter is notified here.
     */
    public void resetTabs() {
        presenter.getLoves().clear();
        presenter.getUsers().clear();
        if (refreshLayout != null) {
            refreshLayout.closeHeaderOrFooter();
        }
        if (userAdapter != null) {
            userAdapter.notifyDataSetChanged();
        }
        fortuneTab.setSelected(false);
        charmTab.setSelected(false);
        loveTab.setSelected(false);
        // Both lists are hidden, then only the one for the current type is shown. A type matching
        // none of the three leaves both lists invisible and no tab selected.
        if (userRecyclerView != null) {
            userRecyclerView.setVisibility(View.INVISIBLE);
        }
        if (loveRecyclerView != null) {
            loveRecyclerView.setVisibility(View.INVISIBLE);
        }
        if (TextUtils.equals(presenter.getRankingType(), RankingPresenter.typeFortune)) {
            fortuneTab.setSelected(true);
            if (userRecyclerView != null) {
                userRecyclerView.setVisibility(View.VISIBLE);
            }
        } else if (TextUtils.equals(presenter.getRankingType(), RankingPresenter.typeCharm)) {
            charmTab.setSelected(true);
            if (userRecyclerView != null) {
                userRecyclerView.setVisibility(View.VISIBLE);
            }
        } else if (TextUtils.equals(presenter.getRankingType(), RankingPresenter.typeLove)) {
            loveTab.setSelected(true);
            if (loveRecyclerView != null) {
                loveRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The presenter is created once and reused. The image loader, however, is replaced on each
     * call.
     */
    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new RankingPresenter(this);
        }
        imageLoader = new ImagePresenter(-1);
        return presenter;
    }

    /**
     * Shows only the tabs whose menu URL contains a matching keyword. A null or empty menu list
     * returns before anything is hidden, leaving the tabs as they were.
     */
    @Override
    public void showTabs(List<TabMenu> menus) {
        if (menus == null || menus.size() == 0) {
            return;
        }
        setViewVisibility(fortuneTab, View.GONE);
        setViewVisibility(charmTab, View.GONE);
        setViewVisibility(loveTab, View.GONE);
        // The checks run fortune, then charm, then love, so a URL containing several keywords
        // reveals only the first match. Menus with an empty URL are skipped. If nothing matches,
        // all three tabs stay hidden.
        for (TabMenu menu : menus) {
            if (TextUtils.isEmpty(menu.getUrl())) {
                continue;
            }
            else if (menu.getUrl().contains("fortune")) {
                setViewVisibility(fortuneTab, View.VISIBLE);
            } else if (menu.getUrl().contains("charm")) {
                setViewVisibility(charmTab, View.VISIBLE);
            } else if (menu.getUrl().contains("love")) {
                setViewVisibility(loveTab, View.VISIBLE);
            }
        }
    }

    /**
     * Paging is delegated to the presenter, whose reply ends in setUserListEmpty or
     * setLoveListEmpty to close the footer.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadMore();
    }

    /**
     * Pull-to-refresh reloads no data here; it only closes the header after 200 ms, posted through
     * the root view. The qualified field name is needed because the parameter shadows the
     * refreshLayout field.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                GroupRankingDialog.this.refreshLayout.finishRefresh();
            }
        }, 200);
    }

    /**
     * The love list feeds the header view above the love rows, not the adapter.
     */
    public void setLoveRanking(List<Love> loves) {
        loveHeaderView.setData(loves);
    }

    /**
     * Runs after any request finishes. It closes the refresh header, then sets the footer's
     * no-more-data state from whichever list belongs to the active tab.
     */
    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        refreshLayout.finishRefresh();
        // The paging state of the list for the active tab is consulted here.
        if (RankingPresenter.typeLove.equals(presenter.getRankingType()) ? presenter.getLoveListP().isLastPaged() : presenter.getUserListP().isLastPaged()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Inflates both list headers and binds the podium views used by renderTopThree. It needs the
     * RecyclerViews found by initViews.
     */
    public void initHeaderViews() {
        // The RecyclerView is passed as parent so the header gets that parent's layout params.
        // With attachToRoot false, the header is attached only through addHeaderView below.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_group_ranking, userRecyclerView, false);
        View headerView2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_group_header_container, loveRecyclerView, false);

        loveHeaderView = headerView2.findViewById(R.id.love_ranking_header_view);
        // The love header, both adapters and the presenter field share the same instance, whatever
        // that field holds at this point.
        loveHeaderView.setPresenter(presenter);

        goldGroup = headerView.findViewById(R.id.g_gold_medal);
        silverGroup = headerView.findViewById(R.id.g_silver_medal);
        bronzeGroup = headerView.findViewById(R.id.g_bronze_medal);

        goldAvatar = headerView.findViewById(R.id.iv_gold_medal);
        silverAvatar = headerView.findViewById(R.id.iv_silver_medal);
        bronzeAvatar = headerView.findViewById(R.id.iv_bronze_medal);

        goldLevel = headerView.findViewById(R.id.lv_gold_medal);
        silverLevel = headerView.findViewById(R.id.lv_silver_medal);
        bronzeLevel = headerView.findViewById(R.id.lv_bronze_medal);

        AutoSvgaImageView goldBadge = headerView.findViewById(R.id.svga_gold_tag);
        AutoSvgaImageView silverBadge = headerView.findViewById(R.id.svga_silver_tag);
        AutoSvgaImageView bronzeBadge= headerView.findViewById(R.id.svga_bronze_tag);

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

        goldAge= headerView.findViewById(R.id.tv_gold_medal_age);
        silverAge = headerView.findViewById(R.id.tv_silver_medal_age);
        bronzeAge = headerView.findViewById(R.id.tv_bronze_medal_age);

        // Headers are added before the adapters are set, so each list starts with its header in
        // place.
        userRecyclerView.addHeaderView(headerView);
        userAdapter = new RankingUserAdapter(presenter);
        userRecyclerView.setAdapter(userAdapter);
        loveRecyclerView.addHeaderView(headerView2);
        loveAdapter = new RankingLoveAdapter(presenter);
        loveRecyclerView.setAdapter(loveAdapter);
    }

    /**
     * Binds the dialog's views, wires refresh and load-more to this dialog, and sets up both
     * lists. The podium avatar listeners are attached later, in renderTopThree.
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

        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Both lists drop item animations and use a fixed size with a vertical
        // LinearLayoutManager.
        userRecyclerView.setItemAnimator(null);
        userRecyclerView.setHasFixedSize(true);
        userRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        loveRecyclerView.setItemAnimator(null);
        loveRecyclerView.setHasFixedSize(true);
        loveRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // This call must follow the RecyclerView lookups above, because the headers and adapters
        // are attached to those lists.
        initHeaderViews();
        rootView.setOnClickListener(clickListener);
        fortuneTab.setOnClickListener(clickListener);
        charmTab.setOnClickListener(clickListener);
        loveTab.setOnClickListener(clickListener);
    }
}
