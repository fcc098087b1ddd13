/*
 * Holds the applicant list for one room and sends list, audit and cancel requests through the
 * voice API, reporting results to an ApplyView. setRoom must run first, because every request
 * method returns early while roomId is below 1. Pages accumulate in users: loadFirstPage clears
 * the users of authList as a marker, and listCallback empties the list when it sees that marker.
 * It then appends each page and replaces authList with the latest response. After a successful
 * audit or cancel, a manager's list reloads from page one.
 */
package lantaren.apply;

import app.analytics.ApiFacade;
import app.analytics.LantaRenApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.VoiceAuthListP;
import com.app.model.protocol.bean.FamilyLantaRenP;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ApplyUserPresenter extends AppBasePresenter {

    public LantaRenApi api;
    public ApplyView view;
    public FamilyLantaRenP room;
    public List<User> users;
    public VoiceAuthListP authList;
    /**
     * Zero until setRoom runs; any value below 1 blocks every request.
     */
    public int roomId = 0;

    public ApplyUserPresenter(ApplyView view) {
        this.view = view;
        api = ApiFacade.getVoiceApi();
        users = new ArrayList<>();
        authList = new VoiceAuthListP();
    }

    public FamilyLantaRenP getRoom() {
        return room;
    }

    public void cancelApply() {
        if (roomId < 1) {
            return;
        }
        api.cancelMicApply(roomId, cancelCallback);
    }

    public RequestDataCallback<BaseProtocol> cancelCallback = new RequestDataCallback<BaseProtocol>() {
        @Override
        public void dataCallback(BaseProtocol p) {
            super.dataCallback(p);
            if (ApplyUserPresenter.this.checkCallbackData(p, false)) {
                view.showToast(p.getError_reason());
                // A manager keeps the dialog open and reloads. A non-manager's cancel closes the
                // dialog and posts the integer 43 on the default EventBus.
                if (room.isManager()) {
                    loadFirstPage();
                } else {
                    view.dismissApply();
                    EventBus.getDefault().post(43);
                }
            }
        }
    };


    public void loadFirstPage() {
        if (roomId < 1) {
            return;
        }
        // Nulling the page's users tells listCallback to clear the accumulated list when this page
        // arrives; the old rows stay on screen until then.
        authList.setUsers(null);
        api.fetchVoiceAuthList(roomId, 1, listCallback);
    }

    public void loadMore() {
        if (roomId < 1) {
            return;
        }
        // Reads the last response's page state. When no page is left it only tells the view to
        // finish; otherwise it requests current_page + 1, such as page 3 after page 2.
        if (authList.isLastPaged()) {
            view.requestDataFinish();
        } else {
            api.fetchVoiceAuthList(roomId, authList.getCurrent_page() + 1, listCallback);
        }
    }

    public VoiceAuthListP getAuthListData() {
        return authList;
    }

    public RequestDataCallback<VoiceAuthListP> listCallback = new RequestDataCallback<VoiceAuthListP>(false, true, this) {
        @Override
        public void dataCallback(VoiceAuthListP participantListP) {
            // Runs before any check, so the refresh indicator closes even for a failed or rejected
            // response.
            view.requestDataFinish();
            if (ApplyUserPresenter.this.checkCallbackData(participantListP, true)) {
                if (participantListP.isSuccess()) {
                    // a cleared page marker means this result starts a fresh list
                    if (authList.getUsers() == null) {
                        users.clear();
                    }
                    authList = participantListP;

                    if (authList.getUsers() != null) {
                        users.addAll(participantListP.getUsers());
                    }
                    // If page 1 brings 20 users and page 2 brings 5, users holds 25 while authList
                    // keeps only page 2's response.
                    view.onListUpdated(users.isEmpty());
                } else {
                    // A response that is not a success closes the dialog and shows the server's
                    // reason.
                    view.dismissOnError();
                    view.showToast(participantListP.getError_reason());
                }
            }
        }
    };
    public RequestDataCallback<BaseProtocol> auditCallback = new RequestDataCallback<BaseProtocol>() {
        @Override
        public void dataCallback(BaseProtocol p) {
            super.dataCallback(p);
            if (ApplyUserPresenter.this.checkCallbackData(p, false)) {
                // Only managers reload after an audit; the response's reason text is shown as a
                // toast either way.
                if (room.isManager()) {
                    loadFirstPage();
                }
                view.showToast(p.getError_reason());
            }
        }
    };

    public void auditApply(int userId, int agree) {
        if (roomId < 1) {
            return;
        }
        api.authLantaRenUser(roomId, userId, agree, auditCallback);
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public User getUserAt(int index) {
        // Returns null instead of throwing for a negative or too-large index, for example index 5
        // when there are 5 users.
        if (users == null || users.size() <= index || index < 0) {
            return null;
        }
        return users.get(index);
    }

    public List<User> getUserList() {
        return users;
    }

    public void setRoom(FamilyLantaRenP room) {
        this.room = room;
        // The id is read at once, so room must not be null; that id then gates every request.
        this.roomId = room.getId();
    }
}
