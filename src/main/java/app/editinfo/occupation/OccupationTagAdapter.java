/*
 * Shows the sub-job strings of the selected main job as tags, read by position from
 * OccupationPresenter. Taps go to the presenter's onTagClick, which forwards the position to the
 * view.
 */
package app.editinfo.occupation;

import android.view.View;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import click.NormalClickListener;

import bear.editinfo.auth.R;

import com.braletia.shape.AnsenTextView;

import java.util.List;

public class OccupationTagAdapter extends BaseAdapter2 {
    public OccupationPresenter presenter;

    public OccupationTagAdapter(OccupationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void bindItem(BaseViewHolder baseViewHolder, final int position) {
        String job = presenter.getSubJob(position);
        baseViewHolder.setText(R.id.tv_job, job);
        // The cast needs the layout's tv_job view to be an AnsenTextView; any other TextView type
        // throws ClassCastException here.
        AnsenTextView textView = (AnsenTextView) baseViewHolder.getTextView(R.id.tv_job);
        // Fixed opaque fill applied on every bind, then applyShape redraws the shape with it.
        textView.setSolidColor(0xfff5f6f9);
        textView.applyShape();
        baseViewHolder.itemView.setOnClickListener(new NormalClickListener() {
            @Override
            public void onNormalClick(View v) {
                presenter.onTagClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows whichever sub-job list the presenter last selected, so a refresh after
        // selectMainJob shows the new tags.
        List<String> list = presenter.getSubJobs();
        return list == null ? 0 : list.size();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_edit_occupation_auth;
    }
}
