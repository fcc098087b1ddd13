/*
 * Binds the presenter's decoration list to recycler rows: each row shows the decoration's frame
 * image on an avatar view and its name. It then shows either an action label or a condition block,
 * depending on the presenter's current category. The adapter keeps no list of its own, so the item
 * count and each item are read from SelectFramePresenter at bind time. A click listener is
 * attached once per created holder and reads the row's position from a tag written on every bind.
 */
package app.family.frame;

import android.text.TextUtils;
import android.view.View;

import app.image.ImagePresenter;
import click.NormalClickListener;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import com.app.model.protocol.FamilyDecorateP;
import com.app.views.FrameAvatarView;

import k.i.w.i.editfamilyframe.R;

public class SelectFrameAdapter extends BaseAdapter2<BaseViewHolder> {
    public SelectFramePresenter presenter;

    public SelectFrameAdapter(SelectFramePresenter presenter) {
        // Only the category "have" shows the action; every other category shows the condition,
        // so recycled holders always get their visibility set.
        new ImagePresenter(R.mipmap.icon_default_avatar);
        this.presenter = presenter;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        // getDecorate returns null for a position outside the list, and the bind then stops early,
        // leaving whatever the recycled row showed before.
        FamilyDecorateP.Decorate item = presenter.getDecorate(position);
        if (null == item)
            return;
        // The position is stored as a tag because the listener is built once per holder in
        // onViewHolderCreated and must see the position from the latest bind.
        holder.itemView.setTag(R.id.iv_avatar, position);
        ((FrameAvatarView) holder.findView(R.id.iv_avatar)).setFrameTag("",item.getFile_url());
        holder.setTextOrHide(R.id.tv_name, item.getName());
        if(TextUtils.equals("have",presenter.getCategory())) {
            holder.setVisibility(R.id.tv_action, View.VISIBLE);
            holder.setVisibility(R.id.ll_condition, View.GONE);
        }else {
            holder.setVisibility(R.id.tv_action, View.GONE);
            holder.setVisibility(R.id.ll_condition, View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // The count is read live from the presenter's list, so it changes as soon as the presenter
        // clears or appends decorations.
        return presenter.getDecorateList().size();
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder holder) {
        super.onViewHolderCreated(holder);
        ItemClickListener listener = new ItemClickListener(holder);
        holder.itemView.setOnClickListener( listener);
    }

    public class ItemClickListener extends NormalClickListener {

        public BaseViewHolder holder;

        public ItemClickListener(BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onNormalClick(View view) {

            final int position = (int) holder.itemView.getTag(R.id.iv_avatar);

        }
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_edit_family_frame_kiwi;
    }

}
