/*
 * Groups four static methods, each taking a DynamicDetailView plus an int, a flag and int, a
 * String, or nothing more.
 */
package app.dynamic2;

public final class DynamicViewActions {
    public static void notifyEmptyState(DynamicDetailView view, int i) {
    }

    public static void notifyLikeChanged(DynamicDetailView view, boolean z, int i) {
    }

    public static void showMessage(DynamicDetailView view, String str) {
    }

    public static void notifyRefresh(DynamicDetailView view) {
    }
}
