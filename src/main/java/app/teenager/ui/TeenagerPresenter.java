package app.teenager.ui;

import app.view.contract.BaseView;
import app.image.AppBasePresenter;

/**
 * 青少年
 */
public class TeenagerPresenter extends AppBasePresenter {
    /**
     * Holds the view only so the base presenter can reach it through getIView.
     */
    public TeenagerView view;

    public TeenagerPresenter(TeenagerView view) {
        this.view = view;
    }

    @Override
    public BaseView getIView() {
        return view;
    }
}
