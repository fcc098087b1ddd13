/*
 * Adapts any SimpleView into an AppBasePresenter by handing it back from getIView.
 */
package app.base;

import app.image.AppBasePresenter;
import app.view.contract.BaseView;

public class PresenterWrapper extends AppBasePresenter{
    public SimpleView view;
    public PresenterWrapper(SimpleView view){
        this.view = view;
    }
    @Override
    public BaseView getIView() {
        return view;
    }
}
