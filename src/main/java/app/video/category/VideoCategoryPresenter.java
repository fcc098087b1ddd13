/*
 * Loads the data for the video category page. loadUserList shows a loading indicator and requests
 * the category user list from the live-fight API, and the shared callback ends the loading state
 * and passes the result to the view. loadBanners requests the "video_category" banners through the
 * gift API and shows either the banners or the server's error text. A stored boolean records
 * whether the page guide has been shown.
 */
package app.video.category;

import app.view.contract.BaseView;

import app.analytics.ApiFacade;
import app.analytics.AppConfigApi;
import app.image.AppBasePresenter;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BannerListP;
import com.app.model.protocol.UserListP;
import com.app.util.MLog;
import com.app.util.SPManager;

import k.i.w.i.m.p2pvideo.R;

public class VideoCategoryPresenter extends AppBasePresenter {

    /**
     * The view field is read only when a response arrives, which is after the constructor has set
     * it.
     */
    public RequestDataCallback<UserListP> userListCallback = new RequestDataCallback<UserListP>(false, true, this) {
        @Override
        public void dataCallback(UserListP result) {
            view.requestDataFinish();
            MLog.d("tarvik","数据回来了");
            view.showUserList(result);
        }
    };
    public VideoCategoryView view;
    // 网络请求接口
    public AppConfigApi model;

    public VideoCategoryPresenter(VideoCategoryView view) {
        this.view = view;
        model = ApiFacade.getGiftApi();
    }

    public void loadUserList(){
        // The loading indicator stays up until userListCallback calls requestDataFinish.
        view.showProgress(R.string.loading, false, true);
        MLog.d("tarvik","videoCategoryTabs请求数据");
        ApiFacade.getLiveFightApi().getVideoCategory(userListCallback);
    }

    public boolean isGuideShown() {
        // Returns false when the flag has never been written.
        return SPManager.getInstance().getBoolean("p2p_video_guide", false);
    }

    public void setGuideShown(boolean shown) {
        SPManager.getInstance().putBoolean("p2p_video_guide", shown);
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    /**
     * 获取视频分类的Banner
     */
    public void loadBanners() {
        model.getBannerList("video_category", new RequestDataCallback<BannerListP>() {
            @Override
            public void dataCallback(BannerListP result) {
                // A response that passes the check but carries a non-zero error shows the server's
                // reason as a toast instead of banners.
                if (checkCallbackData(result, true)) {
                    if (result.getError() == 0) {
                        view.showBanners(result.getBanners());
                    } else {
                        view.showToast(result.getError_reason());
                    }
                }
            }
        });
    }

}
