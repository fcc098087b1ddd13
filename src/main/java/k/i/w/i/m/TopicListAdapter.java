/*
 * RecyclerView adapter that shows each topic's name and reports taps through TopicClickListener.
 * Each holder gets one ItemClickHandler when it is created. Because holders are reused, bindItem
 * records the current position in the item view's tag, and the handler reads that position back at
 * click time to look up the topic.
 */
package k.i.w.i.m;

import android.view.View;
import android.widget.TextView;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import com.app.model.protocol.bean.PritaDex;

import click.NormalClickListener;

import java.util.ArrayList;
import java.util.List;

import k.i.w.i.m.dynamiclist.R;

public class TopicListAdapter extends BaseAdapter2<BaseViewHolder> {

    public List<PritaDex> topics;
    public TopicClickListener itemClickListener;

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_topic_dialog;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        PritaDex topic = topics.get(position);
        // The tag is keyed by the tv_topic id and holds the position from this holder's latest
        // bind.
        holder.itemView.setTag(R.id.tv_topic, position);
        ((TextView)holder.findView(R.id.tv_topic)).setText(topic.getName());
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder baseViewHolder) {
        super.onViewHolderCreated(baseViewHolder);
        baseViewHolder.itemView.setOnClickListener(new ItemClickHandler(baseViewHolder));
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    public void setTopics(List<PritaDex> topics) {
        // Copies into a new list so later changes to the caller's list do not affect the adapter.
        // A null argument leaves an empty list.
        this.topics = new ArrayList<PritaDex>();
        if (null != topics) {
            this.topics.addAll(topics);
        }
        notifyDataSetChanged();
    }

    public void setItemClickListener(TopicClickListener listener) {
        this.itemClickListener = listener;
    }

    public class ItemClickHandler extends NormalClickListener {

        public BaseViewHolder holder;

        public ItemClickHandler(BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onNormalClick(View v) {
            int index = (int)holder.itemView.getTag(R.id.tv_topic);
            // The range check drops clicks whose stored position no longer fits, such as after
            // setTopics swapped in a shorter list; for example, a stored 5 with 3 topics is
            // ignored.
            if (index < topics.size() && index >= 0) {
                itemClickListener.onTopicClick(topics.get(index));
            }
        }
    }

    public interface TopicClickListener {
        void onTopicClick(PritaDex topic);
    }
}
