/*
 * The view contract for the wish dialog. The default onWishLoaded does nothing.
 */
package live.wish;

import app.view.contract.BaseView;

public interface WishView extends BaseView {
    void onWishLoaded();


    final class WishViewDefaults {
        public static void onWishLoaded(final WishView $this) {
        }
    }
}
