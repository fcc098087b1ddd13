/*
 * Lists payment channels as gradient rows with icon, name and an optional bonus label, and keeps a
 * single selection across them. Each bound row registers the shared clickHandler with its
 * position. A click marks that channel as the only selected one, refreshes the list and then
 * notifies the OnChannelSelectedListener. getSelectedChannel reads the choice back from the
 * is_selected flags.
 */
package app.ui.adapter2;

import android.text.TextUtils;
import android.view.View;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import click.NormalClickListener;
import com.braletia.shape.AnsenConstraintLayout;
import com.app.model.protocol.bean.PaymentChannel;
import com.bravatro.kiwi.R;
import app.image.ImagePresenter;

import java.util.List;

public class PaymentChannelAdapter extends BaseAdapter2<BaseViewHolder> {

    public List<PaymentChannel> channels;
    public ImagePresenter imageLoader;
    public OnChannelSelectedListener listener;

    public PaymentChannelAdapter(List<PaymentChannel> channels) {
        this.channels = channels;
        this.imageLoader = new ImagePresenter(-1);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        PaymentChannel channel = channels.get(position);
        imageLoader.displayImageAsync(channel.getIcon_url(), holder.getImageView(R.id.iv_icon));
        AnsenConstraintLayout itemView = (AnsenConstraintLayout) holder.findView(R.id.ll_item);
        // Channels where isWeixin() is true get one start/end gradient pair, and every other
        // channel gets the other pair.
        if (channel.isWeixin()) {
            itemView.setStartColor(0xFF40BA8A);
            itemView.setEndColor(0xFF55DA79);
        } else {
            itemView.setStartColor(0xFF379BFF);
            itemView.setEndColor(0xFF60AFFF);
        }
        itemView.applyShape();
        holder.setText(R.id.tv_name, channel.getName());
        // Label and icon move together: tv_diamond_top hides when the label is empty, while
        // iv_diamond_top turns invisible and keeps its space.
        holder.setTextOrHide(R.id.tv_diamond_top,getGiftLabel(channel));
        holder.setVisibleOrInvisible(R.id.iv_diamond_top, !TextUtils.isEmpty(getGiftLabel(channel)));
        holder.setItemClickListener(clickHandler, position);
    }

    public NormalClickListener clickHandler = new NormalClickListener() {
        @Override
        public void onNormalClick(View view) {
            // The position comes back as an Integer tag keyed by the clicked view's own id,
            // attached when the row was bound.
            int position = (Integer) view.getTag(view.getId());
            selectChannel(position);
            if (listener != null) {
                listener.onChannelSelected();
            }
        }
    };

    public final void selectChannel(int position) {
        // Tapping the already selected channel returns early with no refresh. Otherwise every flag
        // is rewritten, leaving exactly one true.
        if (channels.get(position).isIs_selected()) {
            return;
        }
        for (int i = 0; i < channels.size(); i++) {
            if (i == position) {
                channels.get(i).setIs_selected(true);
            } else {
                channels.get(i).setIs_selected(false);
            }
        }
        notifyDataSetChanged();
    }

    public PaymentChannel getSelectedChannel() {
        // Returns the first selected channel, or null when none is selected yet.
        for (int i = 0; i < channels.size(); i++) {
            if (channels.get(i).isIs_selected()) {
                return channels.get(i);
            }
        }
        return null;
    }

    public final String getGiftLabel(PaymentChannel channel) {
        if (channel == null) {
            return "";
        }
        String amount = channel.getGive_diamond_amount();
        // Example: amount "30" gives "送30", while "0", a negative value or an empty string gives
        // "". A non-numeric string makes parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(amount) && Integer.parseInt(amount) > 0) {
            return "送" + channel.getGive_diamond_amount();
        }
        return "";
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_payment_channel;
    }

    public void setListener(OnChannelSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnChannelSelectedListener {
        void onChannelSelected();
    }

}
