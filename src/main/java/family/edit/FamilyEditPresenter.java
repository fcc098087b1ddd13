package family.edit;

import app.analytics.ApiFacade;
import app.analytics.FamilyApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import android.text.TextUtils;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Family;
import com.app.util.MLog;
import com.draviria.family.R;

/**
 * Presenter for the family edit screen; uploads the chosen image, then saves the badge.
 */
public class FamilyEditPresenter extends AppBasePresenter {
    public FamilyEditView view;
    public FamilyApi      familyApi;
    public String filePath;

    public FamilyEditPresenter(FamilyEditView view) {
        this.view = view;
        familyApi = ApiFacade.getFamilyApi();
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * The upload runs on a new thread, so saveFamily and its request start off the main thread;
     * the progress dialog opened here is closed in the save callback, or here when the upload fails.
     */
    public void uploadImage(final String familyName) {
        view.showProgress(R.string.loading, false, true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = ApiFacade.getGiftApi().uploadFile(filePath, "family");
                // An empty url is logged and reported; the progress closes and no badge is saved.
                if (TextUtils.isEmpty(url)) {
                    MLog.i("dev", "阿里云上传失败");
                    showUploadFailed();
                    return;
                }
                saveFamily(url, familyName);
            }
        }).start();
    }

    public void saveFamily(String url, final String familyName) {
        familyApi.createFamily(url, familyName, new RequestDataCallback<Family>(false, true, this) {
            @Override
            public void dataCallback(Family family) {
                // Closes the progress before any check, so it goes away even on a failed response.
                view.requestDataFinish();
                if (checkCallbackData(family, false)) {
                    if (family.isSuccess()) {
                        view.showFamily(family);
                    }
                    // The error_reason text is shown whether or not the save succeeded.
                    view.showToast(family.getError_reason());
                }
            }
        });
    }

    @Override
    public BaseView getIView() {
        return view;
    }
}
