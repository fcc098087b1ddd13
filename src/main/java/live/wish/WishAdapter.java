package live.wish;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import com.app.model.protocol.bean.ContributeRank;
import com.app.model.protocol.bean.Wish;

import java.util.List;

import z.albert.wish_list_f.R;

/**
 * A host's wishes as viewers see them: the gift, how many are asked, the top givers, and a button
 * to give; the button and the first giver are reported as child clicks.
 */
public final class WishAdapter extends BaseRecyclerAdapter<Wish, BaseViewHolder> {
    private static final int[] GIVERS = {R.id.iv_contribution_one, R.id.iv_contribution_two, R.id.iv_contribution_three};
    public final WishPresenter presenter;

    public WishAdapter(WishPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_wish;
    }

    @Override
    public void convert(BaseViewHolder holder, Wish item, int position) {
        holder.loadImage(R.id.iv_gift, item.getGift_image_url(), R.mipmap.icon_default_gift);
        holder.setText(R.id.tv_gift_name, item.getGift_name());
        holder.setText(R.id.tv_gift_num, "x" + item.getGift_num());
        List<ContributeRank> rank = item.getContribute_rank();
        for (int i = 0; i < GIVERS.length; i++) {
            boolean shown = rank != null && i < rank.size();
            holder.setVisible(GIVERS[i], shown);
            if (shown) {
                holder.loadImage(GIVERS[i], rank.get(i).getAvatar_url(), R.mipmap.icon_default_gift);
            }
        }
        bindContainer(R.id.iv_contribution_one);
        bindContainer(R.id.iv_goto);
    }
}
