/*
 * Grid adapter for one page of built-in emoticons, with a delete button added as the last cell.
 * Each cell reuses an EmoticonViewHolder stored in the view's tag. Normal cells decode their
 * bitmap from the emoticon's file through EmoticonUtil each time they are bound.
 */
package chatinput;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.braletia.chatinput.R;
import com.app.model.protocol.bean.Emoticon;
import com.app.util.EmoticonUtil;

import java.util.List;

/**
 * 表情 Adapter
 */
public class EmoticonGridAdapter extends BaseAdapter {

    public Context context;
    public List<Emoticon> emoticons;

    public EmoticonGridAdapter(Context context, List<Emoticon> emoticons) {
        this.context = context;
        this.emoticons = emoticons;
    }

    @Override
    public int getCount() {
        // One extra cell holds the delete button. With 20 emoticons the count is 21, and position
        // 20 is the delete button.
        return emoticons.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return emoticons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EmoticonViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflated with no parent, so the grid supplies the cell's layout parameters.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_emoticon, null);
            viewHolder = new EmoticonViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (EmoticonViewHolder) convertView.getTag();
        }

        // The index just past the emoticon list selects the delete cell.
        if (position == emoticons.size()) {
            // 删除按钮
            viewHolder.icon.setImageResource(R.mipmap.icon_emoticon_delete);
        } else {
            Emoticon emoticon = emoticons.get(position);
            // A null emoticon or an empty file name skips setting the image, so a reused cell
            // keeps the bitmap it had before.
            if (null != emoticon && !TextUtils.isEmpty(emoticon.getFile())) {
                // Decoding happens on every bind, with no caching in this adapter.
                Bitmap bitmap = EmoticonUtil.getBitmapByFile(context, emoticon.getFile());
                viewHolder.icon.setImageBitmap(bitmap);
            }
        }
        return convertView;
    }

    public class EmoticonViewHolder {
        public ImageView icon;

        public EmoticonViewHolder(View view) {
            icon = view.findViewById(R.id.image);
        }
    }
}
