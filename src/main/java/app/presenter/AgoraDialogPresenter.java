/*
 * Drives the reply to an invite dialog and turns the server's answer into UI feedback.
 * respondInvite sends the response string through the dialog API. Its callback dismisses the view
 * at once on status -2. Otherwise it validates the reply, then shows a full dialog or a toast
 * depending on the response and the error code. It ends by dismissing the view.
 */
package app.presenter;

import app.view.contract.BaseView;

import app.analytics.ApiFacade;
import app.analytics.DialogApi;
import app.image.AppBasePresenter;
import app.presenter.view.DismissView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.util.MLog;

public class AgoraDialogPresenter extends AppBasePresenter {

    public DismissView view;
    public DialogApi dialogApi;

    public AgoraDialogPresenter(DismissView view) {
        this.view = view;
        dialogApi = ApiFacade.getUserApi();
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public void respondInvite(String dialogId, final String response) {
        response.equals("reject");
        if (view != null) {
            response.equals("accept");
        }

        // Only the two-argument callback is overridden, so the raw status is available. The
        // captured response string is compared again inside the callback to pick the feedback.
        dialogApi.respondAgoraDialog(dialogId, response, new RequestDataCallback<AgoraDialog>() {
            @Override
            public void dataCallback(int status, AgoraDialog object) {
                MLog.r("抛绣球 response" + status + " ;iview:" + (view != null));
                // Status -2 returns before the reply body is read, so a null object is never
                // touched on this path.
                if (status == -2) {
                    if (view != null) {
                        view.onDismiss();
                    }
                    return;
                }

                if (!checkCallbackData(object, true)) {
                    return;
                }

                MLog.i("抛绣球", "response " + object.toString());
                if (response.equals("accept")) {
                    // An accepted invite opens the full dialog only when the reply's error is 0;
                    // any other value shows the server's reason instead.
                    if (object.getError() == 0) {
                        getRuntimeData().showFullDialog(object);
                    } else {
                        getRuntimeData().showToast(object.getError_reason());
                    }
                } else if (response.equals("reject")) {
                    getRuntimeData().showToast(object.getError_reason());
                }

                // Every reply that passes validation ends here. A response other than "accept" or
                // "reject" shows nothing but still closes the view.
                if (view != null) view.onDismiss();
            }
        });
    }

}
