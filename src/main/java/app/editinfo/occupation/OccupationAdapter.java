/*
 * Binds the main occupations held by OccupationPresenter into rows. Each row shows a job title and
 * marks its text view selected from the job's flag. A tap goes back to the presenter, which moves
 * the selection and asks the view to refresh.
 */
package app.editinfo.occupation;

import android.view.View;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import click.NormalClickListener;

import bear.editinfo.auth.R;

import com.app.model.protocol.UserOptionP;

import java.util.List;

public class OccupationAdapter extends BaseAdapter2{
    public OccupationPresenter presenter;

    public OccupationAdapter(OccupationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void bindItem(BaseViewHolder baseViewHolder, final int position) {
        // The position captured here is reused by the click handler, so a tap selects the row at
        // the index it had when it was bound.
        UserOptionP.MainJob job = presenter.getMainJob(position);
        baseViewHolder.setText(R.id.tv_job, job.getJob_title());
        baseViewHolder.getTextView(R.id.tv_job).setSelected(job.isSelect());

        baseViewHolder.itemView.setOnClickListener(new NormalClickListener() {
            @Override
            public void onNormalClick(View v) {
                presenter.selectMainJob(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        List<UserOptionP.MainJob> list = presenter.getMainJobs();
        return list == null ? 0 : list.size();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_edit_occupation_auth;
    }
}
