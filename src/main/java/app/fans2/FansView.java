package app.fans2;

/**
 * The fans tab: the list as a whole and a row whose follow state changed.
 */
public interface FansView extends fanslist.FansView {

    void showEmptyState(boolean isEmpty);

    void onUserFollowed(int position);

    void onFollowChanged(int position);

    /**
     * -1: the whole list changed; else the row whose follow state changed.
     */
    @Override
    default void notifyUsersUpdated(boolean isEmpty, int position) {
        if (position < 0) {
            showEmptyState(isEmpty);
        } else {
            onUserFollowed(position);
        }
    }
}
