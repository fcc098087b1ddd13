/*
 * Presenter that holds a GiftView and hands it out as its BaseView through getIView.
 */
package app.gift;

import app.image.AppBasePresenter;
import app.view.contract.BaseView;

public class GiftViewWrapper extends AppBasePresenter {
       public GiftView giftView;

       public GiftViewWrapper(GiftView giftView) {
              this.giftView = giftView;
       }

       @Override
       public BaseView getIView() {
              return giftView;
       }
}
