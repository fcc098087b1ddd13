/*
 * Lists topics from a TopicPresenter, reading the count and content from it on each call. A row
 * tap goes back to the presenter as selectTab with that row's position.
 */
package app.ui.adapter2;

import android.view.View;

import com.app.model.protocol.bean.Topic;
import com.bravatro.kiwi.R;

import app.presenter.TopicPresenter;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

/**
 * 话题适配器
 */
public class TopicAdapter extends BaseAdapter2<BaseViewHolder> {

    private TopicPresenter topicSource;

    public TopicAdapter(TopicPresenter topicSource) {
        this.topicSource = topicSource;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        Topic topic = topicSource.getTopic(position);
        if (topic == null)
            return;
        holder.setText(R.id.tv_content, topic.getContent());
        // The position is captured at bind time, so it stays correct only while the list is
        // unchanged or the rows are rebound after each change.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topicSource.selectTab(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return topicSource.getTopics().size();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_topic;
    }
}
