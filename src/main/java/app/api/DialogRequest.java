/*
 * Builds the HTTP requests for call dialogs: starting, preparing, answering, closing, rating,
 * reporting and listing calls, plus the throw-ball and fast dialogs. Each method resolves an
 * endpoint path through RuntimeData. It then adds parameters either as a POST form list or as a
 * query string, and hands the response class and callback to the shared HTTPCaller, so results
 * arrive through the callback. One lazily created instance is handed out through getInstance, and
 * the class holds no other state, so its calls need no particular order.
 */
package app.api;

import android.text.TextUtils;

import com.app.model.RuntimeData;
import com.app.model.net.HTTPCaller;
import com.app.model.net.NameValuePair;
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
import com.app.util.MLog;

import java.util.ArrayList;
import java.util.List;

import app.analytics.DialogApi;

public class DialogRequest implements DialogApi {
    public static DialogRequest instance;

    /**
     * Creates the instance on the first call and returns that same object afterwards; callers see
     * it only through the DialogApi interface.
     */
    public static DialogApi getInstance() {
        if (instance == null) {
            instance = new DialogRequest();
        }
        return instance;
    }

    /**
     * 直接关闭弹框
     **/
    @Override
    public void closeDialog(String id, String closeType, RequestDataCallback<Close> callback) {
        String url = RuntimeData.getInstance().getURL("/api/dialogs/close");
        List<NameValuePair> parameters = new ArrayList<>();
        parameters.add(new NameValuePair("id", id));
        // close_type is optional: a null or empty value sends just the id.
        if (!TextUtils.isEmpty(closeType)) {
            parameters.add(new NameValuePair("close_type", closeType));
        }
        HTTPCaller.Instance().post(Close.class, url, parameters, callback);
    }

    @Override
    public void sendAgoraDialog(AgoraDialog agora, RequestDataCallback<AgoraDialog> agoraRequestDataCallback) {
        String url = RuntimeData.getInstance().getURL("/api/dialogs/call");
        List<NameValuePair> parameters = new ArrayList<>();
        // The receiver must be set on the dialog because its id is read unconditionally; the id is
        // turned into text by concatenation.
        parameters.add(new NameValuePair("receiver_id", "" + agora.getReceiver().getId()));
        if (!TextUtils.isEmpty(agora.getCall_from())) {
            parameters.add(new NameValuePair("call_from", agora.getCall_from()));
        }
        // The checked string is a non-empty constant, so agora_version is sent on every call.
        if (!TextUtils.isEmpty("3.0.1.1")) {
            parameters.add(new NameValuePair("agora_version", "3.0.1.1"));
        }
        MLog.i("rowan", "拨打类型 type:" + agora.getType());
        // type and call_from are sent only when non-empty, so a bare dialog carries just
        // receiver_id and agora_version.
        if (!TextUtils.isEmpty(agora.getType())) {
            parameters.add(new NameValuePair("type", agora.getType()));
        }
        HTTPCaller.Instance().post(AgoraDialog.class, url, parameters, agoraRequestDataCallback);

    }

    @Override
    public void fetchCommentOptions(String id, RequestDataCallback<CommentOptionListP> callback) {
        String url = RuntimeData.getInstance().getURL("/api/dialogs/comment_options");
        // The id is appended to the query as given; a null id becomes the text null through string
        // concatenation.
        url += "?id=" + id;
        HTTPCaller.Instance().get(CommentOptionListP.class, url, callback);
    }

    @Override
    public void closeThrowBallDialog(String action, RequestDataCallback<BaseProtocol> callback) {
        String url = RuntimeData.getInstance().getURL("/api/dialogs/throw_ball_close");
        List<NameValuePair> parameters = new ArrayList<>();
        // With an empty action the POST goes out with no parameters at all.
        if (!TextUtils.isEmpty(action)) {
            parameters.add(new NameValuePair("action", action));
        }
        HTTPCaller.Instance().post(BaseProtocol.class, url, parameters, callback);
    }

    @Override
    public void fetchCallRecords(CallRecordListP callRecordListP, RequestDataCallback<CallRecordListP> callback) {
        String url = RuntimeData.getInstance().getURL("/api/dialogs/histories");
        // Requests the page after the one already held. With no previous result, no dialogs list
        // or current_page 0, it starts at page 1. Otherwise current_page + 1 is capped at
        // total_page, so page 2 of 5 asks for 3, and page 5 of 5 asks for 5 again rather than 6.
        int page = 1;
        if (null != callRecordListP && null != callRecordListP.getDialogs() && callRecordListP.getCurrent_page() != 0) {
            page = callRecordListP.getCurrent_page() + 1;
            if (page >= callRecordListP.getTotal_page()) page = callRecordListP.getTotal_page();
        }
        url += "?page=" + page;
        // operate_type is read from the same object used for paging and is added only when that
        // object carries a non-empty value.
        if (null != callRecordListP && !TextUtils.isEmpty(callRecordListP.getOperateType())){
            url += "&operate_type=" + callRecordListP.getOperateType();
        }
        HTTPCaller.Instance().get(CallRecordListP.class, url, callback);
    }

    @Override
    public void respondAgoraDialog(String id, String responseType, RequestDataCallback<AgoraDialog> agoraRequestDataCallback) {
        String url = RuntimeData.getInstance().getURL("/api/dialogs/response");
        List<NameValuePair> parameters = new ArrayList<>();
        // The empty-string prefix turns a null id into the text null instead of throwing.
        parameters.add(new NameValuePair("id", "" + id));
        // response_type is added unconditionally, unlike the optional fields in the other
        // requests.
        parameters.add(new NameValuePair("response_type", responseType));
        // As in sendAgoraDialog, the constant is never empty, so agora_version is always sent with
        // the response.
        if (!TextUtils.isEmpty("3.0.1.1")) {
            parameters.add(new NameValuePair("agora_version", "3.0.1.1"));
        }
        HTTPCaller.Instance().post(AgoraDialog.class, url, parameters, agoraRequestDataCallback);
    }

