/*
 * Callbacks a presenter drives on the view: load finished, status change, an AbilitiesP response,
 * a tip message.
 */
package app.editinfo;

import app.view.contract.BaseView;

import com.app.model.protocol.AbilitiesP;

public interface AbilitiesView extends BaseView {

	void onLoadFinished();
	void onStatusChanged(int state);
	void showAbilities(AbilitiesP response);
	void showTips(String msg);

}
