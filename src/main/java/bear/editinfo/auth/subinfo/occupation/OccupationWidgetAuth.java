/*
 * Shows an occupation picker with one RecyclerView for main jobs and one for sub jobs, both fed by
 * adapters that read from the same OccupationPresenter. onCreateContent must run first to inflate
 * the layout and give each list a vertical LinearLayoutManager. onAfterCreate then loads the
 * stored option object into the presenter and attaches the adapters. Presenter callbacks refresh
 * the lists, and picking a sub job hands its string to the activity as the result.
 */
package bear.editinfo.auth.subinfo.occupation;

import app.image.BasePresenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bear.editinfo.auth.R;

import com.app.activity.BaseWidget;
import com.app.model.protocol.UserOptionP;

import app.editinfo.occupation.OccupationAdapter;
import app.editinfo.occupation.OccupationPresenter;
import app.editinfo.occupation.OccupationTagAdapter;
import app.editinfo.occupation.OccupationView;

/**
 * 职业选择Widget
 */
public class OccupationWidgetAuth extends BaseWidget implements OccupationView {

    public OccupationPresenter presenter;
    public RecyclerView mainJobView;
    public RecyclerView subJobView;

    public OccupationAdapter mainJobAdapter;
    public OccupationTagAdapter subJobAdapter;

    @Override
    public void addViewAction() {
    }

    @Override
    public BasePresenter getPresenter() {
        // Created lazily and cached, so every caller shares one presenter. onAfterCreate and
        // onSubJobSelected use the field directly and depend on this having run first.
        if (presenter == null) {
            presenter = new OccupationPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onMainJobSelected(int index) {
        // Adapters exist only after the options load, so a callback that arrives earlier, or after
        // an early finish, is ignored.
        if (mainJobAdapter != null)
            mainJobAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshList() {
        if (subJobAdapter != null)
            subJobAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSubJobSelected(int index) {
        String subJob = presenter.getSubJob(index);
        // TextUtils.isEmpty covers both null and "", so neither is passed to the activity as a
        // result.
        if (!TextUtils.isEmpty(subJob)) {
            mActivity.setResult(subJob);
        }
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        UserOptionP options = (UserOptionP) presenter.getAppController()
                .getObjectOption("edituser_occupation_tmp", true);
        // Without the stored options there is nothing to show, so the widget finishes before any
        // adapter is created.
        if (options == null) {
            finish();
            return;
        }
        presenter.loadOptions(options);
        mainJobAdapter = new OccupationAdapter(presenter);
        mainJobView.setAdapter(mainJobAdapter);
        subJobAdapter = new OccupationTagAdapter(presenter);
        subJobView.setAdapter(subJobAdapter);
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_occupation_auth);
        mainJobView = findViewById(R.id.recyclerview_mainjob);
        mainJobView.setLayoutManager(new LinearLayoutManager(getContext()));
        subJobView = findViewById(R.id.recyclerview_subjob);
        subJobView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public OccupationWidgetAuth(Context context) {
        super(context);
    }

    public OccupationWidgetAuth(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OccupationWidgetAuth(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
