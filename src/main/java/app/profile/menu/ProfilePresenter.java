package app.profile.menu;

import app.analytics.ApiFacade;
import app.analytics.UserApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BannerListP;
import com.app.model.protocol.bean.AppMenu;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

/**
 * The "me" page: loads the signed-in user's profile (with the menu grids it carries) and the page's
 * banners.
 */
public class ProfilePresenter extends AppBasePresenter {

    public ProfileView view;
    public UserApi userApi;
    public List<AppMenu> topMenus = new ArrayList<>();

    public ProfilePresenter(ProfileView view) {
        this.view = view;
        userApi = ApiFacade.getWishApi();
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public User getUser() {
        return getUser2();
    }

    public void loadUserProfile() {
        userApi.fetchDefaultUser(new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User user) {
                view.requestDataFinish();
                if (checkCallbackData(user, false) && user.isSuccess()) {
                    loadTopMenus();
                    view.showUser(user);
                }
            }
        });
    }

    public void loadBanners() {
        ApiFacade.getGiftApi().getBannerList("person", new RequestDataCallback<BannerListP>() {
            @Override
            public void dataCallback(BannerListP result) {
                if (checkCallbackData(result, false) && result.isSuccess()) {
                    view.showBanners(result.getBanners());
                }
            }
        });
    }

    /**
     * Takes the top menu grid of the signed-in user as last loaded.
     */
    public void loadTopMenus() {
        topMenus.clear();
        User user = getUser2();
        if (user != null && user.getTop_menus() != null) {
            topMenus.addAll(user.getTop_menus());
        }
    }

    /**
     * The top grid or the lower list of menus.
     */
    public List<AppMenu> getMenus(boolean top) {
        if (top) {
            return topMenus;
        }
        User user = getUser2();
        return user == null || user.getMenus() == null ? new ArrayList<AppMenu>() : user.getMenus();
    }

    public void onMenuClick(AppMenu menu) {
        getRouter().openUrl(menu.getUrl());
    }
}
