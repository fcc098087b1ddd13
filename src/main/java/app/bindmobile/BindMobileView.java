/*
 * Callbacks the presenter uses to report SMS and binding results.
 */
package app.bindmobile;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.User;

public interface BindMobileView extends BaseView {
	void onMobileBound(User user);

	void onSmsSent();

	void onSmsFailed();
}
