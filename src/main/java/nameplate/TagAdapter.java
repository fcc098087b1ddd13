/*
 * Binds a list of image URL strings into tag rows. Each row sizes its image view from dimensions
 * BaseUtil derives from the URL, or uses wrap-content width at 13dp height when none come back,
 * and centers it. URLs containing ".svga" load as animations through AutoSvgaImageView, and all
 * others go through the holder's default image loader. A click on any row calls the single
 * listener without saying which tag was hit. setTags replaces the list and refreshes every row.
 */
package nameplate;

import android.text.TextUtils;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.app.svga.AutoSvgaImageView;
import com.app.util.BaseUtil;
import com.app.util.DisplayHelper;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import java.util.List;

import k.i.w.i.m.user_tag_m.R;

public class TagAdapter extends BaseAdapter2<BaseViewHolder>
{

    public List<String> tags;

    public OnTagClickListener listener;

    @Override
    public void bindItem(BaseViewHolder holder, int position)
    {
        final String tag = tags.get(position);
        // Empty entries return before any view or listener is touched.
        if (TextUtils.isEmpty(tag)) return;

        // The URL is stored on the row view under the tv_tags id as the tag key.
        holder.itemView.setTag(R.id.tv_tags, tag);
        AutoSvgaImageView oval = (AutoSvgaImageView) holder.findView(R.id.tv_tags);
        Size sizeF = BaseUtil.getImageSizeByUrl(tag);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) oval.getLayoutParams();
        if (sizeF != null)
        {
            // The returned size is treated as dp and converted to pixels.
            layoutParams.width = DisplayHelper.dp2px(sizeF.getWidth());
            layoutParams.height = DisplayHelper.dp2px(sizeF.getHeight());
        }
        else
        {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = DisplayHelper.dp2px(13);
        }
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        oval.setLayoutParams(layoutParams);
        // This is a substring test, so ".svga" anywhere in the URL picks the SVGA loader.
        if (tag.contains(".svga"))
        {
            oval.loadUrl(tag);
        }
        else
        {
            holder.loadImageDefault(R.id.tv_tags, tag);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The listener is read at click time, so it can be set after rows are bound.
                if (listener != null) listener.onClick();
            }
        });

    }

    @Override
    public int getDefaultLayoutId()
    {
        return R.layout.item_user_nameplate_tags;
    }

    @Override
    public int getItemCount()
    {
        // A null list shows zero rows.
        return tags == null ? 0 : tags.size();
    }

    public void setTags(List<String> tags)
    {
        this.tags = tags;
        notifyDataSetChanged();
    }

    public interface OnTagClickListener
    {
        void onClick();
    }


}
