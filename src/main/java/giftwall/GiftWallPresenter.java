package giftwall;

import app.analytics.ApiFacade;
import app.analytics.GiftApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GiftListP;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

/**
 * The gifts a user received (/api/gifts/list), a page at a time.
 */
public class GiftWallPresenter extends AppBasePresenter {

    public GiftWallView view;
    public GiftApi giftApi;
    public User user;
    public GiftListP paging = new GiftListP();
    public List<Gift> gifts = new ArrayList<>();

    public GiftWallPresenter(GiftWallView view) {
        this.view = view;
        giftApi = ApiFacade.getNotificationApi();
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public void initUser(User user) {
        this.user = user;
    }

    public GiftListP getPaging() {
        return paging;
    }

    public List<Gift> getGifts() {
        return gifts;
    }

    public void onGiftClick(int position) {
        view.onGiftClick(gifts.get(position));
    }

    public void refreshGifts() {
        paging.setGifts(null);
        giftApi.getUserGifts(String.valueOf(user.getId()), paging, giftsCallback);
    }

    public void loadNextPage() {
        if (paging.isLastPaged()) {
            view.onGiftListLoaded(paging);
            return;
        }
        giftApi.getUserGifts(String.valueOf(user.getId()), paging, giftsCallback);
    }

    public RequestDataCallback<GiftListP> giftsCallback = new RequestDataCallback<GiftListP>() {
        @Override
        public void dataCallback(GiftListP result) {
            if (checkCallbackData(result, true)) {
                if (result.isSuccess()) {
                    // a first page replaces the wall, a later one is added to it
                    if (paging.getGifts() == null) {
                        gifts.clear();
                    }
                    paging = result;
                    if (result.getGifts() != null) {
                        gifts.addAll(result.getGifts());
                    }
                    view.onGiftListLoaded(result);
                } else {
                    view.showToast(result.getError_reason());
                }
            }
        }
    };
}
