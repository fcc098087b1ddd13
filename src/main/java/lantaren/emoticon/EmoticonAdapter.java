/*
 * Shows emoticon images with their names as grid cells and passes a tap on a cell to an optional
 * listener. getView inflates a cell only when no recycled view is given, and keeps the child views
 * it looks up in a ViewHolder stored as the view's tag. It then binds the image, name and click
 * handler for the current position. The list is kept by reference, and a null list becomes an
 * empty one so the count is zero.
 */
package lantaren.emoticon;

import app.image.ImagePresenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.model.protocol.bean.EmoticonImage;
import com.module.lantaren.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情包适配器
 */
public class EmoticonAdapter extends BaseAdapter {
    public Context context;
    public List<EmoticonImage> emoticons;
    public ImagePresenter imageLoader;

    /**
     * Optional and read at tap time, so it may be set after cells are bound; while it is null,
     * taps do nothing.
     */
    public OnEmoticonClickListener clickListener;

    public void setClickListener(OnEmoticonClickListener listener) {
        this.clickListener = listener;
    }

    public EmoticonAdapter(Context context,List<EmoticonImage> list) {
        this.context = context;
        this.emoticons = list;
        if(this.emoticons==null){
            this.emoticons = new ArrayList<>();
        }

        imageLoader = new ImagePresenter(-1);
    }

    @Override
    public int getCount() {
        return emoticons.size();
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
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the cell is not attached here; the GridView attaches
            // the returned view.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_voice_room_emoticons,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }

        final EmoticonImage emoticon = emoticons.get(position);
        imageLoader.displayImageAsync(emoticon.getImage_url(), holder.imageView);
        holder.nameView.setText(emoticon.getName());
        // A new listener is set on every bind so that a recycled cell reports the emoticon it now
        // shows, not the one it first held.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onEmoticonClick(emoticon);
                }
            }
        });
        return convertView;
    }

    public class ViewHolder {
        public View rootView;
        public ImageView imageView;
        public TextView nameView;

        public ViewHolder(View v) {
            rootView = v.findViewById(R.id.rootview);
            imageView = v.findViewById(R.id.iv_image);
            nameView = v.findViewById(R.id.tv_name);
        }
    }

    /**
     * 回调：表情事件
     */
    public interface OnEmoticonClickListener{
        void onEmoticonClick(EmoticonImage image);
    }
}
