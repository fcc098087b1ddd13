/*
 * Screen callbacks for showing a tapped security menu item and reporting a successful Weixin
 * binding.
 */
package mysetting.security;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.Menu;

public interface AccountSecurityView extends BaseView
{
	/**
	 * 单个菜单项点击
	 * @param menu
	 */
	void showMenu(Menu menu);

	/**
	 * 回调：微信绑定结果
	 */
	void onBindSuccess();

}
