package app.chat.push;

import java.util.List;

/**
 * A subscriber of the message channel: the messages of one model (chat, gift, family...) and the
 * connection status.
 */
public interface MessageListener {

    void onMessage(String type, List messages);

    void onStatusChanged(int status);
}
