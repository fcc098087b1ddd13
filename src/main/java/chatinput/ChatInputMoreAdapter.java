/*
 * Adapter for the chat input's extra-actions panel. Each ChatActionItem row shows its icon and
 * label, plus a dot on the love_flower action until a stored click flag is set. A tap passes the
 * item's key to an OnMoreItemClickListener. Row views are inflated once and reused through a
 * ChatMoreViewHolder kept in the view's tag. The listener is read at click time, so it can be set
 * before or after rows are bound.
 */
package chatinput;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braletia.chatinput.R;
import com.app.util.SPManager;

import app.item.ChatActionItem;

import java.util.List;

public class ChatInputMoreAdapter extends BaseAdapter {
    public List<ChatActionItem> items;
    public LayoutInflater inflater;
    public OnMoreItemClickListener listener;

    public ChatInputMoreAdapter(Context context, List<ChatActionItem> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public void setListener(OnMoreItemClickListener listener) {
        this.listener = listener;
    }

    public OnMoreItemClickListener getListener() {
        return listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the panel shows no rows.
        return null == items ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatMoreViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflating without a parent means the layout's root size parameters are not applied
            // from the container.
            convertView = inflater.inflate(R.layout.item_chat_input_more, null);
            viewHolder = new ChatMoreViewHolder(convertView);
            // Storing the holder in the tag lets recycled views skip the findViewById lookups on
            // later binds.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChatMoreViewHolder) convertView.getTag();
        }
        ChatActionItem item = items.get(position);
        // A resource id of 0 means none was given, so the icon (and the label below) are only set
        // for non-zero ids.
        if (item.getIconRes() != 0) {
            viewHolder.icon.setImageResource(item.getIconRes());
        }
        if (item.getTextRes() != 0) {
            viewHolder.contentView.setText(item.getTextRes());
        }

        // The dot is shown only for the love_flower key and only while the love_flower_click
        // preference is false. All other rows hide it but keep its space with INVISIBLE.
        if (item.getKey() == "love_flower" && !isLoveFlowerClicked()) {
            viewHolder.pointView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.pointView.setVisibility(View.INVISIBLE);
        }

        // The click handler is replaced on every bind, so a recycled view always reports the item
        // it currently shows.
        viewHolder.rootView.setOnClickListener((v) -> {
            onItemClick(item, v);
        });
        return convertView;
    }


    /**
     * Only the item's key reaches the listener. Taps are dropped while no listener is set.
     */
    private void onItemClick(ChatActionItem item, View view) {
        if (listener != null) {
            listener.onItemSelected(item.getKey());
        }
    }

    public boolean isLoveFlowerClicked() {
        // Reads the persisted flag and treats a missing entry as not yet clicked.
        return SPManager.getInstance().getBoolean("love_flower_click", false);
    }

    public class ChatMoreViewHolder {
        public ImageView icon;
        public TextView contentView;
        public ViewGroup rootView;
        public View pointView;

        public ChatMoreViewHolder(View view) {
            icon = view.findViewById(R.id.iv_image);
            rootView = view.findViewById(R.id.root_view);
            contentView = view.findViewById(R.id.tv_content);
            pointView = view.findViewById(R.id.av_point);
        }
    }

    public interface OnMoreItemClickListener {
        void onItemSelected(String type);
    }
}
