/*
 * Holds the occupation list plus the job list of the selected occupation, and initOccupations must
 * run first, marking the first occupation selected. selectOccupation leaves only the chosen
 * occupation selected, swaps jobs to its list and tells the view to update both lists. Job tag
 * clicks are only relayed back to the view.
 */
package occupation;

import app.analytics.ApiFacade;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.protocol.UserOptionP;
import com.app.util.MLog;

import java.util.List;

public class OccupationPresenter extends AppBasePresenter {
    public OccupationView view;
    public List<UserOptionP.MainJob> occupations;
    public List<String> jobs;

    public OccupationPresenter(OccupationView view) {
        this.view = view;
        ApiFacade.getWishApi();
    }

    public void onJobTagClicked(int position) {
        this.view.notifyJobItemChanged(position);
    }

    @Override
    public BaseView getIView() {
        return this.view;
    }

    public List<String> getJobs() {
        return this.jobs;
    }

    /**
     * Any failure, such as a null list or an out-of-range position, is logged and gives null
     * instead of throwing.
     */
    public UserOptionP.MainJob getOccupationAt(int position) {
        try {
            return this.occupations.get(position);
        } catch (Exception e) {
            MLog.e("jdoe", e.getMessage());
            return null;
        }
    }

    public void initOccupations(UserOptionP data) {
        this.occupations = data.getOccupations();
        // With an empty or missing list nothing is selected and jobs stays as it was.
        UserOptionP.MainJob mainJob = getOccupationAt(0);
        if (mainJob != null) {
            mainJob.setSelect(true);
            this.jobs = mainJob.getJobs();
        }
    }

    public String getJobAt(int position) {
        try {
            return this.jobs.get(position);
        } catch (Exception e) {
            MLog.e("jdoe", e.getMessage());
            return null;
        }
    }

    public void selectOccupation(int position) {
        UserOptionP.MainJob mainJob = getOccupationAt(position);
        if (mainJob != null) {
            // Every flag is cleared before the chosen one is set, so only one item is selected
            // afterwards.
            for (UserOptionP.MainJob occupation : this.occupations) {
                occupation.setSelect(false);
            }
            mainJob.setSelect(true);
            this.jobs = mainJob.getJobs();
            // The view is notified after jobs is replaced, so the job list refresh reads the new
            // list.
            this.view.notifyOccupationSelected(position);
            this.view.refreshJobList();
        }
    }

    public List<UserOptionP.MainJob> getOccupations() {
        return this.occupations;
    }
}
