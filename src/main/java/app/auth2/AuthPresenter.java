/*
 * Loads the signed-in user's verification data, pushes three statuses to an AuthView and keeps the
 * loaded user for getUser.
 */
package app.auth2;

import app.analytics.ApiFacade;
import app.analytics.UserApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.User;

public class AuthPresenter extends AppBasePresenter {

    public AuthView view;
	public UserApi userService;
    public User user;

    public AuthPresenter(AuthView view) {
        this.view = view;
        this.userService = ApiFacade.getWishApi();
    }


	public User getUser() {
		return user;
	}

	/**
	 * Only a successful result replaces user and updates the view; otherwise the previous user
	 * stays.
	 */
	public void loadUserInfo(){
		userService.fetchDefaultUser(new RequestDataCallback<User>() {
			@Override
			public void dataCallback(User result) {

				if (result.isSuccess()) {
					user = result;
					view.showRealPersonStatus(user.getReal_person_status());
					view.showIdCardStatus(user.getId_card_status());
					// The bind flag is sent as 1 when bound and -1 when not.
					view.showMobileBindStatus(user.isIs_bind_mobile() ? 1 : -1);
				}
			}
		});
	}

    @Override
    public BaseView getIView() {
        return this.view;
    }


}
