/*
 * Drives a screen that shows a diamond amount tied to one Medals record. The record is stored with
 * setMedals, then loadGiftList or sendGift sends a request, and each reply takes the same path:
 * progress is hidden, the reply is checked, and then either the amount and the record's id go to
 * showRange or the server's error reason is toasted. setMedals must come before either request,
 * because both read the stored record's user id and id.
 */
package app.presenter;

import app.analytics.ApiFacade;
import app.analytics.GiftApi;
import app.analytics.UserApi;
import app.image.AppBasePresenter;
import app.presenter.view.RangeView;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GiftListP;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.Medals;
import com.bravatro.kiwi.R;

public class GiftSendPresenter extends AppBasePresenter {

    private RangeView view;

    private GiftApi giftApi;

    private UserApi userApi;

    /**
     * Set by setMedals and read by both requests and their callbacks, so replacing it while a
     * request is pending changes the id that reaches showRange.
     */
    private Medals medals;

    public GiftSendPresenter(RangeView view) {
        this.view = view;
        giftApi= ApiFacade.getNotificationApi();
        userApi =  ApiFacade.getWishApi();
    }

    public void setMedals(Medals medals) {
        this.medals = medals;
    }

    /***
     * 加载用户金额
     */
    public void loadGiftList(){
        if (view != null) view.showProgress(R.string.loading,
                false, true);
        userApi.lightUpMedal(String.valueOf(medals.getUserid()), String.valueOf(medals.getId()), new RequestDataCallback<GiftListP>() {
            @Override
            public void dataCallback(GiftListP obj) {
                if(view!=null)
                    view.hideProgress();
                if (!checkCallbackData(obj, false))
                    return;
                if(obj.isSuccess()){
                    view.showRange(obj.getDiamond_amount(),medals.getId());
                }else {
                    if (view != null)
                        view.showToast(obj.getError_reason());
                }
            }
        });
    }

    /**
     * The parameter shadows the field: the gift supplies the id and count that are sent, while
     * this.medals supplies the receiving user id and the id shown afterwards.
     */
    public void sendGift(Gift medals){
        if (view != null) view.showProgress(R.string.loading,
                false, true);
        giftApi.sendGift( "","", String.valueOf(this.medals.getUserid()),medals.getId(),medals.getNum(),"",new RequestDataCallback<Gift>() {
            @Override
            public void dataCallback(Gift obj) {
                if(view!=null)
                    view.hideProgress();
                if (!checkCallbackData(obj, false))
                    return;
                if(obj.isSuccess()){
                    view.showRange( obj.getDiamond_amount(),GiftSendPresenter.this.medals.getId());
                }else {
                    if (view != null)
                        view.showToast(obj.getError_reason());
                }
            }
        });
    }

    @Override
    public BaseView getIView() {
        return view;
    }
}
