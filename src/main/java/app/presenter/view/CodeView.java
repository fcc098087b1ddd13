/*
 * View contract that shows messages or errors, with flags for closing and for marking errors.
 */
package app.presenter.view;

import app.view.contract.BaseView;

public interface CodeView extends BaseView {

		void showMessage(String msg, boolean close, boolean error);

		void showError(String msg, boolean error);

}