    @Override
    public void reportChannelStatus(String id, String uid, String action, String channelNo, String data, String agoraLogOssUrl, RequestDataCallback<GeneralResultP> callback) {
        String url = RuntimeData.getInstance().getURL("/api/dialogs/channel_status");
        List<NameValuePair> parameters = new ArrayList<>();
        // id, uid, action and channel_no are always sent; data and the log upload URL are added
        // only when non-empty.
        parameters.add(new NameValuePair("id", id));
        parameters.add(new NameValuePair("uid", uid));
        parameters.add(new NameValuePair("action", action));
        parameters.add(new NameValuePair("channel_no", channelNo));
        if (!TextUtils.isEmpty(data)) {
            parameters.add(new NameValuePair("data", data));
        }
        if (!TextUtils.isEmpty(agoraLogOssUrl)) {
            parameters.add(new NameValuePair("agora_log_oss_url", agoraLogOssUrl));
        }
        HTTPCaller.Instance().post(GeneralResultP.class, url, parameters, callback, false);
    }

    @Override
    public void prepareDialog(int receiver_id, String type, String userChatDialogCall, RequestDataCallback<BaseProtocol> requestDataCallback) {
        String url = RuntimeData.getInstance().getURL("/api/dialogs/prepare");
        List<NameValuePair> parameters = new ArrayList<>();
        // receiver_id is a primitive int, so it is always present; type and call_from are
        // optional.
        parameters.add(new NameValuePair("receiver_id", "" + receiver_id));
        if (!TextUtils.isEmpty(type)) {
            parameters.add(new NameValuePair("type", type));
        }
        if (!TextUtils.isEmpty(userChatDialogCall)) {
            parameters.add(new NameValuePair("call_from", userChatDialogCall));
        }
        HTTPCaller.Instance().post(BaseProtocol.class, url, parameters, requestDataCallback);
    }

    @Override
    public void fetchThrowBallDialog(String type, RequestDataCallback<ThrowBallDialogInfo> requestDataCallback) {
        String url = RuntimeData.getInstance().getURL("/api/dialogs/throw_ball");
        // Without a type the request has no query string at all.
        if (!TextUtils.isEmpty(type)) {
            url += "?type=" + type;
        }
        HTTPCaller.Instance().get(ThrowBallDialogInfo.class, url, requestDataCallback);
    }

    @Override
    public void commentDialog(String id, String content, String optionIds, int star, RequestDataCallback<BaseProtocol> callback) {
        String url = RuntimeData.getInstance().getURL("/api/dialogs/comment");
        List<NameValuePair> parameters = new ArrayList<>();
        parameters.add(new NameValuePair("id", id));
        if (!TextUtils.isEmpty(content)) {
            parameters.add(new NameValuePair("content", content));
        }
        if (!TextUtils.isEmpty(optionIds)) {
            parameters.add(new NameValuePair("comment_option_ids", optionIds));
        }
        // A star of zero or below omits the rating, so a comment can be posted with only text or
        // options.
        if (star > 0) {
            parameters.add(new NameValuePair("star", "" + star));
        }
        HTTPCaller.Instance().post(BaseProtocol.class, url, parameters, callback);
    }

    @Override
    public void closeTelriNex(String type, String action, RequestDataCallback<TelriNex> callback) {
        String url = RuntimeData.getInstance().getURL("/api/dialogs/fast_close");
        // type is always appended and so always comes first, which lets action follow with &
        // rather than ?.
        url += "?type=" + type;
        if (!TextUtils.isEmpty(action)) {
            url += "&" + "action=" + action;
        }
        HTTPCaller.Instance().get(TelriNex.class, url, callback);
    }

    @Override
    public void fetchAgoraState(String id,  RequestDataCallback<AgoraDialog> requestDataCallback) {
        String url = RuntimeData.getInstance().getURL("/api/dialogs/detail");
        // The dialog id is the only query value; the reply is parsed as AgoraDialog, the same type
        // the call and response requests return.
        url += "?id=" + id;
        HTTPCaller.Instance().get(AgoraDialog.class, url, requestDataCallback);
    }

    /**
     * is_remind is appended exactly as given. fetchTelriNexInfo always passes "0".
     */
    public void fastDialog(String type, String is_remind, RequestDataCallback<TelriNex> callback) {
        String url = RuntimeData.getInstance().getURL("/api/dialogs/fast");
        // Both values are appended as given in a fixed order, type first, so is_remind can always
        // start with &.
        url += "?type=" + type;
        url += "&is_remind=" + is_remind;
        HTTPCaller.Instance().get(TelriNex.class, url, callback);
    }

    @Override
    public void fetchTelriNexInfo(String type, RequestDataCallback<TelriNex> requestDataCallback) {
        fastDialog(type, "0", requestDataCallback);
    }

    @Override
    public void fetchReportHeart(String id, RequestDataCallback<ReportHeart> requestDataCallback) {
        String url = RuntimeData.getInstance().getURL("/api/dialogs/report");
        List<NameValuePair> parameters = new ArrayList<>();
        // Posts only the dialog id as a form field and parses the reply as ReportHeart.
        parameters.add(new NameValuePair("id", id));
        HTTPCaller.Instance().post(ReportHeart.class, url, parameters, requestDataCallback);
    }
}
