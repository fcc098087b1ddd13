/*
 * Backs the goddess settings screen. It loads the current user, the settings menu and the video
 * dating price options, and it saves the disturb switch and a chosen price. Each request answers
 * through a RequestDataCallback that reports to GoddessSettingView. menus is only appended to,
 * never cleared, and the adapter reads it by position.
 */
package goddess.setting;

import app.analytics.ApiFacade;
import app.analytics.AppConfigApi;
import app.analytics.UserApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import android.text.TextUtils;

import com.app.model.BaseRuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.AppMenusP;
import com.app.model.protocol.UserOptionP;
import com.app.model.protocol.bean.TabMenu;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class GoddessSettingPresenter extends AppBasePresenter {

	public GoddessSettingView		 view;
	public UserApi        		 	 userApi;
	public AppConfigApi menuApi;
	public List<TabMenu> menus;
	public Hashtable<String,String> priceParams;

	public GoddessSettingPresenter(GoddessSettingView view) {
		this.view = view;
		userApi = ApiFacade.getWishApi();
		menuApi = ApiFacade.getGiftApi();
		menus = new ArrayList<>();
	}

	/**
	 * Shared by every loadUser call; it runs super.dataCallback first and shows the user only when
	 * checkCallbackData passes.
	 */
	public RequestDataCallback<User> userCallback = new RequestDataCallback<User>(false, false) {
		@Override
		public void dataCallback(User user) {
			super.dataCallback(user);
			if (checkCallbackData(user, true)) {
				view.showUserInfo(user);
			}
		}
	};

	/**
	 * Bounds-checked: a position at or past the size gives null, for example position 3 of a
	 * 3-item list.
	 */
	public TabMenu getMenu(int position) {
		if (menus != null && menus.size() > position) {
			return menus.get(position);
		}
		return null;
	}

	public void loadMenus() {
		menuApi.getAppMenus("video_goddess_setting", new RequestDataCallback<AppMenusP>() {
			@Override
			public void dataCallback(AppMenusP appMenusP) {
				if (checkCallbackData(appMenusP, true)) {
					if (appMenusP.getError() == 0) {
						// An empty menu result neither changes menus nor notifies the view; a
						// non-empty one is appended to what is already held.
						if (!appMenusP.getApp_menus().isEmpty()) {
							menus.addAll(appMenusP.getApp_menus());
							view.showMenus(appMenusP.getApp_menus());
						}
					} else {
						view.showToast(appMenusP.getError_reason());
					}
				}
			}
		});
	}

	public void setDisturb(boolean isDisturb) {
		userApi.switchDisturb(isDisturb, new RequestDataCallback<User>(this) {
			@Override
			public void dataCallback(User user) {
				if (checkCallbackData(user, true) && user.isSuccess()) {
					// The new status is written into the cached runtime user before the view
					// updates, so later reads of that user see it.
					BaseRuntimeData.getInstance().getUser().setDisturb_status(user.getDisturb_status());
					view.showDisturbStatus(user.getDisturb_status());
					view.showToast(user.getError_reason());
				} else {
					// Any failed check or unsuccessful response gives the view status 2 and leaves
					// the cached user unchanged.
					view.showDisturbStatus(2);
				}
			}
		});
	}

	public void openSettings() {
		getRuntimeData().openBeautySetting();
	}

	/**
	 * Only a successful response reaches showPriceOptions; a failed one shows its error_reason
	 * instead.
	 */
	public void loadDatingPrice() {
		userApi.loadUserOption("video_dating_price", new RequestDataCallback<UserOptionP>() {
			@Override
			public void dataCallback(UserOptionP userOptionP) {
				if (checkCallbackData(userOptionP, true)) {
					if (userOptionP.isSuccess()) {
						view.showPriceOptions(userOptionP.getPrice_options());
					} else {
						view.showToast(userOptionP.getError_reason());
					}
				}
			}
		});
	}

	/**
	 * A menu without a url does nothing on tap.
	 */
	public void onMenuClick(TabMenu menu) {
		if (!TextUtils.isEmpty(menu.getUrl())) {
			getRuntimeData().openUrl(menu.getUrl());
		}
	}

	public List<TabMenu> getMenuList() {
		return menus;
	}

	@Override
	public BaseView getIView() {
		return view;
	}

	public void loadUser() {
		ApiFacade.getWishApi().fetchDefaultUser(userCallback);
	}

	/**
	 * priceParams is reused and cleared on each call, so a request carries only this one key; a
	 * price of 300, for example, is sent as {key: "300"}.
	 */
	public void setPrice(String key, UserOptionP.Price price) {
		if (priceParams == null) {
			priceParams = new Hashtable<>();
		}else{
			priceParams.clear();
		}
		priceParams.put(key, price.getPrice() + "");
		userApi.submitUserForm(priceParams, new RequestDataCallback<User> (){
			@Override
			public void dataCallback(User user) {
				if (checkCallbackData(user, true)) {
					if(user.isSuccess()){
						view.onPriceSaved(key, user);
					}
					// error_reason is shown as a toast on success too, after onPriceSaved.
					view.showToast(user.getError_reason());
				}
			}
		});
	}

}
