package app.analytics;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.CallRecordListP;
import com.app.model.protocol.CommentOptionListP;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.Close;
import com.app.model.protocol.bean.ReportHeart;
import com.app.model.protocol.bean.TelriNex;
import com.app.model.protocol.bean.ThrowBallDialogInfo;

/**
 * API contract for Dialog endpoints.
 */
public interface DialogApi {

    void fetchCloseDialog(String param, String commentType, RequestDataCallback<Close> requestDataCallback);

    /**
     * Sends an AgoraDialog and receives the server's version back.
     */
    void sendAgoraDialog(AgoraDialog agoraDialog, RequestDataCallback<AgoraDialog> requestDataCallback);

    void fetchCommentOptions(String commentType, RequestDataCallback<CommentOptionListP> requestDataCallback);

    void dismissDialog(String beautifyUpdate, RequestDataCallback<BaseProtocol> requestDataCallback);

    /**
     * The CallRecordListP argument is the page cursor for call records.
     */
    void fetchCallRecords(CallRecordListP call, RequestDataCallback<CallRecordListP> requestDataCallback);

    void fetchAgoraDialog(String forceShow, String forceUpdateGrayscale, RequestDataCallback<AgoraDialog> requestDataCallback);

    /**
     * Six String fields go in this fixed order; mixing them up is not caught by the compiler.
     */
    void submitReport(String reasonCode, String reasonContentId, String promotionPrice, String mobileSdkName, String appid, String uId, RequestDataCallback<GeneralResultP> requestDataCallback);

    void sendDialogResponse(int chatType, String getFriendshipInfo, String commentType, RequestDataCallback<BaseProtocol> requestDataCallback);

    void fetchThrowBallDialog(String profileId, RequestDataCallback<ThrowBallDialogInfo> requestDataCallback);

    /**
     * Three Strings then an int, sent in this order.
     */
    void submitDialogChoice(String isForceUpdate, String callingMode, String payParam, int service, RequestDataCallback<BaseProtocol> requestDataCallback);

    void fetchTelriNex(String targetAppTypeId, String toAuthToken, RequestDataCallback<TelriNex> requestDataCallback);

    void fetchAgoraState(String prevRequestId, RequestDataCallback<AgoraDialog> requestDataCallback);

    void fetchTelriNexInfo(String at, RequestDataCallback<TelriNex> requestDataCallback);

    void fetchReportHeart(String appid, RequestDataCallback<ReportHeart> requestDataCallback);
}
