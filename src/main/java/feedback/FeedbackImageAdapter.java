package feedback;

import android.view.View;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import click.NormalClickListener;

import k.i.w.i.m.mysetting.R;

/**
 * The feedback's images, then (while more may be added) a cell that adds images.
 */
public class FeedbackImageAdapter extends BaseAdapter2<BaseViewHolder> {

    public FeedbackPresenter presenter;

    public FeedbackImageAdapter(FeedbackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        int size = presenter.getMediaList().size();
        return size >= presenter.getMaxImageCount() ? size : size + 1;
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_feedback_image;
    }

    @Override
    public void bindItem(final BaseViewHolder holder, int position) {
        boolean isAdd = position == presenter.getMediaList().size();
        holder.setVisibility(R.id.iv_delete, isAdd ? View.GONE : View.VISIBLE);
        if (isAdd) {
            holder.setImageResource(R.id.iv_image, R.mipmap.icon_image_add);
        } else {
            holder.loadImageDefault(R.id.iv_image, presenter.getMediaList().get(position).getPath());
        }
        holder.itemView.setOnClickListener(new NormalClickListener() {
            @Override
            public void onNormalClick(View v) {
                presenter.view.onImageClick(holder.getAdapterPosition());
            }
        });
        holder.setOnClickListener(R.id.iv_delete, new NormalClickListener() {
            @Override
            public void onNormalClick(View v) {
                presenter.removeMedia(holder.getAdapterPosition());
                notifyDataSetChanged();
            }
        });
    }
}
