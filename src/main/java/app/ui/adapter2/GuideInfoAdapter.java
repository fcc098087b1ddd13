/*
 * Shows product guide cards side by side and sizes each card so that all of them share one fixed
 * total width. Every bind rewrites the row's layout parameters and hides both images. Each image
 * is shown again only when its URL is non-empty, so a recycled row never keeps a previous item's
 * picture.
 */
package app.ui.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.model.protocol.bean.Product;
import com.app.util.DisplayHelper;
import com.bravatro.kiwi.R;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import java.util.List;

public class GuideInfoAdapter extends BaseAdapter2<BaseViewHolder> {
    private List<Product.GuideInfo> guides;

    public GuideInfoAdapter(Context context, List<Product.GuideInfo> guides) {
        this.guides = guides;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        if(guides == null) return;

        // The cast relies on the row carrying RecyclerView layout params, which are margin params,
        // so setMargins can be used below.
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // A width of 270dp is split evenly among the items, less 10dp for the 5dp margins on each
        // side. With 3 guides, each card is 90dp − 10dp = 80dp wide, converted to pixels.
        params.width = DisplayHelper.dp2px(270) / guides.size() - DisplayHelper.dp2px(10);
        params.setMargins(DisplayHelper.dp2px(5),0, DisplayHelper.dp2px(5),0);
        holder.itemView.setLayoutParams(params);

        Product.GuideInfo info = guides.get(position);
        holder.setVisibility(R.id.iv_tag, View.INVISIBLE);
        holder.setVisibility(R.id.iv_product, View.INVISIBLE);
        if (!TextUtils.isEmpty(info.getImage_url())) {
            holder.loadThumbnail(R.id.iv_product, info.getImage_url());
            holder.setVisibility(R.id.iv_product, View.VISIBLE);
        }

        if (!TextUtils.isEmpty(info.getTag_url())) {
            holder.loadThumbnail(R.id.iv_tag, info.getTag_url());
            holder.setVisibility(R.id.iv_tag, View.VISIBLE);
        }

        holder.setText(R.id.tv_title, info.getName());
    }

    @Override
    public int getItemCount() {
        return guides == null ? 0 : guides.size();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_first_product;
    }

    public void setGuides(List<Product.GuideInfo> guides) {
        this.guides = guides;
        notifyDataSetChanged();
    }
}
