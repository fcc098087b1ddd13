/*
 * Shows each option of the presenter's current level list as a row with its text and selected
 * state. Tapping a row flips that option's selection flag in the presenter's list and redraws only
 * that row. Both the row count and the row contents are read from the presenter.
 */
package app.comment;

import android.view.View;

import com.braletia.shape.AnsenTextView;
import com.app.model.protocol.bean.CommentOption;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import k.i.w.i.m.evaluate.R;

public class CommentOptionAdapter extends BaseAdapter2<BaseViewHolder> {

    public CommentPresenter presenter;

    public CommentOptionAdapter(CommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_comment_evaluate_option_kiwi;
    }

    @Override
    public void bindItem(BaseViewHolder holder, final int position) {
        CommentOption option = presenter.getOption(position);
        AnsenTextView tvContent = (AnsenTextView) holder.getTextView(R.id.tv_content);
        tvContent.setText(option.getContent());
        tvContent.setSelected(option.isSelect(), true);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time. The flag is changed on the shared
                // option object, so getSelectedOptionIds sees the change without any copy.
                presenter.getOption(position).setSelect(!presenter.getOption(position).isSelect());
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the presenter's filtered list, so it is zero until setLevel has found
        // options matching the current level.
        return presenter.getLevelOptions().size();
    }
}
