package feedback;

import android.view.View;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import click.NormalClickListener;

import com.app.model.protocol.bean.FeedBackType;

import k.i.w.i.m.mysetting.R;

/**
 * The kinds of feedback to choose from; the chosen one shows selected.
 */
public class FeedbackOptionAdapter extends BaseAdapter2<BaseViewHolder> {

    public FeedbackPresenter presenter;

    public FeedbackOptionAdapter(FeedbackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        return presenter.getCommentTypes().size();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_feedback_type;
    }

    @Override
    public void bindItem(final BaseViewHolder holder, int position) {
        final FeedBackType type = presenter.getCommentTypes().get(position);
        holder.setText(R.id.tv_type, type.getName());
        holder.setSelected(R.id.tv_type, type == presenter.getSelectedType());
        holder.itemView.setOnClickListener(new NormalClickListener() {
            @Override
            public void onNormalClick(View v) {
                presenter.setSelectedType(type);
                notifyDataSetChanged();
            }
        });
    }
}
