/*
 * Groups two static red packet methods that take a RedPacketDialog listener plus either a packet,
 * or a packet id, currency and title.
 */
package app.chat.dialog;

import com.app.model.protocol.bean.RedPacket;

public final class RedPacketHelper {

    public static void showRedPacket(RedPacketDialog.RedPacketListener listener, RedPacket redPacket) {
    }

    public static void sendRedPacketMessage(RedPacketDialog.RedPacketListener listener, int packetId, String currency, String title) {
    }

}
