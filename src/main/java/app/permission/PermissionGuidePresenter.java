/*
 * Loads the permission setup guide through the AppConfigApi returned by ApiFacade.getGiftApi and
 * passes the result to a PermissionGuideView. On success the view gets the image list; on an error
 * response it shows the error reason as a toast.
 */
package app.permission;

import app.analytics.ApiFacade;
import app.analytics.AppConfigApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.PurviewGuide;

/**
 * 类描述：加载权限设置说明
 */
public class PermissionGuidePresenter extends AppBasePresenter {

    public PermissionGuideView view;
    public AppConfigApi guideRepository;

    public PermissionGuidePresenter(PermissionGuideView view) {
        this.view = view;
        this.guideRepository = ApiFacade.getGiftApi();
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public void loadGuide() {
        guideRepository.getPurviewGuide(new RequestDataCallback<PurviewGuide>() {
            @Override
            public void dataCallback(PurviewGuide purviewGuide) {
                // Only data that passes checkCallbackData reaches the view at all; a response that
                // fails the check is dropped here.
                if (checkCallbackData(purviewGuide, false)){
                    if (purviewGuide.isSuccess()){
                        view.showImages(purviewGuide.getImages());
                    } else {
                        view.showToast(purviewGuide.getError_reason());
                    }
                }
            }
        });
    }

}
