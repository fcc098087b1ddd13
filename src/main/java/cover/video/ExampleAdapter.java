/*
 * Binds each presenter example to a row that shows its preview image, with a default placeholder,
 * and its title. A tap on the row forwards the row's position to presenter.selectExample. The item
 * count is read live from the presenter's list.
 */
package cover.video;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import android.view.View;

import com.app.model.protocol.bean.VideoExample;

import k.i.w.i.m.covervideo.R;

public class ExampleAdapter extends BaseAdapter2<BaseViewHolder> {

    public CoverVideoPresenter presenter;

    public ExampleAdapter(CoverVideoPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void bindItem(BaseViewHolder holder, final int position) {
        // The position comes from the same list that getItemCount measures.
        final VideoExample example = presenter.getExample(position);
        holder.loadImageWithPlaceholder(R.id.iv_example, example.getPreview_image_url(), R.mipmap.icon_home_default);
        holder.setText(R.id.tv_example, example.getTitle());
        // The listener captures the position at bind time.
        holder.setOnClickListener(R.id.fl_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.selectExample(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Read on every call, so the count tracks the list fetchExamples refills.
        return presenter.getExamples().size();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_examples_kiwi;
    }
}
