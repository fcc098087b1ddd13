/*
 * Loads the rooms recommended after a live room ends, the detail of that room, and the follow
 * state of its host. setParamStr must set roomId first, and loadRoomInfo does nothing while roomId
 * is empty. loadRecommendRooms sets roomProtocol's rooms to null so that recommendCallback clears
 * roomList before it appends, and the adapter reads that same list. toggleFollow, follow and
 * unfollow work on currentRoom, which is only set after loadRoomInfo succeeds.
 */
package app.live.recommend;

import android.text.TextUtils;

import app.analytics.ApiFacade;
import app.analytics.LiveRoomApi;
import app.analytics.UserApi;
import app.view.contract.BaseView;
import app.image.AppBasePresenter;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.LiveRoomP;
import com.app.model.protocol.bean.Room;

import java.util.ArrayList;
import java.util.List;

public class FinishSeeLivePresenter extends AppBasePresenter {


    public LiveRoomApi liveModel;
    public FinishSeeLiveView view;
    /**
     * Holds the last successful response, and its rooms being null marks the next response as a
     * fresh load.
     */
    public LiveRoomP roomProtocol;
    /**
     * Created once and only ever cleared or appended to, so the reference the adapter reads
     * through getRoomList stays valid.
     */
    public List<Room> roomList;
    public UserApi followModel;

    public String roomId;

    public Room currentRoom;
    public FinishSeeLivePresenter(FinishSeeLiveView view) {
        this.view = view;
        this.roomProtocol = new LiveRoomP();
        this.roomList = new ArrayList<>();
        liveModel = ApiFacade.getLiveRoomApi();
        followModel = ApiFacade.getWishApi();
    }

    public void setParamStr(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public void loadRecommendRooms() {
        view.showProgress();
        // Without this reset, a second load would keep the previous response's rooms and append
        // duplicates after them.
        roomProtocol.setRooms(null);
        liveModel.fetchFinishRecommendRooms(roomId, null, recommendCallback);
    }

    public RequestDataCallback<LiveRoomP> recommendCallback = new RequestDataCallback<LiveRoomP>(false, true) {
        @Override
        public void dataCallback(LiveRoomP success) {
            // Called first for each response delivered here, so the progress indicator ends before
            // any check.
            view.requestDataFinish();
            if (checkCallbackData(success, false)) {
                if (success.getError() == 0) {
                    if (roomProtocol.getRooms() == null) {
                        roomList.clear();
                    }
                    // Replaced even when the response has no rooms, which keeps the later null
                    // test working.
                    roomProtocol = success;

                    if (success.getRooms() != null) {
                        roomList.addAll(success.getRooms());

                    }


                    // Reflects the list after appending, so a fresh load whose response has null
                    // rooms shows the empty state.
                    view.showEmptyState(roomList.isEmpty());


                } else {
                    // A non-zero error leaves roomList as it was and only shows the reason.
                    view.showToast(success.getError_reason());
                }
            }
        }
    };


    public List<Room> getRoomList() {
        return roomList;
    }

    public void openRoomAt(int position) {
        view.openRoom(position);
    }

    public Room getItem(int position) {
        // Out-of-range positions give null, for example position 3 on a list of three rooms.
        if (roomList != null && roomList.size() > position && position >= 0) {
            return roomList.get(position);
        }

        return null;
    }

    public void loadRoomInfo() {
        if (TextUtils.isEmpty(roomId)) {
            return;
        }

        liveModel.fetchRoomDetail(roomId, new RequestDataCallback<Room>() {
            @Override
            public void dataCallback(Room success) {
                if (checkCallbackData(success, false)) {
                    if (success.isErrorNone()) {
                        // Kept so that a later follow or unfollow has a user id and a flag to
                        // update.
                        currentRoom = success;
                        view.showRoomDetail(success);
                    } else {
                        view.showToast(success.getError_reason());
                    }
                }
            }
        });

    }

    public Room getRoom() {
        return currentRoom;
    }

    /**
     * Chooses the action from the cached flag, and does nothing until room detail has loaded.
     */
    public void toggleFollow() {
        if (currentRoom == null) {
            return;
        }
        if (currentRoom.isFollowing()) {
            unfollow();
        } else {
            follow();
        }
    }


    /**
     * Reads currentRoom without a null check, and toggleFollow is the caller that guards it.
     */
    public void follow() {
        followModel.follow(currentRoom.getUser_id(), new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol protocol) {
                if (checkCallbackData(protocol, true)) {

                    if (protocol.isSuccess()) {
                        // The local flag and the view change only on success, while the toast
                        // below shows the reason in either case.
                        currentRoom.setFollowing(true);
                        view.updateFollowState(true);
                    }
                    view.showToast(protocol.getError_reason());

                }
            }
        });
    }

    /**
     * Mirrors follow, clearing the flag only when the request succeeds.
     */
    public void unfollow() {
        followModel.unfollow(currentRoom.getUser_id(), new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol protocol) {
                if (checkCallbackData(protocol, true)) {

                    if (protocol.isSuccess()) {
                        currentRoom.setFollowing(false);
                        view.updateFollowState(false);
                    }
                    view.showToast(protocol.getError_reason());
                }
            }
        });
    }

    public LiveRoomP getRoomProtocol() {
        return roomProtocol;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
