/*
 * Sends the user's answer to an incoming voice call dialog and updates the view from the reply. A
 * reject first records the dialog id on the shared call controller, if one exists. The callback
 * ignores status -2 or a null view, shows or updates the dialog after a successful accept, and
 * reports errors through a toast and showAgoraError.
 */
package app.presenter;

import app.analytics.ApiFacade;
import app.beauty.presenter.CallDialogPresenter;
import app.image.AppBasePresenter;
import app.presenter.view.AgoraView;
import app.videocall2.VideoChatDialog;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.util.MLog;
import com.bravatro.kiwi.R;

public class VoiceDialogPresenter extends AppBasePresenter {

    private AgoraView view;

    public VoiceDialogPresenter(AgoraView view) {
        this.view = view;
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    /**
     * 应答语音通话
     *
     * @param dialogId
     * @param action
     */
    public void respond(final String dialogId, final String action) {
        // action must be non-null, since equals is called on it.
        if (action.equals("reject")) {
            CallDialogPresenter callController = VideoChatDialog.callController;
            if (callController != null) {
                callController.setLastCloseCallId(dialogId);
            }
        }
        MLog.r("response:" + action + " " + dialogId);
        ApiFacade.getUserApi().respondAgoraDialog(dialogId, action, new RequestDataCallback<AgoraDialog>() {
            @Override
            public void dataCallback(final int actionId, AgoraDialog agoraDialog) {
                MLog.r("response data callback  status="+actionId+" ;iview:"+(view!=null?"true":"false"));
                if (actionId == -2)
                    return;
                if (view == null)
                    return;
                if (checkCallbackData(agoraDialog, true)) {
                    MLog.r("response code:" + agoraDialog.getError() + " " + agoraDialog.getError_reason());
                    // Only an accept acts on a valid reply; a reject with a valid reply just
                    // finishes the request.
                    if (action.equals("accept")) {
                        if (agoraDialog.getError() == 0) {//接听成功
                            if (agoraDialog.isCall()) {
                                view.showAgoraDialog(agoraDialog);
                            } else {
                                view.updateAgoraDialog(agoraDialog);
                            }
                        } else {
                            view.showToast(agoraDialog.getError_reason());
                            view.showAgoraError();
                        }
                    }
                } else if (agoraDialog == null) {
                    MLog.r("接听访问服务器失败:" + action);
                    if (action.equals("accept")) {
                        view.showToast(R.string.get_voice_dialog_accept_fail);
                    }
                    view.showAgoraError();
                }
                view.requestDataFinish();
            }
        });
    }

}
