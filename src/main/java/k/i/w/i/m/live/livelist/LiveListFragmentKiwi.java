package k.i.w.i.m.live.livelist;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseFragment;
import com.app.model.protocol.bean.Banner;
import com.app.model.protocol.bean.Room;
import com.app.model.protocol.bean.TabMenu;
import com.app.util.DisplayHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import app.image.BasePresenter;
import app.livelist.LiveListAdapter;
import app.livelist.LiveListPresenter;
import app.livelist.LiveListView;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import click.NormalClickListener;
import k.i.w.i.m.live.R;

/**
 * 直播列表的一个tab: 两列的直播间, 关注tab下面还有推荐的直播间
 */
public class LiveListFragmentKiwi extends BaseFragment implements LiveListView {
    public LiveListPresenter presenter;
    public RoomAdapter roomAdapter;
    public LiveListAdapter titledAdapter;
    public TabMenu menu;

    public static LiveListFragmentKiwi newInstance(TabMenu menu) {
        LiveListFragmentKiwi fragment = new LiveListFragmentKiwi();
        fragment.setParams(menu);
        return fragment;
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new LiveListPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        menu = getParams(TabMenu.class);
        setContentView(R.layout.fragment_live_list_kiwi);
        super.onCreateContent(savedInstanceState);
        // 没有tab配置时是默认的直播列表
        if (menu != null) {
            presenter.setApiUrl(menu.getUrl());
        }
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        roomAdapter = new RoomAdapter();
        titledAdapter = new LiveListAdapter(getContext(), presenter);
        // 两个列表共用view type: LiveListAdapter按holder的view type认出标题行
        final ConcatAdapter adapter = new ConcatAdapter(new ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
                roomAdapter, titledAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 推荐列表的标题占满一行
                int titledPosition = position - roomAdapter.getItemCount();
                Room room = presenter.getTitledRoom(titledPosition);
                return room != null && room.isTitle() ? 2 : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void addViewAction() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        showProgress();
        presenter.reloadRooms();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.reloadRooms();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadMore();
    }

    /**
     * 直播tab要求刷新当前列表
     */
    public void finishRefresh() {
        presenter.reloadRooms();
    }

    @Override
    public void showBanners(List<Banner> banners) {
        // 列表里没有广告位
    }

    @Override
    public void showRooms(List<Room> rooms) {
        roomAdapter.notifyDataSetChanged();
        titledAdapter.notifyDataSetChanged();
        setVisibility(R.id.tv_empty, rooms.isEmpty() && presenter.getTitledRooms().isEmpty());
    }

    @Override
    public void showTabs(List<TabMenu> list) {
        // tab由直播tab页按配置生成
    }

    /**
     * 直播间列表
     */
    public class RoomAdapter extends BaseAdapter2<BaseViewHolder> {
        @Override
        public int getDefaultLayoutId() {
            return R.layout.item_livelist_kiwi;
        }

        @Override
        public int getItemCount() {
            return presenter.getRooms().size();
        }

        @Override
        public void bindItem(BaseViewHolder holder, int position) {
            Room room = presenter.getRoom(position);
            if (room == null) {
                return;
            }
            View avatarLayout = holder.findView(R.id.rl_avatar);
            ViewGroup.LayoutParams params = avatarLayout.getLayoutParams();
            params.width = (DisplayHelper.getWidthPixels() - DisplayHelper.dp2px(15)) / 2;
            params.height = params.width * 128 / 100;
            avatarLayout.setLayoutParams(params);
            holder.setText(R.id.tv_nickname, room.getShowName());
            holder.loadImageWithPlaceholder(R.id.iv_avatar, room.getAvatar_url(), R.mipmap.icon_default_avatar);
            holder.setTextOrHide(R.id.tv_location, room.getLocation_text());
            holder.setText(R.id.tv_num, String.valueOf(room.getHot_text()));
            holder.setVisibility(R.id.iv_pk_status, room.isPkFight() ? View.VISIBLE : View.INVISIBLE);
            holder.setVisibility(R.id.iv_tag, View.GONE);
            holder.setItemClickListener(itemClickListener, position);
        }

        public NormalClickListener itemClickListener = new NormalClickListener() {
            @Override
            public void onNormalClick(View v) {
                presenter.onRoomClick((int) v.getTag(v.getId()));
            }
        };
    }
}
