package realname;

import app.analytics.ApiFacade;
import app.analytics.UserApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.ClientConfigP;
import com.app.model.protocol.bean.UploadIdCard;

/**
 * Real-name verification (/api/users/id_card): loads the user's state and sends the name, the ID
 * number and the two photos.
 */
public class RealNamePresenter extends AppBasePresenter {

    public RealNameView view;
    public UserApi userApi;
    /**
     * How the user verifies: "photo" (ID photos sent to the server) or "alipay" (face check).
     */
    public String authType;

    public RealNamePresenter(RealNameView view) {
        this.view = view;
        userApi = ApiFacade.getWishApi();
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    /**
     * Whether the app offers live streaming, which the page's explanation mentions.
     */
    public boolean isLive() {
        ClientConfigP config = getClientConfig();
        return config != null && config.isIs_support_live();
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void loadInfo() {
        userApi.fetchIdCardStatus(new RequestDataCallback<UploadIdCard>() {
            @Override
            public void dataCallback(UploadIdCard result) {
                if (result != null) {
                    view.showAuthResult(result);
                }
            }
        });
    }

    public void submit(String name, String idNumber, String holdIdentityPath, String avatarPath) {
        view.showProgress();
        userApi.uploadIdCard(name, idNumber, holdIdentityPath, avatarPath, new RequestDataCallback<UploadIdCard>() {
            @Override
            public void dataCallback(UploadIdCard result) {
                view.requestDataFinish();
                if (result != null) {
                    view.showAuthResult(result);
                }
            }
        });
    }
}
