/*
 * Empty view contract that adds nothing beyond BaseView.
 */
package talvovel;

import app.view.contract.BaseView;

public interface GalnoRioView extends BaseView {
}
