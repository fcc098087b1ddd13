/*
 * Shows the presenter's tag items as a list, reading the row count and each row's data from the
 * presenter at bind time. Selected rows are marked and show a check icon, and a tap passes the row
 * position to the presenter's toggleTag.
 */
package app.edit.tags;

import android.view.View;

import bear.editinfo.auth.R;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import click.NormalClickListener;

public class TagListAdapter extends BaseAdapter2 {

    public TagSelectPresenter presenter;

    public TagListAdapter(TagSelectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return presenter.getTagItems() == null ? 0 : presenter.getTagItems().size();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_edit_tag_auth;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        TagItem item = presenter.getItem(position);
        holder.setText(R.id.tv_tag, item.getTagName());
        holder.setSelected(R.id.tv_tag, item.isSelected());
        holder.setVisibleOrInvisible(R.id.iv_check_tag, item.isSelected());
        holder.itemView.setOnClickListener(new NormalClickListener() {
            @Override
            public void onNormalClick(View v) {
                // Uses the position captured when the row was bound, so rows must be rebound after
                // the item list changes.
                presenter.toggleTag(position);
            }
        });
    }
}
