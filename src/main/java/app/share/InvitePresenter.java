/*
 * Fetches invite-share links and binds invite codes through the API from ApiFacade.getGiftApi,
 * reporting each result to the SharePosterView. Share data goes to onShareLinks on success, or to
 * a toast of the error reason otherwise. A bind shows its reason text whatever the outcome and
 * calls onShareReady only on success. Both results pass checkCallbackData first.
 */
package app.share;

import app.analytics.ApiFacade;
import app.analytics.AppConfigApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.InviteShareP;

public class InvitePresenter extends AppBasePresenter {
    public SharePosterView view;
    public AppConfigApi api;

    public InvitePresenter(SharePosterView view) {
        this.view = view;
        api = ApiFacade.getGiftApi();
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public void requestInviteShare(String code, String inviteCode) {
        api.getInviteShareInfo(code, inviteCode, new RequestDataCallback<InviteShareP>() {
            @Override
            public void dataCallback(InviteShareP response) {
                // Called before checkCallbackData, so it runs whatever that check returns.
                view.requestDataFinish();
                if (checkCallbackData(response, true)) {
                    if (response.isSuccess()) {
                        view.onShareLinks(response);
                    } else {
                        view.showToast(response.getError_reason());
                    }
                }
            }
        });
    }


    public void bindInviteCode(String inviteCode1, String inviteCode) {
        api.postBase(inviteCode1, inviteCode, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol baseProtocol) {
                if (checkCallbackData(baseProtocol, true)) {
                    view.showToast(baseProtocol.getError_reason());
                    if (baseProtocol.isSuccess()) {
                        view.onShareReady();
                    }
                }
            }
        });
    }

    public void requestShare(String inviteCode) {
        // The second code is always sent as an empty string.
        requestInviteShare(inviteCode, "");
    }
}
