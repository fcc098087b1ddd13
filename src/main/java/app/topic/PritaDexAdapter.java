/*
 * Binds topic rows from its presenter's list and opens a topic when one is tapped, either through
 * its click URL or the topic detail screen. Each holder gets one click listener when it is
 * created, and that listener reads the bound topic back from a view tag set on every bind.
 */
package app.topic;

import click.NormalClickListener;
import app.image.ImagePresenter;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import k.i.w.i.m.dynamiclist.R;

import android.text.TextUtils;
import android.view.View;

import com.app.model.protocol.bean.PritaDex;
import com.dorderix.view.SpanTextView;

public class PritaDexAdapter extends BaseAdapter2<BaseViewHolder> {
    public PritaDexPresenter presenter;

    public PritaDexAdapter(PritaDexPresenter presenter) {
        this.presenter = presenter;
        new ImagePresenter(-1);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        PritaDex topic = presenter.getTopic(position);
        if (topic == null)
            return;
        // The tag keyed by R.id.iv_avatar carries the topic to TopicClickListener, because that
        // listener outlives any single binding.
        holder.itemView.setTag(R.id.iv_avatar, topic);
        holder.loadImageDefault(R.id.iv_avatar, topic.getImage());
        holder.setText(R.id.tv_name, topic.getName());
        // Appends a fixed text suffix to the count.
        holder.setText(R.id.tv_num, topic.getUser_amount() + "人参与");
        SpanTextView tv_content = (SpanTextView) holder.findView(R.id.tv_content);
        // The description is rendered as HTML markup, not as plain text.
        tv_content.setHtmlText( topic.getDescribe());
    }

    @Override
    public int getItemCount() {
        return presenter.getTopics().size();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_topics_square_list;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder holder) {
        super.onViewHolderCreated(holder);
        // Attached once per holder rather than on each bind. The tag set in bindItem supplies the
        // current topic.
        holder.itemView.setOnClickListener(new TopicClickListener(holder));
    }

    public class TopicClickListener extends NormalClickListener {
        public BaseViewHolder holder;

        public TopicClickListener(BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onNormalClick(View v) {
            PritaDex topic = (PritaDex) holder.itemView.getTag(R.id.iv_avatar);
            if (topic == null)
                return;
            // A non-empty click URL takes priority; otherwise the topic detail screen opens.
            if (!TextUtils.isEmpty(topic.getClick_url()))
                presenter.getRuntimeData().openUrl(topic.getClick_url());
            else
                presenter.getRuntimeData().openTopicDetail(topic);
        }
    }

}
