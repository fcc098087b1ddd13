/*
 * RecyclerView adapter that shows emoticon images by file URL. On a tap it stamps the current
 * search keyword onto the tapped EmoticonImage and passes it to an OnEmoticonClickListener. The
 * list and keyword are swapped in from outside through setEmoticons and setKeyword.
 */
package chatinput;

import android.view.View;

import com.braletia.chatinput.R;
import com.app.model.protocol.bean.EmoticonImage;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import click.NormalClickListener;

import java.util.ArrayList;
import java.util.List;

public class EmoticonAdapter extends BaseAdapter2<BaseViewHolder> {

    /**
     * Starts as an empty list so getItemCount works before any data arrives.
     */
    public List<EmoticonImage> emoticons = new ArrayList<>();
    public OnEmoticonClickListener listener;
    public String keyword;

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_expression_image;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        EmoticonImage emoticon = emoticons.get(position);
        holder.loadImageDefault(R.id.iv_image, emoticon.getFile_url());
        holder.itemView.setOnClickListener(new NormalClickListener() {
            @Override
            public void onNormalClick(View view) {
                // The listener is checked at click time, so taps before setListener do nothing.
                if (listener == null) {
                    return;
                }
                // The keyword in effect when the user taps, not when the row was bound, is written
                // into the shared emoticon object.
                emoticon.setEmoticon_keyword(keyword);
                listener.onEmoticonClick(emoticon);
            }
        });
    }

    @Override
    public int getItemCount() {
        return emoticons.size();
    }

    public void setEmoticons(List<EmoticonImage> emoticons) {
        // A null list is ignored, so the previous emoticons stay on screen and no refresh happens.
        if (emoticons == null) {
            return;
        }
        this.emoticons = emoticons;
        notifyDataSetChanged();
    }

    public interface OnEmoticonClickListener {
        void onEmoticonClick(EmoticonImage emoticon);
    }

    public void setListener(OnEmoticonClickListener listener) {
        this.listener = listener;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
