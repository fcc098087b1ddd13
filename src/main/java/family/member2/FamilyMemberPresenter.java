/*
 * Loads a family's member authorization list page by page, holds the members and the current
 * selections, and submits the selected members for authorization. setRequestIds must run before
 * any fetch, because every request sends familyId and userId. The family field holds the latest
 * response and is passed to each fetch as paging state, while members accumulates users across
 * pages. Selection is kept both as each User's select flag and in selectedUsers, and callers
 * change the two together.
 */
package family.member2;

import app.analytics.ApiFacade;
import app.analytics.FamilyApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import android.os.Handler;
import android.text.TextUtils;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.User;
import com.draviria.family.R;

import java.util.ArrayList;
import java.util.List;

public class FamilyMemberPresenter extends AppBasePresenter {
    public String familyId;
    public String userId;
    public FamilyMemberView view;
    public Family family;
    public FamilyApi familyApi;
    public List<User> members;
    public boolean allSelected = false;
    public FamilyMemberPresenter(FamilyMemberView view) {
        this.familyApi = ApiFacade.getFamilyApi();
        this.view =  view;
        this.family = new Family();
        this.members = new ArrayList<>();
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public void setRequestIds(String userId, String familyId) {
        this.familyId = familyId;
        this.userId = userId;
    }

    public Family getFamily() {
        return family;
    }

    /**
     * Ends the view's refresh after 200 ms. new Handler() binds to the calling thread's looper, so
     * this must be called on a thread that has one.
     */
    public void finishRefreshDelayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.requestDataFinish();
            }
        }, 200);
    }

    public void reloadFirstPage() {
        // A null members list marks this request as a first page, so loadCallback will clear the
        // accumulated list.
        family.setMembers(null);
        familyApi.fetchFamilyAuthList(familyId, userId, family, loadCallback);
    }

    public RequestDataCallback loadCallback = new RequestDataCallback<Family>() {
        @Override
        public void dataCallback(Family bean) {
            // The refresh indicator is stopped before any checks, so it also ends on errors.
            view.requestDataFinish();
            if (checkCallbackData(bean, true)) {
                if (bean.getError() == 0) {
                    if (family.getMembers() == null) {
                        members.clear();
                        view.finishAuthorize();
                    }
                    // A response for the page already held is dropped, for example a second reply
                    // for page 2 while page 2 is current.
                    if (family.getMembers() != null && bean.getCurrent_page() == family.getCurrent_page()) {
                        return;
                    }
                    // The next fetchFamilyAuthList call sends this response's paging state.
                    family = bean;
                    if (bean.getMembers() != null) {
                        members.addAll(bean.getMembers());
                    }
                    view.showEmptyState(members.isEmpty());
                } else {
                    view.showToast(bean.getError_reason());
                }
            }
        }
    };


    public void loadNextPage() {
        // On the last page no request is sent, but the refresh still ends after its delay.
        if (family.isLastPaged()) {
            finishRefreshDelayed();
        } else {
            familyApi.fetchFamilyAuthList(familyId, userId, family, loadCallback);
        }
    }

    public List<User> selectedUsers = new ArrayList<>();
    public void updateSelection(User user, boolean isAdd) {
        if (isAdd) {
            // Adding a user who is already listed would list it twice. Callers avoid this by
            // adding only when the select flag changes from false to true.
            selectedUsers.add(user);
        } else {
            try {
                selectedUsers.remove(user);
            } catch (Exception ignored) { }
        }

    }


    public void submitAuthorization(String reason){
        String userIds = "";
        for (User u : selectedUsers ) {
            // Ids are joined with a trailing comma, so users 7 and 9 give "7,9,". With no
            // selection the string stays empty and only a toast is shown.
            userIds += u.getId() + ",";
        }
        if (TextUtils.isEmpty(userIds)) {
            view.showToast(R.string.please_select_user);
            return;
        }
        familyApi.authFamilyMembers(familyId, userIds, reason, new RequestDataCallback<Family>() {
            @Override
            public void dataCallback(Family bean) {
                if (checkCallbackData(bean, true)) {
                    if (bean.isSuccess()) {
                        view.finishAuthorize();
                        if ( bean.getMembers() != null) {
                            // Each held member is replaced by the returned user with the same id,
                            // so the list shows the updated status. Members absent from the
                            // response stay as they were.
                            for ( int num=0 ; num <= members.size()-1 ; num++) {
                                User user  = members.get(num);
                                for (User _u :bean.getMembers() ) {
                                    if (user.getId() == _u.getId()) {
                                        members.set(num , _u);
                                        break;
                                    }
                                }
                            }
                            view.showEmptyState(members.isEmpty());
                        }
                    }
                    view.showToast(bean.getError_reason());
                }

            }
        });
    }

    public List<User> getMembers() {
        return members;
    }
    public User getMember(int position) {
        return members.get(position);
    }

    public void clearSelection() {
        selectedUsers.clear();
        allSelected = false;
    }

    //检查 是否  都是 authed
    public void checkAuthFinished() {
        // Stays true unless some member with auth status 0 is still selected, so an empty list
        // also triggers finishAuthorize.
        boolean authed = true;
        for ( User m : members ) {
            if (m.getAuth_status() == 0 && m.isSelect()) {
                authed = false;
                break;
            }
        }
        if ( authed ) {
            view.finishAuthorize();
        }
    }

    public void toggleSelectAll() {
        // Only members with auth status 0 are changed, and only when their flag differs, so
        // selectedUsers gets no duplicates and no removals of absent users.
        allSelected = !allSelected;
        for ( User m : members ) {
            if (m.getAuth_status() == 0) {
                if (allSelected) {
                    if (!m.isSelect()) {
                        m.setSelect(true);
                        updateSelection(m,true);
                    }
                } else {
                    if (m.isSelect()) {
                        m.setSelect(false);
                        updateSelection(m,false);
                    }
                }
            }
        }
        view.showEmptyState(members.isEmpty());
    }

}
