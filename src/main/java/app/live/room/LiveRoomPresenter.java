/*
 * Looks up a live room by id and reports the result to LiveRoomView. fetchRoom passes the id,
 * together with one shared callback, to the live-room API. That callback shows the room on success
 * and an error state otherwise. Kotlin Intrinsics checks throw when the view, the id or the API
 * object is null.
 */
package app.live.room;

import app.view.contract.BaseView;

import app.analytics.ApiFacade;
import app.analytics.LiveRoomApi;
import kotlin.jvm.internal.Intrinsics;
import app.image.AppBasePresenter;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Room;

public final class LiveRoomPresenter extends AppBasePresenter {
    public final LiveRoomApi liveController;
    public final LiveRoomView view;
    /**
     * One callback instance is reused for every fetchRoom. Responses that fail the base check or
     * are null are dropped without any view call.
     */
    public final RequestDataCallback<Room> RoomCallback = new RequestDataCallback<Room>() {
        @Override
        public void dataCallback(Room room) {
            if (LiveRoomPresenter.this.checkCallbackData(room, true)) {
                if (room != null) {
                    if (room.isSuccess()) {
                        LiveRoomPresenter.this.view.showRoom(room);
                    } else {
                        LiveRoomPresenter.this.view.showRoomError();
                    }
                }
            }
        }
    };

    public LiveRoomPresenter(LiveRoomView iView) {
        Intrinsics.checkNotNullParameter(iView, "iView");
        this.view = iView;
        LiveRoomApi liveRoomApi = ApiFacade.getLiveRoomApi();
        // Throws during construction if the facade returns null, so liveController is non-null
        // afterwards.
        Intrinsics.checkNotNullExpressionValue(liveRoomApi, "BaseControllerFactory.getLiveController()");
        liveController = liveRoomApi;
    }

    @Override
    public BaseView getIView() {
        return this.view;
    }

    public final void fetchRoom(String room_id) {
        Intrinsics.checkNotNullParameter(room_id, "room_id");
        liveController.searchRooms(room_id, RoomCallback);
    }
}
