/*
 * Holds one static method, bindFeedList, which takes a ChatView and a raw list and whose body is
 * empty.
 */
package app.dynamic.adapter;

import java.util.List;

public final class FeedHelper {
    public static void bindFeedList(ChatView view, List feeds) {
    }
}
