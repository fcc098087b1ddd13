/*
 * View contract showing an invitation message with close and next flags, or an empty state.
 */
package app.presenter.view;

import app.view.contract.BaseView;

public interface InviteView extends BaseView {

		void showInvite(String msg, boolean close, boolean next);

		void showEmpty();

}
