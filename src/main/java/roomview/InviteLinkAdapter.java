package roomview;

import com.app.model.protocol.bean.LantaRen;

/**
 * Default bodies of ChatView's room callbacks: the seat count stays as asked.
 */
public final class InviteLinkAdapter {

    public static int getSeatCount(ChatView view, int seatCount) {
        return seatCount;
    }

    public static void onRoomUpdate(ChatView view, LantaRen lantaRen) {
    }

    public static void onPageShow(ChatView view) {
    }
}
