/*
 * Receives a fetched room, or a notice that the room lookup failed.
 */
package app.live.room;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.Room;

public interface LiveRoomView extends BaseView {
    void showRoom(Room room);

    void showRoomError();
}
