/*
 * Lists gift medals, each row showing a price and an image, and passes taps to an optional
 * OnGiftClickListener. The list is supplied only through setGifts, which also refreshes every row.
 * getItemCount reads that list directly, so setGifts has to be called before the RecyclerView asks
 * for items.
 */
package app.ui.adapter2;

import android.view.View;

import com.app.model.protocol.bean.Gift;
import com.bravatro.kiwi.R;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import click.NormalClickListener;

import java.util.List;

public class GiftMedalAdapter extends BaseAdapter2<BaseViewHolder> {
    private List<Gift> gifts;
    private OnGiftClickListener listener;

    public void setGifts(List<Gift> gifts) {
        this.gifts = gifts;
        notifyDataSetChanged();
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        Gift gift = gifts.get(position);
        if (gift != null) {
            holder.setText(R.id.tv_diamonds,String.valueOf(gift.getPrice()));
            holder.loadImageDefault(R.id.iv_medal, gift.getImage_url());
            // A new listener is set on every bind and replaces the one from the row's previous
            // item. The listener field is read at tap time, so setListener may be called after
            // binding.
            holder.itemView.setOnClickListener(new NormalClickListener() {
                @Override
                public void onNormalClick(View v) {
                    if(listener!=null){
                        listener.onGiftClick(gift);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_medal_detail;
    }

    public void setListener(OnGiftClickListener listener) {
        this.listener = listener;
    }

    public interface OnGiftClickListener {
        void onGiftClick(Gift gift);
    }
}
