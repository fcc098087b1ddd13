package commonwords;

import android.view.View;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import com.app.model.protocol.bean.FastWord;

import click.NormalClickListener;
import k.i.w.i.m.commonwords.R;

/**
 * One row per common word; a tap hands the word to the presenter. The view type is the position,
 * so the swipe menu creator can look the word up by it.
 */
public class CommonWordsAdapter extends BaseAdapter2<BaseViewHolder> {
    public CommonWordsPresenter presenter;

    public CommonWordsAdapter(CommonWordsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        FastWord fastWord = presenter.getFastWord(position);
        if (fastWord == null) {
            return;
        }
        holder.setText(R.id.tv_content, fastWord.getContent());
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
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return presenter.getWords().size();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_common_words_kiwi;
    }
}
