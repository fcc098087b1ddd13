package view;

import com.app.model.protocol.bean.SeatUserStatus;

/**
 * The voice room presenter reports the local user's seat status, mic state and the count of
 * pending mic applications through this listener.
 */
public interface SeatStatusListener {

    void onSeatUserStatus(SeatUserStatus userStatus);

    void onSpeakerStateChanged(boolean isEnabled);

    void updateApplyCount(int auth_num);
}
