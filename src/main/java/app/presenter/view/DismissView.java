/*
 * View contract that adds a single onDismiss notification to BaseView.
 */
package app.presenter.view;

import app.view.contract.BaseView;

public interface DismissView extends BaseView {


		void onDismiss();

}
