/*
 * Callbacks through which the room-mode presenter hands its dialog the mode list and the outcome
 * of a change.
 */
package lantaren.mode;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.RoomMode;

import java.util.List;

public interface ChangeRoomModeView extends BaseView {

    void showModes(List<RoomMode> items);

    void onModeChangeSucceeded();

    void onModeChangeFailed();
}
