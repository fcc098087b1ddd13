/*
 * Minimal presenter that keeps the given view, exposes it through getIView, and takes its UserApi
 * model from ApiFacade.getWishApi at construction.
 */
package app.mvp.base;

import app.analytics.ApiFacade;
import app.analytics.UserApi;
import app.image.AppBasePresenter;

public class BasePresenter extends AppBasePresenter {
    public BaseView view;
    public UserApi model;

    public BasePresenter(BaseView baseView) {
        this.view = baseView;
        if (this.model == null) {
            this.model = ApiFacade.getWishApi();
        }
    }

    @Override // app.image.AppBasePresenter
    public app.view.contract.BaseView getIView() {
        return this.view;
    }
}
