package wishmanage;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.wish.WishListPresenter;

import com.app.model.protocol.bean.Wish;

import z.albert.wish_list_f.R;

/**
 * The host's wishes, one row each: the gift, its count, and a delete icon reported as a child
 * click.
 */
public final class WishAdapter extends BaseRecyclerAdapter<Wish, BaseViewHolder> {
    public final WishListPresenter presenter;

    public WishAdapter(WishListPresenter presenter) {
        this.presenter = presenter;
        setData(presenter.getWishes());
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_wish_manage;
    }

    @Override
    public void convert(BaseViewHolder holder, Wish item, int position) {
        holder.loadImage(R.id.iv_gift, item.getGift_image_url(), R.mipmap.icon_default_gift);
        holder.setText(R.id.tv_gift_name, item.getGift_name());
        holder.setText(R.id.tv_gift_num, "x" + item.getGift_num());
        bindContainer(R.id.iv_delete);
    }
}
