/*
 * Screen contract for the presenter, which calls finish to close the screen.
 */
package app.realperson;

import app.view.contract.BaseView;

public interface RealPersonAuthView extends BaseView {
    void finish();
}
