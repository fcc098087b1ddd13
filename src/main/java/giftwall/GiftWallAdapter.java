package giftwall;

import android.view.View;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import click.NormalClickListener;

import com.app.model.protocol.bean.Gift;

import app.userdetail.R;

/**
 * A cell per gift of the wall: its picture, name and how many were received.
 */
public class GiftWallAdapter extends BaseAdapter2<BaseViewHolder> {

    public GiftWallPresenter presenter;

    public GiftWallAdapter(GiftWallPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        return presenter.getGifts().size();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_gift_wall;
    }

    @Override
    public void bindItem(final BaseViewHolder holder, int position) {
        Gift gift = presenter.getGifts().get(position);
        holder.loadImageDefault(R.id.iv_gift, gift.getImage_url());
        holder.setText(R.id.tv_name, gift.getName());
        holder.setText(R.id.tv_num, "x" + gift.getNum());
        holder.itemView.setOnClickListener(new NormalClickListener() {
            @Override
            public void onNormalClick(View v) {
                presenter.onGiftClick(holder.getAdapterPosition());
            }
        });
    }
}
