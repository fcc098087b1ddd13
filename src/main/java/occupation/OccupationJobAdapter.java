/*
 * Lists occupations from OccupationPresenter, each with its title and selected state, and passes a
 * tapped row to selectOccupation, which moves the selection and swaps the job list.
 */
package occupation;

import android.view.View;

import click.NormalClickListener;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import com.app.model.protocol.UserOptionP;

import k.i.w.i.m.editinfo.R;

public class OccupationJobAdapter extends BaseAdapter2 {
    public OccupationPresenter presenter;

    public OccupationJobAdapter(OccupationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_edit_occupation_kiwi;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        // Reads straight from the presenter's list, so each rebind shows the current selection
        // flags.
        UserOptionP.MainJob job = this.presenter.getOccupationAt(position);
        holder.setText(R.id.tv_job, job.getJob_title());
        holder.getTextView(R.id.tv_job).setSelected(job.isSelect());
        // The position is captured at bind time, and rapid repeat clicks are filtered by
        // NormalClickListener.
        holder.itemView.setOnClickListener(new NormalClickListener() {
            @Override
            public void onNormalClick(View v) {
                OccupationJobAdapter.this.presenter.selectOccupation(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, as before initOccupations runs, shows no rows.
        return this.presenter.getOccupations() == null ? 0 : this.presenter.getOccupations().size();
    }
}
