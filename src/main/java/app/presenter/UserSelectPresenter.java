/*
 * Manages a list of candidate users with per-user selection flags, and sends actions for them.
 * setUsers takes over the caller's list and marks everyone selected. submitSelectedUsers joins the
 * selected ids into one comma-separated batch request. changeFollowState sends a one-entry form
 * for a single user. Every result is reported back through InviteView.
 */
package app.presenter;

import app.view.contract.BaseView;

import app.analytics.ApiFacade;
import app.analytics.UserApi;
import app.image.AppBasePresenter;
import app.presenter.view.InviteView;

import android.text.TextUtils;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class UserSelectPresenter extends AppBasePresenter {
    public UserApi service;
    public InviteView view;
    public List<User> users;

    /**
     * Reused for every follow request; it is cleared first, so only the latest user's entry is
     * ever sent.
     */
    public Hashtable<String, String> params;

    public UserSelectPresenter(InviteView view) {
        this.view = view;
        this.users = new ArrayList<>();
        params = new Hashtable<>();
        service = ApiFacade.getWishApi();

    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public User getUser(int pos) {
        return users.get(pos);
    }

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        // A null or empty list is ignored and the previous list stays.
        if (users == null || users.size() <= 0) {
            return;
        }

        // The given list itself is kept, so marking every user selected also changes the caller's
        // objects.
        this.users = users;
        for (int i = 0; i < this.users.size(); i++) {
            this.users.get(i).setSelect(true);
        }
    }

    /**
     * True only when exactly one user is selected; zero or several selected give false.
     */
    public boolean isSingleSelected() {
        int count = 0;
        for (int i = 0; i < users.size(); i++) {
            if (getUser(i).isSelect()) {
                count++;
            }
        }

        return count == 1 ? true : false;
    }

    public void submitSelectedUsers() {
        // Each selected id is followed by a comma. For example, users 7 and 9 give "7,9,", and the
        // trailing comma is cut to "7,9" below.
        String userIds = "";
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).isSelect()) {
                userIds += users.get(i).getId() + ",";
            }
        }

        // With nothing selected the string stays empty, so a toast is shown and no request is
        // sent.
        if (TextUtils.isEmpty(userIds)) {
            view.showToast("请选择搭讪的人");
            return;
        }

        userIds = userIds.substring(0, userIds.length() - 1);

        ApiFacade.getWishApi().batchRing(userIds, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(int status, final BaseProtocol object) {
                // After validation the server's reason is always shown. The view switches to its
                // empty state only when the batch succeeded.
                if (checkCallbackData(object, true)) {
                    view.showToast(object.getError_reason());
                    if (object.isSuccess()) {
                        view.showEmpty();
                    }
                }
            }
        });

    }

    public void changeFollowState(final String userId, final boolean isFollow) {
        params.clear();
        // The user id is the form key. Its value is "0" when isFollow is true and "1" otherwise.
        params.put(userId, isFollow ? "0" : "1");

        service.submitUserForm(params, new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User object) {
                // showInvite gets true only when the reply passes validation and reports success.
                // A failed check or an unsuccessful reply both give false.
                if (checkCallbackData(object, true)) {
                    if (object.isSuccess()) {
                        view.showInvite(userId, isFollow, true);
                    } else {
                        view.showInvite(userId, isFollow, false);
                    }
                } else {
                    view.showInvite(userId, isFollow, false);
                }
            }
        });
    }

    public void showMessage(String message) {
        view.showToast(message);
    }
}
