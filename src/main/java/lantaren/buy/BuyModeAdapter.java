/*
 * Adapter for purchasable room modes that shows each mode's title and price and highlights the
 * mode whose is_selected flag is set. The list is held by reference, so a click changes the
 * selection flags on the same RoomMode objects the caller passed in. The listener is then told
 * which mode was clicked.
 */
package lantaren.buy;

import android.view.View;

import click.NormalClickListener;

import com.braletia.shape.AnsenRelativeLayout;
import com.braletia.shape.AnsenTextView;
import com.app.model.protocol.bean.RoomMode;
import com.module.lantaren.R;

import java.util.List;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

public class BuyModeAdapter extends BaseAdapter2<BaseViewHolder> {

    public List<RoomMode> modes;
    public OnModeSelectListener listener;

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_lantaren_room_buy_mode;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        RoomMode mode = modes.get(position);
        // A null entry is left unbound, so its row keeps whatever the recycled view last showed.
        if (mode == null) {
            return;
        }
        AnsenTextView titleView = (AnsenTextView) holder.findView(R.id.tv_title);
        AnsenTextView priceView = (AnsenTextView) holder.findView(R.id.tv_price);
        AnsenRelativeLayout containerLayout = (AnsenRelativeLayout) holder.findView(R.id.container);
        priceView.setText(String.valueOf(mode.getPrice()));
        titleView.setText(mode.getTitle());
        if (mode.isIs_selected()) {
            titleView.setSelected(true, true);
            priceView.setSelected(true, true);
            containerLayout.setSelected(true);

        } else {
            titleView.setSelected(false, true);
            priceView.setSelected(false, true);
            containerLayout.setSelected(false);
        }
        // The position given here is read back in clickListener from the view's tag, keyed by the
        // view's own id.
        holder.setItemClickListener(clickListener, position);
    }

    public void setModes(List<RoomMode> modes) {
        this.modes = modes;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return modes == null ? 0 : modes.size();
    }

    public void setListener(OnModeSelectListener listener) {
        this.listener = listener;
    }

    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            int index = (int) v.getTag(v.getId());
            RoomMode clickedMode = modes.get(index);
            // Clearing every flag before setting the clicked one leaves exactly one mode selected.
            // The adapter does not refresh itself, so the listener must redraw the rows.
            for (RoomMode mode : modes) {
                mode.setIs_selected(false);
            }
            clickedMode.setIs_selected(true);
            if (listener != null) {
                listener.onModeSelected(clickedMode);
            }
        }
    };

    public interface OnModeSelectListener {
        void onModeSelected(RoomMode mode);
    }

}
