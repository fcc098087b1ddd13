/*
 * Callbacks through which GoddessSettingPresenter pushes the user, menus, price options, disturb
 * status and saved price result to the settings screen.
 */
package goddess.setting;

import app.view.contract.BaseView;

import com.app.model.protocol.UserOptionP;
import com.app.model.protocol.bean.TabMenu;
import com.app.model.protocol.bean.User;

import java.util.List;

public interface GoddessSettingView extends BaseView {
	void showDisturbStatus(int disturbStatus);

	void showUserInfo(User user);

	void showMenus(List<TabMenu> menus);

	void showPriceOptions(List<UserOptionP.Price> priceOptions);

	void onPriceSaved(String key, User user);
}
