/*
 * Shows each text template from a QuickReplyPresenter as one list row. The row count and the text
 * are both read from the presenter on every call, so the adapter keeps no copy of its own.
 */
package app.ui.adapter2;

import android.content.Context;

import com.bravatro.kiwi.R;

import app.presenter.QuickReplyPresenter;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

public class AudioTemplateAdapter extends BaseAdapter2<BaseViewHolder> {
    private QuickReplyPresenter templateSource;

    public AudioTemplateAdapter(Context mContext, QuickReplyPresenter templateSource) {
        this.templateSource = templateSource;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        String template = templateSource.getTemplate(position);
        holder.setText(R.id.tv_tmplate, template);
    }

    @Override
    public int getItemCount() {
        // The list is read fresh on each call, but when it changes the adapter still has to be
        // notified.
        return templateSource.getTemplates().size();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_audio_template;
    }
}
