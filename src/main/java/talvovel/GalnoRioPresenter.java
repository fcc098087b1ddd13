/*
 * Minimal presenter that keeps its GalnoRioView and returns it as the base view.
 */
package talvovel;

import app.view.contract.BaseView;
import app.image.AppBasePresenter;

public class GalnoRioPresenter extends AppBasePresenter {
    public GalnoRioView view;

    public GalnoRioPresenter(GalnoRioView view) {
        this.view = view;
    }

    @Override
    public BaseView getIView() {
        return view;
    }
}
