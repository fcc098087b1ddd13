/*
 * Fetches one wish's detail through LiveRoomApi and keeps the latest WishP as shared state for the
 * view. A result that passes checkCallbackData and reports success replaces wishData and calls the
 * view's onWishLoaded. A failed result shows its error reason as a toast instead. getWishes swaps
 * an empty or null list for a new ArrayList stored back into wishData, so the dialog and adapter
 * read and share that same list.
 */
package live.wish;

import app.analytics.ApiFacade;
import app.analytics.LiveRoomApi;
import kotlin.jvm.internal.Intrinsics;
import app.check.EmptyUtils;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.WishP;
import com.app.model.protocol.bean.Wish;

import java.util.ArrayList;
import java.util.List;

public final class WishPresenter extends AppBasePresenter {
        public final WishView wishView;
        public final LiveRoomApi liveController;
        public WishP wishData;

        public WishPresenter(WishView iView) {
            super();
            Intrinsics.checkNotNullParameter(iView, "iView");
            this.wishView = iView;
            LiveRoomApi controller = ApiFacade.getLiveRoomApi();
            Intrinsics.checkNotNullExpressionValue(controller, "BaseControllerFactory.getLiveController()");
            this.liveController = controller;
            // Starts with an empty WishP, so getWishData and getWishes work before any load
            // finishes.
            this.wishData = new WishP();
        }

        @Override
        public BaseView getIView() {
            return this.wishView;
        }

        public final void loadWishDetail(final boolean refresh, String wishId) {
            // Asks for the "detail" form of the wish with the given id. The refresh flag is not
            // read.
            liveController.fetchWish(wishId, "detail", new RequestDataCallback<WishP>(this) {
                @Override
                public void dataCallback(WishP result) {
                    // A result that fails checkCallbackData, or that is null, is dropped without
                    // calling the view.
                    if (WishPresenter.this.checkCallbackData(result, true) && result != null) {
                        if (result.isSuccess()) {
                            WishPresenter.this.wishData = result;
                            (WishPresenter.this.wishView).onWishLoaded();
                        } else {
                            (WishPresenter.this.wishView).showToast(result.getError_reason());
                        }

                    }
                }
            });
        }

        public final List<Wish> getWishes() {
            if (EmptyUtils.isEmpty(this.wishData.getWishes())) {
                this.wishData.setWishes(new ArrayList<>());
            }

            return this.wishData.getWishes();
        }

        public final WishP getWishData() {
            return this.wishData;
        }


    }
