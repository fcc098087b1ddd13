/*
 * Holds a static bind helper taking a feed view and list.
 */
package app.dynamic.list2;

import java.util.List;

public final class FeedUtils {

    public static void bind(DynamicFeedView view, List feedList) {
        // Does nothing.
    }
}
