/*
 * Loads a family's members page by page through FamilyApi and collects them in members, which the
 * adapter reads. refresh nulls the held Family's member list before fetching, and the shared
 * callback treats that as a signal to clear members first. loadMore fetches the next page unless
 * the held Family reports its last page; in that case it only ends the view's loading after 200
 * ms. Each successful response replaces the held Family, so paging state carries into the next
 * call. setQueryParams supplies familyId and keyword; until it is called, null is sent for both.
 */
package family.member;

import app.analytics.ApiFacade;
import app.analytics.FamilyApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import android.os.Handler;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

public class FamilyMembersPresenter extends AppBasePresenter {

    public FamilyMembersView view;
    public FamilyApi familyApi;
    public String keyword;
    public String familyId;
    public List<User> members;
    public Family family;

    public FamilyMembersPresenter(FamilyMembersView view) {
        this.familyApi = ApiFacade.getFamilyApi();
        this.view = view;
        this.family = new Family();
        this.members = new ArrayList<>();
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public void setQueryParams(String keyword, String familyId){
        this.familyId = familyId;
        this.keyword = keyword;
    }

    public void loadMore() {
        if (family.isLastPaged()) {
            finishLoadingDelayed();
        } else {
            familyApi.fetchFamilyAuthList(familyId, keyword, family, familyCallback);
        }
    }

    public void finishLoadingDelayed() {
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.requestDataFinish();
            }
        }, 200);
    }

    public void refresh() {
        family.setMembers(null);
        familyApi.fetchFamilyAuthList(familyId, keyword, family, familyCallback);
    }

    public Family getFamily() {
        return family;
    }

    public User getMember(int position) {
        return members.get(position);
    }

    public List<User> getMembers() {
        return members;
    }

    public RequestDataCallback<Family> familyCallback = new RequestDataCallback<Family>() {

        @Override
        public void dataCallback(Family family) {
            // Runs before any data check, so the loading indicator stops even for responses that
            // fail the checks or carry an error.
            view.requestDataFinish();
            if (checkCallbackData(family, true)) {
                if (family.getError() == 0) {
                    // A null list on the held Family marks a refresh, so old rows are dropped;
                    // after loadMore the previous page still has members, and a second page of 20
                    // grows the list from 20 to 40.
                    if (FamilyMembersPresenter.this.family.getMembers() == null) {
                        members.clear();
                    }
                    // Kept so the next loadMore sends this page's paging state.
                    FamilyMembersPresenter.this.family = family;
                    if (family.getMembers() != null) {
                        members.addAll(family.getMembers());
                    }
                    view.showEmptyState(members.isEmpty());
                } else {
                    view.showToast(family.getError_reason());
                }
            }
        }
    };
}
