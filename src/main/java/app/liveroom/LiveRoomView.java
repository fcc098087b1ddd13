/*
 * The screen contract that receives the loaded live-room list.
 */
package app.liveroom;

import app.view.contract.BaseView;

import com.app.model.protocol.LiveRoomP;

public interface LiveRoomView extends BaseView {
    void showLiveRoom(LiveRoomP liveRoomP);
}
