/*
 * Marker interface for toggle settings screens, adding nothing to BaseView.
 */
package app.setting.toggle;

import app.view.contract.BaseView;

public interface BaseToggleView extends BaseView {


}
