package app.wish.dialog;

import app.analytics.ApiFacade;
import app.analytics.LiveRoomApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.WishChildP;
import com.app.model.protocol.WishP;
import com.app.model.protocol.bean.Wish;

/**
 * Holds the wish being added and the number/way choices the server offers for it.
 */
public final class WishManagePresenter extends AppBasePresenter {
    public final WishView view;
    public final LiveRoomApi liveController;
    public Wish wish = new Wish();
    public WishChildP wishChild = new WishChildP();

    public WishManagePresenter(WishView view) {
        this.view = view;
        this.liveController = ApiFacade.getLiveRoomApi();
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public Wish getWish() {
        return wish;
    }

    public void setWish(Wish wish) {
        this.wish = wish;
    }

    public WishChildP getWishChild() {
        return wishChild;
    }

    public void loadWishChild() {
        liveController.fetchWishOptions(new RequestDataCallback<WishChildP>(this) {
            @Override
            public void dataCallback(WishChildP p) {
                if (checkCallbackData(p, true) && p != null) {
                    if (p.isSuccess()) {
                        wishChild = p;
                        view.onWishChildLoaded();
                    } else {
                        view.showToast(p.getError_reason());
                    }
                }
            }
        });
    }

    public void loadWishes() {
        liveController.submitWish(wish, new RequestDataCallback<WishP>(this) {
            @Override
            public void dataCallback(WishP p) {
                if (checkCallbackData(p, true) && p != null) {
                    view.showToast(p.getError_reason());
                    if (p.isSuccess()) {
                        view.showWishes(p.getWishes());
                    }
                }
            }
        });
    }
}
