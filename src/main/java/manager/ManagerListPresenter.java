package manager;

import android.text.TextUtils;

import app.analytics.ApiFacade;
import app.analytics.LiveRoomApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.Forbidden;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a live room's managers ("manger") or muted users ("banned"), and takes a user off the
 * list: a manager loses the role, a muted user may speak again.
 */
public class ManagerListPresenter extends AppBasePresenter {
    public ManagerListView view;
    public LiveRoomApi roomApi;
    public String roomId;
    public String listType;
    public List<User> users = new ArrayList<>();

    public ManagerListPresenter(ManagerListView view) {
        this.view = view;
        roomApi = ApiFacade.getLiveRoomApi();
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public List<User> getUsers() {
        return users;
    }

    public void loadList(String roomId, String listType) {
        this.roomId = roomId;
        this.listType = listType;
        RequestDataCallback<UserListP> callback = new RequestDataCallback<UserListP>(this) {
            @Override
            public void dataCallback(UserListP p) {
                if (checkCallbackData(p, true) && p.isErrorNone()) {
                    users.clear();
                    if (p.getUsers() != null) {
                        users.addAll(p.getUsers());
                    }
                }
                view.showEmptyState(users.isEmpty());
            }
        };
        if (TextUtils.equals(listType, "banned")) {
            roomApi.fetchBlockedUsers(roomId, null, callback);
        } else {
            roomApi.fetchManagers(roomId, null, callback);
        }
    }

    public void removeUser(User user) {
        if (TextUtils.equals(listType, "banned")) {
            roomApi.permitUser(roomId, String.valueOf(user.getId()), new RequestDataCallback<Forbidden>(this) {
                @Override
                public void dataCallback(Forbidden p) {
                    onRemoved(p);
                }
            });
        } else {
            roomApi.cancelOperator(roomId, String.valueOf(user.getId()), new RequestDataCallback<GeneralResultP>(this) {
                @Override
                public void dataCallback(GeneralResultP p) {
                    onRemoved(p);
                }
            });
        }
    }

    public final void onRemoved(BaseProtocol p) {
        if (checkCallbackData(p, true)) {
            view.showToast(p.getError_reason());
            loadList(roomId, listType);
        }
    }

    public void release() {
        users.clear();
    }
}
