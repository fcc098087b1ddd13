/*
 * View contract that adds TelriNex display and refresh to BaseView.
 */
package app.telrinex;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.TelriNex;

public interface TelriNexView2 extends BaseView {

    void showTelriNex(TelriNex telriNex);

    void refresh();
}
