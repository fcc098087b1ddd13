/*
 * Shows a two-list picker for a main job and its sub-jobs, driven by one OccupationPresenter.
 * onCreateContent inflates the layout and gives both RecyclerViews vertical linear layouts.
 * onAfterCreate then loads the UserOptionP saved under "edituser_occupation_tmp", hands it to the
 * presenter, and attaches one adapter per list, both built on that same presenter. The presenter
 * calls back through the OccupationView methods to redraw either list, and a chosen job string is
 * sent to the host activity as the result.
 */
package k.i.w.i.m.subinfo.occupation;

import app.image.BasePresenter;

import occupation.OccupationJobAdapter;
import occupation.OccupationTagAdapter;
import occupation.OccupationPresenter;
import occupation.OccupationView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseWidget;
import com.app.model.protocol.UserOptionP;

import k.i.w.i.m.editinfo.R;

public class OccupationWidgetKiwi extends BaseWidget implements OccupationView {
    public RecyclerView mainJobList;
    public OccupationJobAdapter mainJobAdapter;
    public RecyclerView subJobList;
    public OccupationTagAdapter subJobAdapter;
    public OccupationPresenter presenter;

    @Override
    public void addViewAction() {

    }

    public OccupationWidgetKiwi(@NonNull Context context) {
        super(context);
    }

    public OccupationWidgetKiwi(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OccupationWidgetKiwi(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BasePresenter getPresenter() {
        // Created once on first call and reused afterwards. onAfterCreate and notifyJobItemChanged
        // read the field directly, so it must already be set before they run.
        if (presenter == null) {
            presenter = new OccupationPresenter(this);
        }
        return presenter;
    }

    //通知主岗变化
    @Override
    public void notifyOccupationSelected(int position) {
        // Adapters exist only after onAfterCreate, so a callback that arrives earlier is ignored.
        // The position argument is not used; the whole main list is redrawn.
        if (mainJobAdapter != null) {
            mainJobAdapter.notifyDataSetChanged();
        }
    }

    //通知副岗变化
    @Override
    public void refreshJobList() {
        if (subJobAdapter != null) {
            subJobAdapter.notifyDataSetChanged();
        }
    }

    //选中了一个岗位
    @Override
    public void notifyJobItemChanged(int position) {

        // 发送结果给调用方
        String tag = presenter.getJobAt(position);
        // Only a non-empty job string becomes the result; a null or empty entry leaves the result
        // unset.
        if(!TextUtils.isEmpty(tag)){
           mActivity.setResult(tag);
        }
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        UserOptionP oldData = (UserOptionP) presenter.getAppController().getObjectOption("edituser_occupation_tmp", true);
        // Without the saved options there is nothing to show, so the widget closes before any
        // adapter is built.
        if (oldData == null) {
            finish();
            return;
        }
        presenter.initOccupations(oldData);

        // Adapters are created only after initOccupations, so their first binding sees the loaded
        // data. This relies on the two RecyclerViews that onCreateContent found.
        mainJobAdapter = new OccupationJobAdapter(presenter);
        mainJobList.setAdapter(mainJobAdapter);
        subJobAdapter = new OccupationTagAdapter(presenter);
        subJobList.setAdapter(subJobAdapter);
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_occupation_kiwi);
        mainJobList = findViewById(R.id.recyclerview_mainjob);
        mainJobList.setLayoutManager(new LinearLayoutManager(getContext()));
        subJobList = findViewById(R.id.recyclerview_subjob);
        subJobList.setLayoutManager(new LinearLayoutManager(getContext()));
    }
}
