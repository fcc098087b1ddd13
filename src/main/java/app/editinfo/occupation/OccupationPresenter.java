/*
 * Holds the occupation data for an edit screen: the main jobs and the sub-job strings of the one
 * currently selected. loadOptions must run first, because both adapters read the lists through
 * this presenter and count zero items while the lists are null. loadOptions selects the first main
 * job by default. selectMainJob moves the selection and swaps in that job's sub-jobs before
 * telling the view.
 */
package app.editinfo.occupation;

import app.analytics.ApiFacade;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.protocol.UserOptionP;
import com.app.util.MLog;

import java.util.List;

public class OccupationPresenter extends AppBasePresenter
{
    public List<UserOptionP.MainJob>  mainJobs;
    public List<String> subJobs;
    public OccupationView view;

    public OccupationPresenter(OccupationView view) {
        this.view = view;
        ApiFacade.getWishApi();
    }

    public void onTagClick(int position) {
        view.onSubJobSelected(position);
    }

    public String getSubJob(int position) {
        try {
            return this.subJobs.get(position);
        } catch (Exception e) {
            MLog.e("jdoe", e.getMessage());
        }
        return null;
    }

    public List<String> getSubJobs() {
        return this.subJobs;
    }

    /**
     * A list that is out of range or not yet loaded raises an exception inside the try, which is
     * logged and yields null.
     */
    public UserOptionP.MainJob getMainJob(int position) {
        try {
            return this.mainJobs.get(position);
        } catch (Exception e) {
            MLog.e("jdoe", e.getMessage());
        }
        return null;
    }

    public void loadOptions(UserOptionP p) {
        this.mainJobs = p.getOccupations();
        UserOptionP.MainJob job = getMainJob(0);
        if (job != null) {
            job.setSelect(true);
            this.subJobs = job.getJobs();
        }
    }

    public void selectMainJob(int position) {
        UserOptionP.MainJob job = getMainJob(position);
        if (job == null) return;
        // Clearing every flag first keeps exactly one main job selected.
        for (UserOptionP.MainJob m : mainJobs) {
            m.setSelect(false);
        }
        job.setSelect(true);
        subJobs = job.getJobs();
        view.onMainJobSelected(position);
        view.refreshList();
    }

    @Override
    public BaseView getIView()
    {
        return view;
    }

    public List<UserOptionP.MainJob> getMainJobs() {
        return this.mainJobs;
    }
}
