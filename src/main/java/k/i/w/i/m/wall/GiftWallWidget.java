/*
 * Shows a user's gift wall as a paged three-column grid under a header with that user's avatar and
 * name. onCreateContent builds the list and header, and onAfterCreate chooses the user from the
 * widget parameter or falls back to the presenter's own user. It then hands that user to the
 * presenter and starts the first load. Refresh and load-more gestures are forwarded to the
 * presenter, whose results come back through onGiftListLoaded.
 */
package k.i.w.i.m.wall;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import giftwall.GiftWallPresenter;
import giftwall.GiftWallView;
import giftwall.GiftWallAdapter;

import click.NormalClickListener;

import app.image.BasePresenter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseWidget;
import com.app.model.protocol.GiftListP;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.User;
import com.app.util.BaseUtil;
import com.app.views.WGridLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.chat.view.ChatViewUtils;

import app.userdetail.R;

public class GiftWallWidget extends BaseWidget implements GiftWallView {


    public SwipeRecyclerView recyclerView;
    public GiftWallPresenter presenter;
    public GiftWallAdapter adapter;
    public View headerView;


    @Override
    public void onGiftListLoaded(GiftListP giftListP) {
        // Ends the refresh animation, and disables further load-more once the presenter's paging
        // reports the last page.
        if (null != smartRefreshLayout) {
            smartRefreshLayout.finishRefresh();
            if (presenter.getPaging().isLastPaged()) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
        }
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
        // Builds the lit-count text in two colors at size 14. For 5 of 20 gifts it shows "已点亮5/"
        // in the first color and "20" in the second.
        setText(R.id.tv_count, ChatViewUtils.buildTwoColorText("已点亮" + giftListP.getUser_gift_num() + "/", String.valueOf(giftListP.getGift_total_num()), "#ffffff", "#C2C2D3", 14, 14));
    }

    @Override
    public BasePresenter getPresenter() {
        if (null == presenter) {
            presenter = new GiftWallPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onGiftClick(Gift gift) {

    }

    public GiftWallWidget(Context context) {
        super(context);
    }

    public GiftWallWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftWallWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // A null parameter falls back to the presenter's own user, so the wall shows the current
        // user.
        User user = (User) getParam();
        if (null == user) {
            user = presenter.getUser2();
        }
        presenter.initUser(user);
        // A default avatar matching the user's sex is used as the placeholder.
        imagePresenter.displayImageWithPlaceholder(user.getAvatar_url(), headerView.findViewById(R.id.iv_avatar), BaseUtil.getDefaultAvatar(user.getSex()));
        ((TextView) headerView.findViewById(R.id.tv_name)).setText(user.getShowName());
        // Runs after initUser so the presenter knows whose gifts to fetch.
        presenter.refreshGifts();
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_gift_wall);
        smartRefreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        // Three columns, scrolling vertically.
        WGridLayoutManager layoutManager = new WGridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter takes the presenter field as it is at this point.
        adapter = new GiftWallAdapter(presenter);
        recyclerView.setAdapter(adapter);
        // Inflated against the list for layout params but not attached, then added as a header.
        // onAfterCreate fills it in, so this method must run first.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_gift_wall_header, recyclerView, false);
        recyclerView.addHeaderView(headerView);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        // Loads the next page, and the result arrives in onGiftListLoaded.
        presenter.loadNextPage();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        presenter.refreshGifts();
    }

    @Override
    public void addViewAction() {
        // The widget itself receives both refresh and load-more callbacks.
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);

    }


    private NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {

        }
    };

}
