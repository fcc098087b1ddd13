/*
 * Loads a paged user list for one family id, keeps it in users and removes entries one at a time
 * on request. loadUsers clears the members of userListProtocol and sends it as the request. The
 * shared callback sees those cleared members, empties users and appends the received page.
 * loadMore reuses the last reply as the next request and only appends. After each change the
 * view's empty state is recomputed from users. familyId is sent with every request and stays null
 * until setFamilyId is called.
 */
package app.teltador;

import app.analytics.ApiFacade;
import app.analytics.FamilyApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

public class TeltaDorPresenter extends AppBasePresenter {
    public String familyId;
    public FamilyApi familyApi;
    public TeltaDorView view;
    /**
     * Serves both as the paging state sent with the next request and as the last reply, since the
     * callback replaces it with each response.
     */
    public UserListP userListProtocol;
    public RequestDataCallback<UserListP> userListCallback = new RequestDataCallback<UserListP>() {
        @Override
        public void dataCallback(UserListP userListP) {
            // The view is told the request finished before any checks, so it hears this on errors
            // too.
            TeltaDorPresenter.this.view.requestDataFinish();
            if (TeltaDorPresenter.this.checkCallbackData(userListP, true)) {
                // A non-zero error code shows the reason and leaves users and the paging state
                // untouched.
                if (userListP.getError() != 0) {
                    TeltaDorPresenter.this.view.showToast(userListP.getError_reason());
                    return;
                }
                // A request without members means the first page was loaded again.
                if (TeltaDorPresenter.this.userListProtocol.getMembers() == null) {
                    TeltaDorPresenter.this.users.clear();
                }
                // The reply replaces the request object, so the next loadMore continues paging
                // from it.
                TeltaDorPresenter.this.userListProtocol = userListP;
                if (userListP.getMembers() != null) {
                    TeltaDorPresenter.this.users.addAll(userListP.getMembers());
                }
                TeltaDorPresenter.this.view.setEmptyState(TeltaDorPresenter.this.users.isEmpty());
            }
        }
    };
    public List<User> users = new ArrayList();

    public TeltaDorPresenter(TeltaDorView teltaDorView) {
        this.view = teltaDorView;
        this.userListProtocol = new UserListP();
        this.familyApi = ApiFacade.getFamilyApi();
    }

    public void loadUsers() {
        // Clearing the members both resets paging and signals a reload to the callback.
        this.userListProtocol.setMembers(null);
        this.familyApi.fetchFamilyBlackList(this.familyId, this.userListProtocol, this.userListCallback);
    }

    public void relieveUser(final int i2) {
        final User user = this.users.get(i2);
        if (user != null) {
            this.familyApi.unblackFamilyMember(this.familyId, user.getId(), new RequestDataCallback<BaseProtocol>() {
                @Override
                public void dataCallback(BaseProtocol baseProtocol) {
                    if (TeltaDorPresenter.this.checkCallbackData(baseProtocol, true)) {
                        if (baseProtocol.isSuccess()) {
                            // The entry is removed by the position captured when the request was
                            // sent, not by the User object.
                            TeltaDorPresenter.this.users.remove(i2);
                            TeltaDorPresenter.this.view.setEmptyState(TeltaDorPresenter.this.users.isEmpty());
                            return;
                        }
                        // On a reply that is not a success, the list is kept and the error text is
                        // shown.
                        TeltaDorPresenter.this.view.showToast(baseProtocol.getError_reason());
                    }
                }
            });
        }
    }

    public void loadMore() {
        // At the last page no request is sent, but the view is still told the request finished.
        if (!this.userListProtocol.isLastPaged()) {
            this.familyApi.fetchFamilyBlackList(this.familyId, this.userListProtocol, this.userListCallback);
        } else {
            this.view.requestDataFinish();
        }
    }

    /**
     * Returns the live list, not a copy, and the adapter reads its size directly.
     */
    public List<User> getUserList() {
        return this.users;
    }

    public UserListP getUserListProtocol() {
        return this.userListProtocol;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public User getUser(int i2) {
        // The bounds check lets the adapter ask for any position; for example, index 3 in a
        // three-item list gives null.
        if (i2 < 0 || i2 >= this.users.size()) {
            return null;
        }
        return this.users.get(i2);
    }

    @Override
    public BaseView getIView() {
        return this.view;
    }

    public void onAvatarClick(int i2) {
        this.view.openAvatar(i2);
    }

    public void onUserClick(int i2) {
        this.view.openUserDetail(i2);
    }
}
