package app.quickword;

import android.view.View;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import com.app.model.protocol.bean.FastWord;
import com.chat.topicgroup.R;

import click.NormalClickListener;

/**
 * One row per common word in the quick panel; a tap picks the word.
 */
public class QuickWordAdapter extends BaseAdapter2<BaseViewHolder> {
    public QuickWordPresenter presenter;

    public QuickWordAdapter(QuickWordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        FastWord word = presenter.getWord(position);
        if (word == null) {
            return;
        }
        holder.setText(R.id.tv_content, word.getContent());
        holder.itemView.setTag(R.id.tv_content, position);
        holder.itemView.setOnClickListener(itemClickListener);
    }

    public NormalClickListener itemClickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View view) {
            presenter.selectWord((int) view.getTag(R.id.tv_content));
        }
    };

    @Override
    public int getItemCount() {
        return presenter.getWords().size();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_common_words_kiwi;
    }
}
