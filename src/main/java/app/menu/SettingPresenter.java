/*
 * Holds the settings menu list that SettingAdapter reads, and runs the sign-out and WeChat binding
 * requests. updateCacheSize and loadSettingMenus each clear the list and refill it, so whichever
 * runs last decides the rows. Results reach the screen through SettingView.
 */
package app.menu;

import app.analytics.ApiFacade;
import app.analytics.UserApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import b.e.a.r.m.setting_auth.R;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.bean.Menu;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

public class SettingPresenter extends AppBasePresenter {

    public SettingView view;
    public List<Menu> menus;


    public SettingPresenter(SettingView view) {
        this.view = view;
        menus = new ArrayList<>();
    }

    @Override
    public BaseView getIView() {
        return this.view;
    }

    /**
     * Rebuilds three fixed rows in order; only the cache row gets a subtitle, which the adapter
     * shows as end text.
     */
    public void updateCacheSize(String cacheSubTitle) {
        if (menus.size() > 0) {
            menus.clear();
        }
        Menu menu;
        menu = new Menu();

        menu.setType("menuSignOut");
        menu.setTitle("注销");
        addMenu(menu);


        menu = new Menu();

        menu.setType("menuClearCookie");
        menu.setSub_title(cacheSubTitle);
        menu.setTitle("清除缓存");
        addMenu(menu);


        menu = new Menu();

        menu.setType("menuAboutUs");
        menu.setTitle("关于我们");
        addMenu(menu);

    }


    /**
     * The settings hub's server rows: the signed-in user's setting menus as last loaded.
     */
    public void loadSettingMenus() {
        // The list stays empty when there is no user or the user has no setting menus.
        menus.clear();
        User user = getUser2();
        if (user != null && user.getSetting_menus() != null) {
            menus.addAll(user.getSetting_menus());
        }
    }

    public int getMenuCount() {
        return menus.size();
    }

    public final void addMenu(Menu menu) {
        menus.add(menu);
    }

    /**
     * Positions follow insertion order; an out-of-range position makes ArrayList throw.
     */
    public Menu getMenu(int position) {
        return menus.get(position);
    }

    /**
     * Shows a progress dialog, and the callback ends it before showing any toast.
     */
    public void signOut() {

        view.showProgress(R.string.please_wait, true, true);

        final UserApi userApi = ApiFacade.getWishApi();

        userApi.logout(new RequestDataCallback<GeneralResultP>() {
            @Override
            public void dataCallback(GeneralResultP result) {
                view.requestDataFinish();
                // A null result gets a fixed failure message. Otherwise the server's error reason
                // is shown whether or not logout succeeded, and only a success logs out locally.
                if (result == null) {
                    view.showToast("退出登录失败");
                    return;
                }
                if (result.isSuccess()) {
                    getRuntimeData().logout();
                }
                view.showToast(result.getError_reason());
            }
        });
    }

    /**
     * Tap handling is left to the view.
     */
    public void onMenuSelected(Menu menu) {
        view.onMenuClick(menu);
    }

    /**
     * 美颜设置
     */
    public void openBeauty() {
        getRouter().openBeautySetting();
    }

    /**
     * Binds the WeChat account the user just authorised to the signed-in user.
     */
    public void bindWeChat(String token, String appId, String openId) {
        ApiFacade.getWishApi().verifyUser(token, appId, openId, new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User user) {
                // Continues only if checkCallbackData accepts the result. The reason is toasted
                // either way, and on success the cached user is marked bound with the new nickname
                // before the list is redrawn.
                if (checkCallbackData(user, true)) {
                    view.showToast(user.getError_reason());
                    if (user.isSuccess()) {
                        getUser2().setIs_bind_weixin(true);
                        getUser2().setWeixin_nickname(user.getWeixin_nickname());
                        view.refreshList();
                    }
                }
            }
        });
    }
}
