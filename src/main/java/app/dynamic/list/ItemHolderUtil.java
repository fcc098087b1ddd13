/*
 * Static hooks that take a DynamicDetailView along with text, a state, flags or a position; every
 * body is empty, so any call leaves the view unchanged.
 */
package app.dynamic.list;

// 默认空实现
public final class ItemHolderUtil {

    public static void setItemText(DynamicDetailView view, String str) {
    }

    public static void setItemState(DynamicDetailView view, boolean flag, int id) {
    }

    public static void setItemFlags(DynamicDetailView view, boolean first, int second) {
    }

    public static void resetItem(DynamicDetailView view) {
    }

    public static void setItemPosition(DynamicDetailView view, int pos) {
    }
}
