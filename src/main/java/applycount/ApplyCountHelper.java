package applycount;

import roomview.ChatView;

/**
 * Default body of ChatView.updateApplyCount.
 */
public final class ApplyCountHelper {

    public static void updateCount(ChatView view, int auth_num) {
    }
}
