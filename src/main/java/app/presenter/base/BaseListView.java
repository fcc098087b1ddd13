/*
 * Marker view contract for BaseListPresenter that adds nothing to BaseView.
 */
package app.presenter.base;

import app.view.contract.BaseView;

public interface BaseListView extends BaseView {
}
