package invite;

import android.text.TextUtils;

import app.analytics.ApiFacade;
import app.analytics.LiveRoomApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.LiveFight;
import com.app.model.protocol.bean.LiveUserListP;
import com.app.model.protocol.bean.Room;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the live rooms open to PK and invites one of them to a fight with the host's room.
 */
public class InvitePresenter extends AppBasePresenter {
    public InviteView view;
    public LiveRoomApi roomApi;
    public String roomId;
    public LiveUserListP page = new LiveUserListP();
    public List<Room> rooms = new ArrayList<>();

    public InvitePresenter(InviteView view) {
        this.view = view;
        roomApi = ApiFacade.getLiveRoomApi();
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    /** The host's own room, which the invitations come from. */
    public void search(String roomId) {
        this.roomId = roomId;
    }

    public LiveUserListP getPage() {
        return page;
    }

    public List<Room> getRooms() {
        return rooms;
    }

    public void loadFirstPage() {
        load(null);
    }

    public void loadNextPage() {
        if (page.isLastPaged()) {
            view.setEmptyVisible(rooms.isEmpty());
            return;
        }
        load(page);
    }

    public final void load(final LiveUserListP current) {
        roomApi.fetchLiveFightRooms(current, new RequestDataCallback<LiveUserListP>(this) {
            @Override
            public void dataCallback(LiveUserListP p) {
                view.requestDataFinish();
                if (checkCallbackData(p, true) && p.isErrorNone()) {
                    if (current == null) {
                        rooms.clear();
                    }
                    page = p;
                    if (p.getRooms() != null) {
                        rooms.addAll(p.getRooms());
                    }
                }
                if (rooms.isEmpty()) {
                    view.onDataEmpty();
                }
                view.setEmptyVisible(rooms.isEmpty());
            }
        });
    }

    public void invite(Room room) {
        if (TextUtils.isEmpty(roomId) || TextUtils.isEmpty(room.getId())) {
            return;
        }
        roomApi.startLiveFight(roomId, Integer.parseInt(room.getId()), "invite", new RequestDataCallback<LiveFight>(this) {
            @Override
            public void dataCallback(LiveFight fight) {
                if (!checkCallbackData(fight, true)) {
                    return;
                }
                if (fight.isErrorNone()) {
                    view.onFightSelected(fight);
                } else {
                    view.showInfoDialog(fight.getError_reason());
                }
            }
        });
    }
}
