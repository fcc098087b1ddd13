/*
 * Draws the presenter's tag items as rows and sends taps back to the presenter's toggleTag. The
 * adapter keeps no list of its own; the row count and each row's content are read from the
 * presenter every time they are needed.
 */
package app.profile.tags;

import android.view.View;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import click.NormalClickListener;

import k.i.w.i.m.editinfo.R;

/**
 * 编辑 标签适配类
 */
public class TagAdapter extends BaseAdapter2 {
    public EditTagPresenter presenter;

    public TagAdapter(EditTagPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_edit_tag_kiwi;
    }

    @Override
    public void bindItem(BaseViewHolder holder, final int position) {
        TagItem item = presenter.getTagItem(position);
        holder.setText(R.id.tv_tag, item.getTagName());
        holder.setSelected(R.id.tv_tag, item.isSelected());
        holder.setVisibleOrInvisible(R.id.iv_check_tag, item.isSelected());
        // The listener captures the position the row had when it was bound, so a tap toggles that
        // position's item and relies on the row being rebound whenever positions change.
        holder.itemView.setOnClickListener(new NormalClickListener() {
            @Override
            public void onNormalClick(View view) {
                presenter.toggleTag(position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return presenter.getTagItems() == null ? 0 : presenter.getTagItems().size();
    }
}
