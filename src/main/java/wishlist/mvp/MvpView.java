/*
 * Marker view contract for MvpPresenter; adds nothing to BaseView.
 */
package wishlist.mvp;

import app.view.contract.BaseView;

public interface MvpView extends BaseView {

}
