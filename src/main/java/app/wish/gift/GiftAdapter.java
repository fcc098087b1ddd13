package app.wish.gift;

import android.view.View;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import com.app.model.protocol.bean.Gift;

import java.util.List;

import z.albert.wish_list_f.R;

/**
 * The gifts of one tab; a tap selects one. While loading (a tab's gifts being swapped in), the
 * next data set redraws the grid.
 */
public final class GiftAdapter extends BaseRecyclerAdapter<Gift, BaseViewHolder> {
    public final WishListPresenter presenter;
    public Gift selectedGift;
    public boolean loading;

    public GiftAdapter(WishListPresenter presenter) {
        this.presenter = presenter;
    }

    public Gift getSelectedGift() {
        return selectedGift;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void clearSelection() {
        selectedGift = null;
        notifyDataSetChanged();
    }

    @Override
    public void setData(List<Gift> list) {
        super.setData(list);
        if (loading) {
            loading = false;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_wish_gift;
    }

    @Override
    public void convert(BaseViewHolder holder, Gift item, int position) {
        holder.loadImage(R.id.iv_image, item.getImage_url(), R.mipmap.icon_default_gift);
        holder.setText(R.id.tv_name, item.getName());
        holder.itemView.setSelected(item == selectedGift);
        bindItemView(holder.itemView);
    }

    @Override
    public void onItemClick(BaseViewHolder holder, Gift item, int position, View view) {
        selectedGift = item;
        notifyDataSetChanged();
        super.onItemClick(holder, item, position, view);
    }
}
