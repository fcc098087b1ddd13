package app.wish.dialog;

import android.view.View;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import com.app.model.protocol.bean.WishChild;

import java.util.List;

import z.albert.wish_list_f.R;

/**
 * One choice per cell (a number, or a way by its title); a tap selects it, and where deselection
 * is allowed a tap on the selected cell clears it.
 */
public final class WishChildAdapter extends BaseRecyclerAdapter<WishChild, BaseViewHolder> {
    public final WishManagePresenter presenter;
    public boolean canDeselect;
    public int selectedPosition = -1;

    public WishChildAdapter(WishManagePresenter presenter) {
        this.presenter = presenter;
    }

    public void setCanDeselect(boolean canDeselect) {
        this.canDeselect = canDeselect;
    }

    public WishChild getSelectedItem() {
        return getItem(selectedPosition);
    }

    @Override
    public void setData(List<WishChild> list) {
        super.setData(list);
        selectedPosition = -1;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_wish_child;
    }

    @Override
    public void convert(BaseViewHolder holder, WishChild item, int position) {
        holder.setText(R.id.tv_title, item.getTitle() != null ? item.getTitle() : String.valueOf(item.getNum()));
        holder.itemView.setSelected(position == selectedPosition);
        bindItemView(holder.itemView);
    }

    @Override
    public void onItemClick(BaseViewHolder holder, WishChild item, int position, View view) {
        int old = selectedPosition;
        selectedPosition = canDeselect && old == position ? -1 : position;
        notifyItemChanged(position);
        if (old >= 0 && old != position) {
            notifyItemChanged(old);
        }
        super.onItemClick(holder, item, position, view);
    }
}
