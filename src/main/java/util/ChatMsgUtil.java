package util;

import com.app.model.dao.bean.ChatMsgDM;

import java.util.Collections;
import java.util.List;

/**
 * Messages read from the store, put in the order a chat shows them.
 */
public class ChatMsgUtil {

    /**
     * Oldest first, by created_at.
     */
    public static void processMessages(List<ChatMsgDM> messages) {
        if (messages == null) {
            return;
        }
        Collections.sort(messages, (a, b) -> Long.compare(a.getCreated_at(), b.getCreated_at()));
    }
}
