/*
 * View contract that displays an integer count and a boolean flag.
 */
package app.presenter.view;

import app.view.contract.BaseView;

public interface FlagView extends BaseView {

		void showCount(int count);

		void showFlag(boolean flag);

}
