/*
 * Lists invite share templates, showing each one's title, slogan and icon, and tracks a single
 * chosen row in selectedIndex. Tapping a row stores its position and rebinds the whole list, so
 * the highlight moves to that row. Callers read the choice through getSelectedIndex.
 */
package app.share;

import android.content.Context;
import android.view.View;

import com.app.model.protocol.bean.InviteShare;

import java.util.List;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import app.image.ImagePresenter;
import k.i.w.i.m.share.R;

/**
 * Description 分享模板选择适配器
 */

public class ShareTemplateAdapter extends BaseAdapter2<BaseViewHolder> {
    public List<InviteShare> shares;
    /**
     * Starts at 0, so the first template is pre-selected. It is not checked against the list size.
     */
    public int selectedIndex = 0;
    public ImagePresenter imageLoader;

    public ShareTemplateAdapter(Context context, List<InviteShare> shares) {
        this.shares = shares;
        this.imageLoader = new ImagePresenter();
    }

    @Override
    public void bindItem(final BaseViewHolder holder, final int position) {
        InviteShare share = shares.get(position);
        holder.setText(R.id.tv_share_title_item, share.getTitle());
        holder.setText(R.id.tv_share_content_item, share.getSlogan());
        holder.findView(R.id.share_item_root).setSelected(selectedIndex == position);
        holder.setOnClickListener(R.id.share_item_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share.setSelect(false);
                holder.findView(R.id.share_item_root).setSelected(false);
                selectedIndex = position;
                share.setSelect(true);
                holder.findView(R.id.share_item_root).setSelected(true);
                notifyDataSetChanged();
            }
        });

        this.imageLoader.displayImageAsync(shares.get(position).getIcon_url(), holder.getImageView(R.id.tv_share_img_item));
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_share_have_content_kiwi;
    }

    @Override
    public int getItemCount() {
        return shares == null ? 0 : shares.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
}
