/*
 * Declares the view contract for a screen that shows AgoraDialog prompts and a ReportHeart report,
 * reports loading, messages, empty state and status, closes, and is told when a dialog is opened,
 * accepted or rejected.
 */
package app.agora.view;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.ReportHeart;

public interface AgoraView extends BaseView {
    void showDialog(AgoraDialog data);

    void dismissDialog();

    void setLoading(boolean isLoading);

    void showMessage(String msg);

    void showEmpty();

    void setStatus(int status);

    void showReport(ReportHeart data);

    void close();

    void onDialogAccepted(AgoraDialog data);

    void onDialogRejected(AgoraDialog data);

    void onDialogOpened(AgoraDialog data);

}
