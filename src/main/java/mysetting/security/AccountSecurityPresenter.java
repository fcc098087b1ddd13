/*
 * Passes account-security menu taps to the view and submits a Weixin binding through the user API.
 */
package mysetting.security;

import app.analytics.ApiFacade;
import app.analytics.UserApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Menu;
import com.app.model.protocol.bean.User;

public class AccountSecurityPresenter extends AppBasePresenter{

	public AccountSecurityView view;
	public UserApi api;

	public AccountSecurityPresenter(AccountSecurityView view) {
		this.view = view;
		api = ApiFacade.getWishApi();
	}

	/**
	 * 设置每一项的菜单点击回调
	 * @param menu
	 */
	public void onMenuClicked(Menu menu) {
		view.showMenu(menu);
	}

	@Override
	public BaseView getIView() {
		return view;
	}

	/**
	 * 绑定微信接口
	 * @param openid
	 * @param unionid
	 * @param userName
	 */
	public void bindWeixin(String openid, String unionid, String userName) {
		api.verifyUser(openid, unionid, userName, new RequestDataCallback<User>() {
			@Override
			public void dataCallback(User user) {
				// The error reason is shown as a toast whether or not the binding succeeded; on
				// success only the nickname is copied onto the cached user before the view is
				// notified.
				if (checkCallbackData(user, true)) {
					view.showToast(user.getError_reason());
					if (user.isSuccess()) {
						getUser2().setWeixin_nickname(user.getWeixin_nickname());
						view.onBindSuccess();
					}
				}
			}
		});
	}
}
