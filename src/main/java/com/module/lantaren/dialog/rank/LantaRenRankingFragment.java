/*
 * Shows one ranking list, fortune or charm, for a room with day, week and month period tabs.
 * newInstance stores the type and room id as arguments; onCreateContent binds the views,
 * configures RankingPresenter with room, type and the "day" period, and starts the first load. The
 * presenter answers through the RankingView methods, which update the period tabs, their
 * selection, the empty view and the refresh layout, or pass a picked user out on EventBus.
 * Pull-to-refresh and load-more both call loadRankings, and setRankType lets the hosting dialog
 * switch the type and reload.
 */
package com.module.lantaren.dialog.rank;

import app.lantaren.ranking.RankingView;
import app.lantaren.ranking.RankingPresenter;
import app.lantaren.ranking.RankingAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseFragment;
import com.app.model.protocol.bean.TabMenu;
import com.app.model.protocol.bean.User;
import com.module.lantaren.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LantaRenRankingFragment extends BaseFragment implements RankingView {
    public RankingPresenter presenter;
    public AnsenTextView dayView;
    public AnsenTextView weekView;
    public AnsenTextView monthView;
    public RankingAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Holds the day, week and month views in that order; setTabMenus pairs the menu at index i
     * with the view at index i.
     */
    public List<AnsenTextView> tabViews;
    /**
     * Hands the period to the presenter, which reloads the rankings for it.
     */
    public final View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Clicks from any other view id are ignored.
            if (id == R.id.atv_day) {
                LantaRenRankingFragment.this.presenter.setTimePeriod("day");
            } else if (id == R.id.atv_week) {
                LantaRenRankingFragment.this.presenter.setTimePeriod("week");
            } else if (id == R.id.atv_month) {
                LantaRenRankingFragment.this.presenter.setTimePeriod("month");
            }
        }
    };

    /**
     * A null or empty rankType falls back to "fortune".
     */
    public static LantaRenRankingFragment newInstance(String rankType, int roomId) {
        // The keys "data_tag" and "room_id" are the ones onCreateContent reads back.
        Bundle bundle = new Bundle();
        bundle.putString("data_tag", rankType);
        bundle.putInt("room_id", roomId);
        LantaRenRankingFragment fragment = new LantaRenRankingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void addViewAction() {
        // Each null check skips wiring for a view not yet bound; refresh and load-more events come
        // back to onRefresh and onLoadMore here.
        SmartRefreshLayout smartRefreshLayout = this.smartRefreshLayout;
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setOnRefreshLoadMoreListener(this);
            this.smartRefreshLayout.setEnableLoadMore(true);
            this.smartRefreshLayout.setEnableRefresh(true);
        }
        List<AnsenTextView> list = this.tabViews;
        if (list != null) {
            for (AnsenTextView textView : list) {
                textView.setOnClickListener(this.tabClickListener);
            }
        }
    }

    @Override
    public RankingPresenter getPresenter() {
        if (this.presenter == null) {
            this.presenter = new RankingPresenter(this);
        }
        return this.presenter;
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.fragment_voice_room_ranking);
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        String rankType = bundle.getString("data_tag");
        int roomId = bundle.getInt("room_id");
        this.tabViews = new ArrayList<>();
        this.dayView = findViewById(R.id.atv_day);
        this.weekView = findViewById(R.id.atv_week);
        this.monthView = findViewById(R.id.atv_month);
        this.tabViews.add(this.dayView);
        this.tabViews.add(this.weekView);
        this.tabViews.add(this.monthView);
        this.recyclerView = findViewById(R.id.recyclerview);
        this.smartRefreshLayout = findViewById(R.id.refreshLayout);
        RankingAdapter rankingAdapter = new RankingAdapter(this.presenter);
        this.adapter = rankingAdapter;
        this.recyclerView.setAdapter(rankingAdapter);
        // Room, type and period are all set before loadRankings so the first request uses them;
        // the first period is always "day".
        this.presenter.setRankId(roomId);
        RankingPresenter rankPresenter = this.presenter;
        // A null or empty type becomes "fortune", the same fallback setRankType uses.
        if (TextUtils.isEmpty(rankType)) {
            rankType = "fortune";
        }
        rankPresenter.setDataTag(rankType);
        this.presenter.setTimePeriod("day");
        this.presenter.loadRankings();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(String event) {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more and refresh make the same loadRankings call; no page or offset is passed from
        // here.
        this.presenter.loadRankings();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.presenter.loadRankings();
    }

    @Override
    public void openUserCard(User user) {
        // Posts the picked User on EventBus, where the hosting dialog closes on it.
        EventBus.getDefault().post(user);
    }

    @Override
    public void requestDataFinish() {
        // Stops both the load-more and the refresh indicator, whichever one started the request.
        super.requestDataFinish();
        SmartRefreshLayout smartRefreshLayout = this.smartRefreshLayout;
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            this.smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * Called by the dialog on each switch to the fortune or charm page, so every switch triggers a
     * new load.
     */
    public void setRankType(String rankType) {
        RankingPresenter rankPresenter = this.presenter;
        if (TextUtils.isEmpty(rankType)) {
            rankType = "fortune";
        }
        rankPresenter.setDataTag(rankType);
        this.presenter.loadRankings();
    }

    @Override
    public void showTabs(List<TabMenu> tabMenuList) {
        // A null or empty list leaves the current tabs and the presenter's tabs unchanged.
        if (tabMenuList != null && !tabMenuList.isEmpty()) {
            this.presenter.setTabs(tabMenuList);
            setTabMenus(tabMenuList);
        }
    }

    private void setTabMenus(List<TabMenu> tabMenuList) {
        // Visibility 4 is INVISIBLE and 0 is VISIBLE: all three views are hidden, then the first
        // menus are shown with their titles. With 2 menus, day and week show and month stays
        // invisible but keeps its space; menus past the third are skipped.
        for (AnsenTextView tab : this.tabViews) {
            setVisibility(tab, 4);
        }
        for (int i = 0; i < tabMenuList.size(); i++) {
            if (i < this.tabViews.size()) {
                AnsenTextView tabView = this.tabViews.get(i);
                if (tabView != null) {
                    setText(tabView, tabMenuList.get(i).getTitle());
                    setVisibility(tabView, 0);
                }
            }
        }
    }

    @Override
    public void setEmpty(boolean isEmpty) {
        // The adapter is notified in both cases so the rows match the presenter's data.
        setVisibility(R.id.tv_empty, isEmpty);
        RankingAdapter rankingAdapter = this.adapter;
        if (rankingAdapter != null) {
            rankingAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showTimeRange(String dataType) {
        // When dataType is "day", "week" or "month" exactly one view is selected, e.g. "week"
        // selects only weekView; any other value deselects all three.
        setSelected(this.dayView, dataType.equals("day"));
        setSelected(this.weekView, dataType.equals("week"));
        setSelected(this.monthView, dataType.equals("month"));
    }
}
