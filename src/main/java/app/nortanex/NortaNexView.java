/*
 * View contract for the user list, told whether it is empty after each data change.
 */
package app.nortanex;

import app.view.contract.BaseView;

public interface NortaNexView extends BaseView {

		void onDataChanged(boolean isEmpty, int position);
}
