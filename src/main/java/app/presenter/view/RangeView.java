/*
 * View contract that displays an integer range from a lower to an upper bound.
 */
package app.presenter.view;

import app.view.contract.BaseView;

public interface RangeView extends BaseView {

		void showRange(int lower, int upper);

}
