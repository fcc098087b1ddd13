package app.wish.dialog;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.Wish;

import java.util.List;

/**
 * Callbacks of the add-wish presenter: the number and way choices loaded, the wish list after a
 * wish is added.
 */
public interface WishView extends BaseView {
    void onWishChildLoaded();

    void showWishes(List<Wish> list);
}
