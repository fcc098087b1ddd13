/*
 * View contract that shows or hides a loading state given a boolean.
 */
package app.presenter.view;

import app.view.contract.BaseView;

public interface LoadingView extends BaseView {

		void showLoading(boolean show);

}
