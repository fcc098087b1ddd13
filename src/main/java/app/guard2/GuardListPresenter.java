/*
 * Loads guard lists page by page and keeps the combined users for GuardListAdapter to read.
 * refresh clears the paging state and fetches again. loadMore fetches the next page unless the
 * last response says it was the last page. listCallback decides whether to replace or append based
 * on whether the stored response still has users. The presenter also switches anonymous mode and
 * removes a guard; success leads to a refresh, or to a confirm step in GuardListView.
 */
package app.guard2;

import app.analytics.ApiFacade;
import app.analytics.UserApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import android.os.Handler;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.GuardListP;
import com.app.model.protocol.bean.GuardInfo;
import com.app.model.protocol.bean.GuardRemove;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

public class GuardListPresenter extends AppBasePresenter {

    public GuardListView view;
    public List<User> users;
    /**
     * Holds the last page response. It is passed back to fetchGuardList as the paging state for
     * the next request.
     */
    public GuardListP guardList;
    public GuardInfo guardInfo;
    public UserApi guardApi;
    /**
     * Selects which list fetchGuardList asks for; initGuardType replaces it before the first load.
     */
    public String requestTag = "guard_me";
    /**
     * A value of -1 means nothing is selected; it is reset to -1 after a confirmed removal.
     */
    public int selectedPosition = -1;

    public GuardListPresenter(GuardListView view){
        this.view = view;
        this.users = new ArrayList<>();
        this.guardList = new GuardListP();
        this.guardApi = ApiFacade.getWishApi();
    }

    public void initGuardType(String requestTag) {
        this.requestTag = requestTag;
    }

    public int getUserId() {
        return selectedPosition;
    }

    public void setUserId(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public GuardListP getGuardList() {
        return guardList;
    }

    public GuardInfo getGuardInfo() {
        return guardInfo;
    }

    public List<User> getUsers() {
        return users;
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public RequestDataCallback<GuardListP> listCallback = new RequestDataCallback<GuardListP>(false, true, this) {

        @Override
        public void dataCallback(GuardListP object) {
            // The loading indicator is stopped first, so it ends even when the response is
            // rejected just below.
            view.requestDataFinish();
            if (!GuardListPresenter.this.checkCallbackData(object, true)) {
                return;
            }

            if (object.getError() == 0) {
                // refresh nulls the stored response's users, so a refresh clears the list while
                // loadMore appends. For example, refresh gives 20 users, then loadMore gives 20
                // more for 40. If the previous response carried no users, the next page replaces
                // the list instead of extending it.
                boolean listEmpty = guardList.getUsers() == null;
                if (listEmpty) {
                    users.clear();
                }

                // The new response becomes the paging state that the next loadMore sends.
                guardList = object;
                guardInfo = object.getGuard_info();

                if (object.getUsers() != null) {
                    users.addAll(object.getUsers());
                }
                view.setEmptyState(users.isEmpty());
            } else {
                view.showToast(object.getError_reason());
            }
        }
    };

    public void loadMore() {
        if (guardList.isLastPaged()) {
            // Nothing is left to fetch, so only the loading indicator is stopped, after 200 ms.
            finishLoadingDelayed();
        } else {
            guardApi.fetchGuardList(requestTag, guardList, listCallback);
        }
    }

    public void finishLoadingDelayed() {
        // The Handler is bound to the looper of the calling thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.requestDataFinish();
            }
        }, 200);
    }

    public void refresh() {
        // Nulling the users is the signal listCallback reads to clear the list before adding the
        // first page.
        guardList.setUsers(null);
        view.showProgress();
        guardApi.fetchGuardList(requestTag, guardList, listCallback);
    }

    public User getUserAt(int position) {
        // Any failure, such as a negative or too-large index, gives null instead of an exception.
        try {
            return users.get(position);
        } catch (Exception e) {
            return null;
        }
    }

    public void onUserClick(int position) {
        if (getUserAt(position) != null) {
            view.showUser(getUserAt(position));
        }
    }

    public void setAnonymousStatus(int status, int switchTime) {
        guardApi.setGuardAnonymous(status, switchTime, new RequestDataCallback<BaseProtocol>(false, true, this) {
            @Override
            public void dataCallback(BaseProtocol object) {
                if (!GuardListPresenter.this.checkCallbackData(object, false)) {
                    return;
                }
                // On success the list is reloaded. The server's message is shown as a toast in
                // either case.
                if (object.isErrorNone()) {
                    refresh();
                }
                view.showToast(object.getError_reason());
            }
        });
    }

    public void sendGuardRequest(int selectedPosition, String userId, int confirm) {
        // The parameter shadows the field and is sent to removeGuard as given. confirm is captured
        // by the callback.
        guardApi.removeGuard(selectedPosition, userId, confirm, new RequestDataCallback<GuardRemove>(false, true, this) {
            @Override
            public void dataCallback(GuardRemove object) {
                if (!GuardListPresenter.this.checkCallbackData(object, false)) {
                    return;
                }

                // After a confirmed request, the selection is cleared whatever the outcome was.
                if (confirm == 1) {
                    setUserId(-1);
                }
                if (object.isErrorNone()) {
                    // The server may ask for confirmation. In that case a dialog is shown, no
                    // toast appears, and the caller is expected to send again with confirm 1.
                    if (object.getConfirm() == 1) {
                        view.showRemoveConfirm(object, userId);
                        return;
                    } else {
                        refresh();
                    }
                }
                view.showToast(object.getError_reason());
            }
        });
    }

}
