package app.profile.menu;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.Banner;
import com.app.model.protocol.bean.User;

import java.util.List;

/**
 * The "me" page: the signed-in user's profile and the page's banners.
 */
public interface ProfileView extends BaseView {

    void showUser(User user);

    default void showBanners(List<Banner> banners) {
    }
}
