/*
 * Shows the wish list screen's placeholder rows. Every row's view is passed to bindEmptyView, and
 * a click on a row's own root view asks the presenter to show the empty view. Its data is set
 * once, in the constructor, from the presenter's display list.
 */
package app.wish;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import com.app.model.protocol.bean.Wish;

import z.albert.wish_list_f.R;

public final class WishAdapter extends BaseRecyclerAdapter<Wish, BaseViewHolder> {
    public final WishListPresenter presenter;

    @Override // app.ui.adapter.BaseRecyclerAdapter
    public void convert(BaseViewHolder holder, Wish item, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(item, "item");

        View empty = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(empty, "holder.itemView");
        bindEmptyView(empty);
    }

    @Override
    public int getEmptyLayoutRes(int viewType) {
        // Returns the same layout for every viewType, so all rows look alike.
        return R.layout.item_wish_manage_empty;
    }

    @Override
    public void onItemChildClick(BaseViewHolder holder, Wish item, int position, View view) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(item, "item");
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onItemChildClick(holder, item, position, view);
        View emptyView = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(emptyView, "holder.itemView");
        // Matches only when the clicked child is the row's root view, compared by id.
        if (emptyView.getId() == view.getId()) {
            this.presenter.notifyEmpty();
        }
    }

    public WishAdapter(WishListPresenter presenter) {
        Intrinsics.checkParameterIsNotNull(presenter, "presenter");
        this.presenter = presenter;
        // Receives either one blank Wish or nothing, depending on how many wishes the presenter
        // holds at construction time.
        setData(presenter.getDisplayWishes());
    }
}
