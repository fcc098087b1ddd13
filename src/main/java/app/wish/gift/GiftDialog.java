/*
 * A non-cancelable dialog that lets the user pick one gift from tabbed groups and returns it
 * through a callback. WishListPresenter supplies the groups. showGiftList fills the horizontal tab
 * row and, when no tab is selected yet, selects the first and loads its gifts into a four-column
 * grid. Tapping a tab clears the gift selection and swaps in that tab's gifts. Save passes the
 * selected gift, or null, to the callback and dismisses; Cancel only dismisses. requestDataFinish
 * closes any running refresh or load-more and marks the end of paging.
 */
package app.wish.gift;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.BasePresenter;
import app.ui.adapter.BaseViewHolder;

import com.app.dialog.SimpleBaseDialogK;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.GiftP;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import kotlin.Unit;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.check.EmptyUtils;
import ui.util.ViewUtils;

import z.albert.wish_list_f.R;

/**
 * 礼物弹出框，tab+gift的列表
 */
public final class GiftDialog extends SimpleBaseDialogK implements WishGiftView {

    public Function1<? super Gift, Unit> callback;
    public GiftAdapter giftAdapter;
    public WishListPresenter presenter;
    public WishGiftTabAdapter tabAdapter;
    public RecyclerView rvTab, rvGift;
    public TextView tvCancel, tvSave;
    public SmartRefreshLayout refreshLayout;

    public GiftDialog(Context context, Function1<? super Gift, Unit> callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public BasePresenter getPresenter() {
        // A new presenter is built only when none exists.
        if (presenter == null || EmptyUtils.isEmpty(presenter)) {
            // initContentView hands the presenter field to both adapters, so they receive whatever
            // this has assigned by that point.
            presenter = new WishListPresenter(this);
        }
        return presenter;
    }

    @Override
    public void open() {
        show();
    }

    @Override
    public void initViewAction() {
        super.initViewAction();
        tvSave.setOnClickListener(v -> {
            // With no adapter or no selection, the callback receives null, so callers must accept
            // a null gift.
            getCallback().invoke(giftAdapter != null ? giftAdapter.getSelectedGift() : null);
            dismiss();
        });
        tvCancel.setOnClickListener(v -> dismiss());

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (giftAdapter != null) {
                    giftAdapter.setLoading(false);
                }
                // The refresh path asks for gifts with false, while refreshGifts passes true.
                presenter.requestGifts(false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadMore();
            }
        });
        if (tabAdapter != null) {
            // The cast gives the lambda the Kotlin Function4 type that setOnItemClickListener
            // takes, and it returns Unit.INSTANCE as every Kotlin function type requires.
            tabAdapter.setOnItemClickListener((Function4<BaseViewHolder, GiftP, Integer, View, Unit>) (helper, item, position, view) -> {

                if (giftAdapter != null) {
                    // The selection is cleared before the data swap so that a gift picked on the
                    // previous tab cannot be saved from the new one.
                    giftAdapter.clearSelection();
                }
                if (giftAdapter != null) {
                    giftAdapter.setLoading(true);
                }
                if (giftAdapter != null) {
                    giftAdapter.setData(item.getGifts());
                }

                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void initContentView() {
        super.initContentView();
        rvGift = findViewById(R.id.rv_gift);
        // Four columns, scrolling vertically.
        rvGift.setLayoutManager(new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false));
        giftAdapter = new GiftAdapter(presenter);
        rvGift.setAdapter(giftAdapter);

        rvTab = findViewById(R.id.rv_title);
        rvTab.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        tabAdapter = new WishGiftTabAdapter(presenter);
        rvTab.setAdapter(tabAdapter);

        tvCancel = findViewById(R.id.tv_cancel);
        tvSave = findViewById(R.id.tv_save);

        refreshLayout = findViewById(R.id.srl);
        // Both pull-to-refresh and load-more start disabled.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        // Back presses and outside touches do not close the dialog; only Save or Cancel does.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_wish_gift;
    }

    public final Function1<Gift, Unit> getCallback() {
        // Narrows the stored wildcard type so invoke accepts a Gift. The cast is unchecked, and
        // because generics are erased it adds no check at runtime.
        return (Function1<Gift, Unit>) callback;
    }

    @Override
    public void showGiftList(List<GiftP> list) {
        // A null or empty list hides the tab row and leaves the gift grid unchanged.
        if (list == null || list.isEmpty()) {
            ViewUtils.hide(rvTab);
            return;
        }

        ViewUtils.show(rvTab);
        if (tabAdapter != null) {
            tabAdapter.setData(list);
            // Only the first load picks a tab. Later calls keep the user's current tab and do not
            // reload the grid from the new list.
            if (tabAdapter.getSelectedItem() == null) {
                if (!list.isEmpty()) {
                    tabAdapter.selectItem(0, list.get(0));
                    if (giftAdapter != null) {
                        GiftP selected = tabAdapter.getSelectedItem();
                        giftAdapter.setData(selected != null ? selected.getGifts() : null);
                    }
                } else {
                    if (giftAdapter != null) {
                        giftAdapter.setData(null);
                    }
                }
            }
        }

    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            // On the last page, the footer switches to its no-more-data state.
            if (presenter.getPageInfo().isLastPaged()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void show() {
        super.show();

        // Showing displays at once whatever gift groups the presenter already holds; open() also
        // goes through here.
        showGiftList(presenter.getGiftList());
    }

    public final void refreshGifts() {
        presenter.requestGifts(true);
    }
}
