/*
 * Uploads a family image and saves the result to the family profile. uploadImage shows progress,
 * runs the upload on a new thread, and then calls saveFamily with the returned string as the image
 * URL. setFamily must be called before either method, because saveFamily reads the family's id.
 */
package family;

import android.text.TextUtils;

import app.analytics.ApiFacade;
import app.analytics.FamilyApi;
import app.view.contract.BaseView;
import app.image.AppBasePresenter;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Family;
import com.app.util.MLog;

public class FamilyPresenter extends AppBasePresenter{

    public Family family;
    public FamilyView view;
    public FamilyApi familyModel;

    public FamilyPresenter(FamilyView view) {
        this.view = view;
        this.familyModel = ApiFacade.getFamilyApi();
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public void setFamily(Family family) {
        this.family = family;
    }

    public void uploadImage(final String imagePath) {
        view.showProgress();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This call runs on the worker thread, off the caller's thread.
                String signatureStr = ApiFacade.getGiftApi().uploadFile(imagePath , "family");
                // An empty result is logged and reported to the user, and no save is made.
                if (TextUtils.isEmpty(signatureStr)) {
                    MLog.i("dorian", "阿里云上传失败");
                    showUploadFailed();
                    return;
                }
                // Called from the worker thread, with the image name and size passed as null.
                saveFamily(signatureStr , null , null);
            }
        }).start();
    }

    public void saveFamily(String imageUrl , String imageName , String size) {
        // The id is sent as a string, and an empty string is passed as the fifth argument.
        familyModel.updateFamilyProfile(String.valueOf(family.getId()), imageUrl, imageName, size , "" , new RequestDataCallback<Family>(false , true , this) {
            @Override
            public void dataCallback(Family success) {
                view.requestDataFinish();
                if (checkCallbackData(success, false)) {
                    if (success.isSuccess()) {
                        view.onFamilySaved(success);
                    }
                    // The reason is shown whether the save succeeded or not.
                    view.showToast(success.getError_reason());
                }
            }
        });
    }

}
