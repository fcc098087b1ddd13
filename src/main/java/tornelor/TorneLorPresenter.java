/*
 * Loads one room's details for the stored id and feeds its ranking to the list screen. setRoomId
 * must be called before loadRoom, which does nothing for a null or empty id. On a successful reply
 * the room is stored and shown, its ranking is appended to contributors, and the view is told
 * whether that list is empty. An error reply shows its reason as a toast instead. Row taps reach
 * onUserClicked and are passed to the view by position unchanged.
 */
package tornelor;

import app.analytics.ApiFacade;
import app.analytics.LiveRoomApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import android.text.TextUtils;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.LiveRoomP;
import com.app.model.protocol.bean.Room;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests a room by id through fetchRoomDetail and keeps its contribution ranking for
 * TorneLorAdapter.
 */
public class TorneLorPresenter extends AppBasePresenter {
    public TorneLorView view;
    public List<Room> rooms;
    public LiveRoomP liveRoomData;
    public LiveRoomApi roomModel;
    public Room room;
    public String roomId;
    /**
     * Created once in the constructor and never reassigned, so the adapter's reference stays valid
     * across loads.
     */
    public List<User> contributors;

    public TorneLorPresenter(TorneLorView view) {
        // Room list callback; it is created here but not kept anywhere.
        new RequestDataCallback<LiveRoomP>(false, true, this) {
            @Override
            public void dataCallback(LiveRoomP data) {
                TorneLorPresenter.this.view.requestDataFinish();
                if (TorneLorPresenter.this.checkCallbackData(data, false)) {
                    if (data.getError() == 0) {
                        if (TorneLorPresenter.this.liveRoomData.getRooms() == null) {
                            TorneLorPresenter.this.rooms.clear();
                        }
                        TorneLorPresenter.this.liveRoomData = data;
                        if (data.getRooms() != null) {
                            TorneLorPresenter.this.rooms.addAll(data.getRooms());
                        }
                    } else {
                        TorneLorPresenter.this.view.showToast(data.getError_reason());
                    }
                }
            }
        };
        this.view = view;
        this.liveRoomData = new LiveRoomP();
        this.rooms = new ArrayList<>();
        this.contributors = new ArrayList<>();
        // The room API used by loadRoom is fetched once here.
        this.roomModel = ApiFacade.getLiveRoomApi();
        ApiFacade.getWishApi();
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void onUserClicked(int position) {
        this.view.openUserProfile(position);
    }

    public void loadRoom() {
        if (!TextUtils.isEmpty(this.roomId)) {
            this.roomModel.fetchRoomDetail(this.roomId, new RequestDataCallback<Room>() {
                @Override
                public void dataCallback(Room room) {
                    // checkCallbackData gates the reply before any of its fields are read; if it
                    // fails, this callback does nothing more.
                    if (TorneLorPresenter.this.checkCallbackData(room, false)) {
                        if (room.isErrorNone()) {
                            TorneLorPresenter.this.room = room;
                            TorneLorPresenter.this.view.showRoomInfo(room);
                            if (room.getContribute_rank() != null) {
                                // Appends rather than replaces, so another loadRoom call adds its
                                // ranking after the entries already held.
                                TorneLorPresenter.this.contributors.addAll(room.getContribute_rank());
                            }
                            // Runs after the append, so it reflects the combined list; a reply
                            // with no ranking shows the empty state only if the list was already
                            // empty.
                            TorneLorPresenter.this.view.showEmptyState(TorneLorPresenter.this.contributors.isEmpty());
                            // Returning skips the toast below, which is only for replies that
                            // passed the check but carry an error.
                            return;
                        }
                        TorneLorPresenter.this.view.showToast(room.getError_reason());
                    }
                }
            });
        }
    }

    public List<User> getContributors() {
        return this.contributors;
    }

    @Override
    public BaseView getIView() {
        return this.view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
