/*
 * Screen callbacks for the wish list: results of loading, clearing and per-position removal, plus
 * showing the empty state.
 */
package app.wish;

import app.view.contract.BaseView;

public interface WishListView extends BaseView {
    void onWishesCleared();
    void onWishesLoaded();
    void onWishRemoved(int position);
    void showEmptyView();

    final class WishListViewDefaults {
        public static void applyDefaults(WishListView instance) {
        }
    }
}
