/*
 * Adapter for the topic-square list. Each row shows a PritaDex entry taken from a
 * DynamicTabPresenter. Row width depends on how many squares there are. The background comes from
 * an image, a gradient, or a fallback URL. Binding stores the item in the row's tag, and the one
 * click listener made for each holder reads it back. A tap then opens the item's click URL or its
 * topic detail page through the presenter's router.
 */
package pritadex;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.braletia.shape.AnsenConstraintLayout;
import com.app.model.protocol.bean.PritaDex;
import com.app.util.DisplayHelper;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import click.NormalClickListener;

import app.topic.list.DynamicTabPresenter;

import k.i.w.i.m.dynamiclist.R;

public class PritaDexAdapter extends BaseAdapter2<BaseViewHolder> {

    public DynamicTabPresenter dataSource;

    public PritaDexAdapter(DynamicTabPresenter dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        // A null item returns early, so a recycled row keeps whatever it showed before.
        PritaDex item = dataSource.getPritaDex(position);
        if (item == null) {
            return;
        }
        AnsenConstraintLayout cl_container = (AnsenConstraintLayout) holder.findView(R.id.cl_container);
        ViewGroup.LayoutParams layoutParams = cl_container.getLayoutParams();
        // Rows are narrower when there are more than two squares. On a 1080px-wide screen at
        // density 3, that gives (1080 - 240) / 2 = 420px, versus (1080 - 90) / 2 = 495px
        // otherwise.
        if (dataSource.getTopicSquares().size() > 2) {
            layoutParams.width = (DisplayHelper.getWidthPixels() - DisplayHelper.dp2px(80)) / 2;
        } else {
            layoutParams.width = (DisplayHelper.getWidthPixels() - DisplayHelper.dp2px(30)) / 2;
        }
        layoutParams.height = DisplayHelper.dp2px(63);
        cl_container.setLayoutParams(layoutParams);

        // Background priority: bg_image first, then a start/end colour gradient if both are set,
        // then bg_url. If none are set, the image view is hidden.
        if (!TextUtils.isEmpty(item.getBg_image())) {
            holder.setVisibility(R.id.iv_bg, View.VISIBLE);
            holder.loadImageDefault(R.id.iv_bg, item.getBg_image());
        } else if (!TextUtils.isEmpty(item.getStart_bg_color()) && !TextUtils.isEmpty(item.getEnd_bg_color())) {
            // Color.parseColor throws IllegalArgumentException for strings it cannot parse, so the
            // colours must be in a format it accepts.
            cl_container.setStartColor(Color.parseColor(item.getStart_bg_color()));
            cl_container.setEndColor(Color.parseColor(item.getEnd_bg_color()));
            cl_container.applyShape();
            holder.setVisibility(R.id.iv_bg, View.GONE);
        } else if (!TextUtils.isEmpty(item.getBg_url())) {
            holder.setVisibility(R.id.iv_bg, View.VISIBLE);
            holder.loadImageDefault(R.id.iv_bg, item.getBg_url());
        } else {
            holder.setVisibility(R.id.iv_bg, View.GONE);
        }

        // The tv_title id is used only as a tag key for storing the bound item. The click listener
        // reads it back from this tag.
        holder.itemView.setTag(R.id.tv_title, item);
        holder.setText(R.id.tv_title, item.getName());
        // An empty subtitle clears the text from a previously recycled row.
        if (!TextUtils.isEmpty(item.getSub_title())) {
            holder.setText(R.id.tv_descriptions, item.getSub_title());
        } else {
            holder.setText(R.id.tv_descriptions, "");
        }
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_topic_square;
    }

    @Override
    public int getItemCount() {
        // The row count comes from getTopicSquares, while rows are filled from getPritaDex by the
        // same index.
        return dataSource.getTopicSquares().size();
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder holder) {
        super.onViewHolderCreated(holder);
        // Each holder gets one listener when it is created. Because it reads the item from the tag
        // at click time, it follows whatever row is currently bound.
        holder.itemView.setOnClickListener(new TopicClickListener(holder));
    }

    public class TopicClickListener extends NormalClickListener {

        public BaseViewHolder holder;

        public TopicClickListener(BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onNormalClick(View v) {
            // Relies on bindItem having set the tag; an unbound row gives null here.
            PritaDex square = (PritaDex) holder.itemView.getTag(R.id.tv_title);
            // A non-empty click_url takes priority. Otherwise the router opens the topic's own
            // detail page.
            if (!TextUtils.isEmpty(square.getClick_url())) {
                dataSource.getRouter().openUrl(square.getClick_url());
            } else {
                dataSource.getRouter().openTopicDetail(square);
            }
        }
    }
}
