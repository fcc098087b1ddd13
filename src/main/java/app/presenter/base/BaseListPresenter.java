/*
 * Minimal list presenter that stores a BaseListView, takes its UserApi from ApiFacade and returns
 * that view from getIView for the base presenter.
 */
package app.presenter.base;

import app.analytics.ApiFacade;
import app.analytics.UserApi;
import app.view.contract.BaseView;
import app.image.AppBasePresenter;

public class BaseListPresenter extends AppBasePresenter {

    public BaseListView view;
    public UserApi model;

    public BaseListPresenter(BaseListView view) {
        this.view = view;
        if (this.model == null) {
            this.model = ApiFacade.getWishApi();
        }
    }

    @Override
    public BaseView getIView() {
        return view;
    }
}
