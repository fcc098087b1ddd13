/*
 * Loads, clears and deletes the current user's wishes through the live-room API and reports each
 * outcome to a WishListView. Fetched data is kept as a whole WishP protocol object. getWishes
 * reads its list, and getDisplayWishes turns the list's size into the placeholder rows the adapter
 * shows. Each callback acts only after checkCallbackData accepts the reply and the reply is
 * non-null.
 */
package app.wish;

import app.analytics.ApiFacade;
import app.analytics.LiveRoomApi;
import kotlin.jvm.internal.Intrinsics;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.RuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.WishP;
import com.app.model.protocol.bean.Wish;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import app.check.EmptyUtils;

public final class WishListPresenter extends AppBasePresenter {
    public final WishListView view;
    public final LiveRoomApi liveController;
    /**
     * Starts as an empty WishP and is swapped out on each successful fetch; removeWish edits its
     * list in place.
     */
    public WishP wishProtocol;
    /**
     * Holds the last list built by getDisplayWishes, not the fetched wishes.
     */
    public List<Wish> wishes;

    public WishListPresenter(WishListView iView) {
        Intrinsics.checkParameterIsNotNull(iView, "iView");
        this.view = iView;
        LiveRoomApi controller = ApiFacade.getLiveRoomApi();
        Intrinsics.checkExpressionValueIsNotNull(controller, "BaseControllerFactory.getLiveController()");
        this.liveController = controller;
        this.wishProtocol = new WishP();
        this.wishes = new ArrayList();
    }

    public final void clearWishes() {
        this.liveController.generateWish(new RequestDataCallback<BaseProtocol>(this) {
            @Override
            public void dataCallback(BaseProtocol protocol) {
                // Any reply that passes the check counts here: the view is cleared and the reply's
                // reason is shown as a toast.
                if (checkCallbackData(protocol, true) && protocol != null) {
                    view.onWishesCleared();
                    view.showToast(protocol.getError_reason());
                }
            }
        });
    }

    public final void notifyEmpty() {
        this.view.showEmptyView();
    }

    /**
     * Nothing changes locally until the server reply arrives and reports success.
     */
    public final void removeWish(int roomId, int position) {
        this.liveController.deleteWish(roomId, new RequestDataCallback<BaseProtocol>(this) {
            @Override
            public void dataCallback(BaseProtocol protocol) {
                if (checkCallbackData(protocol, true) && protocol != null) {
                    if (protocol.isSuccess()) {
                        // Removes from the protocol's list, not from the wishes field, so the
                        // index must match getWishes ordering; a stale position throws.
                        List<Wish> list = getWishProtocol().getWishes();
                        if (list != null) {
                            list.remove(position);
                        }
                        view.onWishRemoved(position);
                    }
                    // Shown for both success and failure replies.
                    view.showToast(protocol.getError_reason());
                }
            }
        });
    }

    public final void loadWishes(boolean isRefresh) {
        LiveRoomApi liveRoomApi = this.liveController;
        RuntimeData instance = RuntimeData.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "RuntimeData.getInstance()");
        // Fetches by the current user's id from RuntimeData, with an empty string as the second
        // argument.
        liveRoomApi.fetchWish(instance.getUserId(), "", new RequestDataCallback<WishP>(this) {
            @Override
            public void dataCallback(WishP p) {
                if (checkCallbackData(p, true) && p != null) {
                    if (p.isSuccess()) {
                        // Replaces the whole protocol, so lists previously returned by getWishes
                        // are no longer the live list.
                        setWishProtocol(WishListPresenter.this, p);
                        view.onWishesLoaded();
                    } else {
                        view.showToast(p.getError_reason());
                    }
                }
            }
        });
    }

    public final List<Wish> getWishes() {
        // When EmptyUtils reports the list empty, a fresh ArrayList is put into the protocol, and
        // that list is returned instead.
        if (EmptyUtils.isEmpty(this.wishProtocol.getWishes())) {
            this.wishProtocol.setWishes(new ArrayList());
            List<Wish> emptyWishes = this.wishProtocol.getWishes();
            Intrinsics.checkExpressionValueIsNotNull(emptyWishes, "wishP.wishes");
            return emptyWishes;
        }
        List<Wish> currentWishes = this.wishProtocol.getWishes();
        Intrinsics.checkExpressionValueIsNotNull(currentWishes, "wishP.wishes");
        return currentWishes;
    }

    public final WishP getWishProtocol() {
        return this.wishProtocol;
    }

    public static final void setWishProtocol(WishListPresenter presenter, WishP wishP) {
        presenter.wishProtocol = wishP;
    }

    /**
     * Fewer than three wishes gives one blank Wish as a single placeholder row. For example, 0 or
     * 2 wishes give [new Wish()], while 3 or more give an empty list, so no row is shown.
     */
    public final List<Wish> getDisplayWishes() {
        List list;
        // getWishes may also replace an empty protocol list here.
        if (getWishes().size() < 3) {
            list = CollectionsKt.listOf(new Wish[]{new Wish()});
        } else {
            list = new ArrayList();
        }
        this.wishes = list;
        return list;
    }

    @Override
    public BaseView getIView() {
        return this.view;
    }
}
