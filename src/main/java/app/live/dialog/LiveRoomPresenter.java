/*
 * Presenter for the live-room setup screen that calls the live-room API and pushes results to a
 * LiveRoomView. loadRoomInfo fetches room data and caches it in room; submitFaceCheck sends that
 * cached room's face attributes and poster through createRoom; requestClose sends a close action
 * and reloads room info when it succeeds. The constructor registers the presenter as an
 * ActionHandler, and both handle and onResult close the view. Until a load succeeds room stays
 * null, so submitFaceCheck then sends empty strings.
 */
package app.live.dialog;

import app.view.contract.BaseView;
import app.view.contract.CameraView;
import app.image.AppBasePresenter;
import app.analytics.ApiFacade;

import app.callback3.ActionHandler;

import android.text.TextUtils;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.Room;

public class LiveRoomPresenter extends AppBasePresenter implements ActionHandler {

    public Room room;
    public LiveRoomView view;
    public CameraView anchor;

    public LiveRoomPresenter(LiveRoomView view) {
        this.view = view;
        // Camera view is taken once from the app host at construction and reused by getAnchorImp.
        this.anchor = ApiFacade.getAppHost().getCameraView();
        addListener(this);
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    @Override
    public boolean handle(Object target) {
        // Closes the view and returns false for any target.
        view.closeView();
        return false;
    }

    @Override
    public void onResult(Object target) {
        view.closeView();
    }

    public CameraView getAnchorImp() {
        return anchor;
    }

    public void requestClose() {
        ApiFacade.getGiftApi().sendAction("close", new RequestDataCallback<BaseProtocol>(this) {
            @Override
            public void dataCallback(BaseProtocol object) {
                // Progress is hidden first so it clears even when the data check below returns
                // early.
                view.hideProgress();
                if (!checkCallbackData(object, false)) {
                    return;
                }
                if (object.isErrorNone()) {
                    // A successful close triggers a fresh prepareRoom load, which refreshes the
                    // cached room.
                    loadRoomInfo();
                } else {
                    view.showToast(object.getError_reason());
                }
            }
        });
    }

    //人脸验证
    public void submitFaceCheck() {
        // Defaults stay empty when no room has been loaded yet, so createRoom still receives
        // non-null strings.
        String face_attributes = "";
        String poster_url = "";
        if (null != room) {
            face_attributes = room.getFace_attributes();
            poster_url = room.getPoster_url();
        }
        ApiFacade.getLiveRoomApi().createRoom(face_attributes, poster_url, new RequestDataCallback<Room>() {

            @Override
            public void dataCallback(Room object) {
                if (!checkCallbackData(object, true)) {
                    return;
                }
                // An error value of 0 counts as success; any other value shows both a toast and
                // the room error view.
                if (object.getError() == 0) {
                    view.showRoom(object);
                } else {
                    view.showToast(object.getError_reason());
                    view.showRoomError(object);
                }

            }

        });

    }


    public void loadRoomInfo() {
        ApiFacade.getLiveRoomApi().prepareRoom(new RequestDataCallback<Room>() {

            @Override
            public void dataCallback(Room object) {
                if (!checkCallbackData(object, true)) {
                    return;
                }
                if (object.getError() == 0) {
                    // Cached here so a later submitFaceCheck can reuse this room's face attributes
                    // and poster URL.
                    room = object;
                    // The notice is shown only when the room carries non-empty notice text.
                    if (!TextUtils.isEmpty(room.getLive_notice())) {
                        view.showLiveNotice(room);
                    }
                    if (!TextUtils.isEmpty(room.getFace_attributes())) {
                        view.showFaceAttributes(room.getFace_attributes());
                    }
                    view.showFaceAttributes(room.getFace_attributes());
                } else if (object.getError_code() == -301) {
                    view.showAccessDenied(object.getError_reason());
                } else {
                    view.showToast(object.getError_reason());
                }
            }

        });
    }


    public void leaveRoom() {
        // Sends an empty string and a null callback, so no response from the close call reaches
        // the view.
        ApiFacade.getLiveRoomApi().closeRoom("", null);
    }


}
