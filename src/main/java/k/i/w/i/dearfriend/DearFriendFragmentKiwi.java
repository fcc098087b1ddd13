/*
 * Shows a paged, single-column list of close friends driven by FriendListPresenter, which the list
 * adapter also reads from. The presenter is created lazily in getPresenter, and onCreateContent
 * builds the adapter from that field, so getPresenter must have run first. Loads start on first
 * load, pull-to-refresh, load-more, and when the fragment becomes visible while the presenter
 * reports its data as expired. The presenter answers through showEmptyState, which redraws the
 * list, ends the request state and toggles the empty view. Row actions arrive as onUserRemoved,
 * which shows a confirm menu before removal, and onUserSelected, which clears chat counters and
 * opens the chat.
 */
package k.i.w.i.dearfriend;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import click.NormalClickListener;

import app.friend.list.FriendListAdapter;
import app.friend.list.FriendListPresenter;
import app.friend.list.FriendListView;

import app.model.Record;

import app.image.BasePresenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.dialog.UserCategoryDialog2;

import com.app.activity.BaseFragment;
import com.app.model.dao.bean.ChatListDM;
import com.app.model.protocol.bean.User;
import com.app.util.SpaceItemDecoration;
import com.app.util.Util;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import k.i.w.i.fans.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 贴身密友列表
 */
public class DearFriendFragmentKiwi extends BaseFragment implements FriendListView {
    public RecyclerView recyclerView;
    public FriendListAdapter adapter;
    public FriendListPresenter presenter;

    @Override
    public void addViewAction() {
        super.addViewAction();
        setViewClickListener(R.id.tv_goto_chat, clickListener);
    }

    /**
     * Tapping the go-to-chat view posts the bare integer 27 on the default EventBus, and
     * subscribers for Integer events receive it; this fragment does no navigation itself.
     */
    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (v.getId() == R.id.tv_goto_chat) {
                EventBus.getDefault().post(27);
            }
        }
    };

    @Override
    public BasePresenter getPresenter() {
        if (null == presenter) {
            presenter = new FriendListPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onUserRemoved(int position) {
        // The presenter resolves the tapped position to a user; if it returns null, no menu is
        // shown.
        User user = presenter.getUser(position);
        if (null == user) {
            return;
        }
        List<Record> categoryList = new ArrayList<Record>();
        // The "remove" string given here is what handleMenuSelection tests item.getLabel()
        // against, so the two must stay equal. The cancel entry is built without it, so picking
        // cancel only closes the menu.
        categoryList.add(new Record("把TA移出密友", "remove", getResources().getColor(R.color.black_color)));
        Record last = new Record(getResString(R.string.cancel));
        categoryList.add(last);

        UserCategoryDialog2 categoryDialog = new UserCategoryDialog2(getContext(), categoryList, user);
        categoryDialog.setCategoryListener((index, item) -> {
            handleMenuSelection(position, index, item);
        });
        categoryDialog.show();
    }

    /**
     * The menu index is ignored; removal uses the list position captured when the menu was opened,
     * not the index of the chosen entry.
     */
    private void handleMenuSelection(int position, int index, Record item) {
        if(TextUtils.equals(item.getLabel(), "remove")) {
            presenter.removeUser(position);
        }
    }

    @Override
    public void onUserSelected(User user) {
        // Local @ and unread counters are cleared only when a chat exists. The chat opens either
        // way.
        ChatListDM dm = presenter.findChatByUserId(user.getId());
        if (null != dm) {
            dm.resetAtCount(0);
            // This runs after resetAtCount, so it sees the @ count already set to zero.
            dm.extInfoToJsonString();
            dm.resetUnReadCount();
            // The whole list is redrawn because the row index of this chat is not known here.
            adapter.notifyDataSetChanged();
        }
        presenter.getRouter().openChat(user.getId());
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_dear_bear);
        super.onCreateContent(savedInstanceState);
        recyclerView = findViewById(R.id.recyclerview);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        // With no item animator, the frequent notifyDataSetChanged calls redraw rows without
        // change animations.
        recyclerView.setItemAnimator(null);
        // A grid with a span count of 1 lays items out as a plain vertical list.
        GridLayoutManager manager=new GridLayoutManager(getActivity(),1);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(Util.dip2px(1), 0, 0));
        adapter = new FriendListAdapter(presenter);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        showProgress();
        presenter.loadFirstPage();
    }

    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Reloads only when the fragment becomes visible and the presenter says its data is stale.
        // When rows already exist, the list first jumps to the top so the reloaded first page is
        // in view.
        if (null != presenter && presenter.isExpired() && isVisible) {
            if (null != recyclerView && null != adapter && presenter.getUsers().size() > 0) {
                recyclerView.scrollToPosition(0);
            }
            presenter.loadFirstPage();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        presenter.loadNextPage();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        presenter.loadFirstPage();
    }

    @Override
    public void showEmptyState(boolean isEmpty) {
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
        // Passes the presenter's last-page flag to the base class when a request finishes; the
        // empty view is then shown or hidden from isEmpty.
        requestDataFinish(presenter.getProtocol().isLastPaged());
        setVisibility(R.id.ll_empty, isEmpty);
    }
}
