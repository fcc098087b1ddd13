/*
 * Binds a SimpleView and the wish api, adding nothing to AppBasePresenter except dropping the view
 * on destroy.
 */
package app.image;

import app.analytics.ApiFacade;
import app.analytics.UserApi;
import app.view.contract.BaseView;
import app.view.contract.SimpleView;

public class ViewPresenter extends AppBasePresenter {
    public SimpleView view;
    public UserApi service;

    public ViewPresenter(SimpleView view) {
        super();
        this.view = view;
        if (null == service) {
            service = ApiFacade.getWishApi();
        }
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs while the view is still set. Afterwards getIView returns null, so
        // later checks report nothing to a view.
        super.onDestroy();
        this.view = null;
    }

}
