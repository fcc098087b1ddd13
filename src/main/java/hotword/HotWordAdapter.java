package hotword;

import android.view.View;

import com.app.model.protocol.bean.FastWord;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import familyroom.FamilyLantaRenPresenter;

/**
 * The voice room's hot words (the room's quick phrases) in a row; a click sends the word.
 */
public class HotWordAdapter extends BaseAdapter2<BaseViewHolder> {
    public FamilyLantaRenPresenter presenter;
    public HotWordCallback callback;
    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            if (callback != null && position < getItemCount()) {
                callback.onWordClick(presenter.getFastWords().get(position));
            }
        }
    };

    public HotWordAdapter(FamilyLantaRenPresenter presenter) {
        this.presenter = presenter;
    }

    public void setCallback(HotWordCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_hot_word;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        FastWord word = presenter.getFastWords().get(position);
        holder.setText(R.id.tv_content, word.getContent());
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(itemClickListener);
    }

    @Override
    public int getItemCount() {
        if (presenter.getFastWords() == null) return 0;
        return presenter.getFastWords().size();
    }

    public interface HotWordCallback {
        void onWordClick(FastWord word);
    }
}
