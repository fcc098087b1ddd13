/*
 * View contract showing a typed string item and signalling completion through showDone.
 */
package app.presenter.view;

import app.view.contract.BaseView;

public interface ItemView extends BaseView {

		void showItem(String item, int type);

		void showDone();

}
