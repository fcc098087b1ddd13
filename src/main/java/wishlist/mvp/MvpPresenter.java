/*
 * Presenter bound to a single MvpView, passed in at construction and returned by getIView.
 */
package wishlist.mvp;

import app.image.AppBasePresenter;

public final class MvpPresenter extends AppBasePresenter {

    public final MvpView iView;

    public MvpPresenter(MvpView iView) {
        this.iView = iView;
    }

    @Override
    public MvpView getIView() {
        return iView;
    }

}
