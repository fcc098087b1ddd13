package roomview;

import com.app.model.protocol.bean.SeatUserStatus;

/**
 * Default bodies of ChatView's methods that a hall view may leave as they are.
 */
public final class BaseViewHelper {

    public static void onErrorCode(ChatView view, int action) {
    }

    public static void onSeatUserStatus(ChatView view, SeatUserStatus seatUserStatus) {
    }

    public static void setProgressVisible(ChatView view, boolean visible) {
    }
}
