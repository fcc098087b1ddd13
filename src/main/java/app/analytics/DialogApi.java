/*
 * Declares dialog-related server calls, mostly keyed by a String id; each returns nothing and
 * passes its result to the RequestDataCallback given last, so callers continue in that callback.
 */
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

    void closeDialog(String id, String closeType, RequestDataCallback<Close> requestDataCallback);

    /**
     * The AgoraDialog type is both what is sent and what the callback receives; respondAgoraDialog
     * and fetchAgoraState reply with the same type.
     */
    void sendAgoraDialog(AgoraDialog agoraDialog, RequestDataCallback<AgoraDialog> requestDataCallback);

    void fetchCommentOptions(String id, RequestDataCallback<CommentOptionListP> requestDataCallback);

    void closeThrowBallDialog(String action, RequestDataCallback<BaseProtocol> requestDataCallback);

    /**
     * A CallRecordListP goes in and another comes back through the callback.
     */
    void fetchCallRecords(CallRecordListP call, RequestDataCallback<CallRecordListP> requestDataCallback);

    void respondAgoraDialog(String id, String responseType, RequestDataCallback<AgoraDialog> requestDataCallback);

    /**
     * Six String parameters in a row, so a swapped pair compiles without error; match the declared
     * order.
     */
    void reportChannelStatus(String id, String uid, String action, String channelNo, String data, String agoraLogOssUrl, RequestDataCallback<GeneralResultP> requestDataCallback);

    /**
     * The receiver is an int, while every other id in this interface is a String.
     */
    void prepareDialog(int receiverId, String type, String callFrom, RequestDataCallback<BaseProtocol> requestDataCallback);

    void fetchThrowBallDialog(String type, RequestDataCallback<ThrowBallDialogInfo> requestDataCallback);

    /**
     * optionIds is a single String, and star is the only int in this call.
     */
    void commentDialog(String id, String content, String optionIds, int star, RequestDataCallback<BaseProtocol> requestDataCallback);

    void closeTelriNex(String type, String action, RequestDataCallback<TelriNex> requestDataCallback);

    void fetchAgoraState(String id, RequestDataCallback<AgoraDialog> requestDataCallback);

    void fetchTelriNexInfo(String type, RequestDataCallback<TelriNex> requestDataCallback);

    void fetchReportHeart(String id, RequestDataCallback<ReportHeart> requestDataCallback);
}
