/*
 * Shows label cards, each with a background image, a description and an icon, and opens the card's
 * click URL through the app router when the card is tapped. Depending on its URL, the icon goes
 * either to an animated SVGA view or to a still-image load. A null list shows no cards.
 */
package app.ui.adapter2;

import android.text.TextUtils;
import android.view.View;

import com.app.model.protocol.bean.TagInfo;
import com.app.svga.AutoSvgaImageView;
import com.bravatro.kiwi.R;

import app.analytics.ServiceFactory;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import java.util.List;

public class TagInfoAdapter extends BaseAdapter2<BaseViewHolder> {
    private List<TagInfo> tags;

    public TagInfoAdapter(List<TagInfo> tags, OnTagClickListener listener) {
        this.tags = tags;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        TagInfo tag = tags.get(position);
        // A null entry leaves the recycled row with its previous content and click handler.
        if(tag == null) return;

        holder.setText(R.id.tv_desc,tag.getDescription());
        holder.loadImageDefault(R.id.iv_bg, tag.getBg_url());
        AutoSvgaImageView svgaIcon = holder.findView(R.id.iv_tags);
        // Any URL containing ".svga" goes to the animated view, others load as a still image; a
        // null image URL takes the still-image path.
        if (tag.getImage_url() != null && tag.getImage_url().contains(".svga")) {
            svgaIcon.loadUrl(tag.getImage_url());
        } else {
            holder.loadImageDefault(R.id.iv_tags, tag.getImage_url());
        }

        // The click URL belongs to the item bound to this row. A null or empty URL makes the tap
        // do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(tag.getClick_url()))
                    ServiceFactory.userApi().getRouter().openUrl(tag.getClick_url());
            }
        });
    }

    @Override
    public int getItemCount() {
        return tags == null ? 0 : tags.size();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_user_label_cards_infos;
    }

    public interface OnTagClickListener{

    }
}
