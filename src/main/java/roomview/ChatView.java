package roomview;

import com.app.model.protocol.bean.LantaRen;
import com.app.model.protocol.bean.SeatUser;

import applycount.ApplyCountHelper;

import view.SeatStatusListener;

/**
 * The voice hall (seats of a voice room) as the room presenter drives it.
 */
public interface ChatView extends SeatStatusListener {

    void onErrorCode(int action);

    void setProgressVisible(boolean visible);

    void onRoomDataChanged();

    void onSeatUserUpdate(SeatUser seatUser);

    void onSeatUserJoin(SeatUser seatUser);

    void onSeatUserOffline(SeatUser seatUser);

    void onViewReady();

    int getSeatCount(int seatCount);

    void onRoomUpdate(LantaRen lantaRen);

    void onPageShow();

    void onInviteReceived(LantaRen message);

    void rejoinIfNeeded();

    int getMicNumOfUser(int userId);

    @Override
    default void onSpeakerStateChanged(boolean isEnabled) {
    }

    @Override
    default void updateApplyCount(int auth_num) {
        ApplyCountHelper.updateCount(this, auth_num);
    }
}
