package app.wish.gift;

import app.analytics.ApiFacade;
import app.analytics.LiveRoomApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GiftListP;
import com.app.model.protocol.bean.GiftP;

import java.util.List;

/**
 * Loads the gift tabs a wish can name, page by page.
 */
public final class WishListPresenter extends AppBasePresenter {
    public final WishGiftView view;
    public final LiveRoomApi liveController;
    public GiftListP pageInfo = new GiftListP();

    public WishListPresenter(WishGiftView view) {
        this.view = view;
        this.liveController = ApiFacade.getLiveRoomApi();
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public GiftListP getPageInfo() {
        return pageInfo;
    }

    public List<GiftP> getGiftList() {
        return pageInfo.getRanks();
    }

    /**
     * Loads the first page; with open the picker is shown once it arrives, else only its tabs
     * are refreshed.
     */
    public void requestGifts(final boolean open) {
        pageInfo = new GiftListP();
        load(open);
    }

    public void loadMore() {
        load(false);
    }

    private void load(final boolean open) {
        liveController.fetchGiftList(pageInfo, new RequestDataCallback<GiftListP>(this) {
            @Override
            public void dataCallback(GiftListP p) {
                if (checkCallbackData(p, true) && p != null) {
                    if (p.isSuccess()) {
                        pageInfo = p;
                        if (open) {
                            view.open();
                        } else {
                            view.showGiftList(p.getRanks());
                        }
                    } else {
                        view.showToast(p.getError_reason());
                    }
                }
            }
        });
    }
}
