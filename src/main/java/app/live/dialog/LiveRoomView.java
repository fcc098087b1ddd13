/*
 * View contract the live-room presenter drives: room display, room errors, access denial, face
 * attributes, live notice and closing.
 */
package app.live.dialog;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.Room;

public interface LiveRoomView extends BaseView {

    void showRoomError(Room room);

    void showRoom(Room room);
    void showAccessDenied(String reason);

    void showFaceAttributes(String face_attributes);
    void showLiveNotice(Room room);
    void closeView();


}
