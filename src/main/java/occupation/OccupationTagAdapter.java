/*
 * Lists the job titles of the occupation selected in OccupationPresenter, reusing the occupation
 * item layout, and reports taps back through onJobTagClicked.
 */
package occupation;

import android.view.View;

import com.braletia.shape.AnsenTextView;

import click.NormalClickListener;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import k.i.w.i.m.editinfo.R;

public class OccupationTagAdapter extends BaseAdapter2 {
    public OccupationPresenter presenter;

    public OccupationTagAdapter(OccupationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_edit_occupation_kiwi;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        // getJobAt gives null for a position outside the list instead of throwing.
        holder.setText(R.id.tv_job, this.presenter.getJobAt(position));
        AnsenTextView tagView = (AnsenTextView) holder.getTextView(R.id.tv_job);
        tagView.setSolidColor(-657671);
        tagView.applyShape();
        holder.itemView.setOnClickListener(new NormalClickListener() {
            @Override
            public void onNormalClick(View v) {
                OccupationTagAdapter.this.presenter.onJobTagClicked(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Follows the presenter's current jobs list, which selectOccupation replaces; null shows
        // no rows.
        return this.presenter.getJobs() == null ? 0 : this.presenter.getJobs().size();
    }
}
