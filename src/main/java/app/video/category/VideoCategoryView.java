/*
 * Callbacks the video category presenter uses to hand banners and the fetched user list to the
 * page.
 */
package app.video.category;

import app.view.contract.BaseView;

import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.Banner;

import java.util.List;

/**
 * 视频分类页的View层
 */
public interface VideoCategoryView extends BaseView {

    void showBanners(List<Banner> banners);

    void showUserList(UserListP result);

}
