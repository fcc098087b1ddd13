/*
 * Presenter that returns its WrappedView through getIView and takes a UserApi from
 * ApiFacade.getWishApi() when it is constructed.
 */
package app.wrapper;

import app.analytics.ApiFacade;
import app.analytics.UserApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

public class ChatViewWrapper extends AppBasePresenter {
    public WrappedView view;
    public UserApi viewState;

    public ChatViewWrapper(WrappedView vi) {
        view = vi;
        if (viewState == null) {
            viewState = ApiFacade.getWishApi();
        }

    }

    @Override
    public BaseView getIView() {
        return view;
    }
}
