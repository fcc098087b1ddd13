/*
 * Builds and sends the chat and quick-reply HTTP requests behind the app.analytics.ChatApi
 * interface, through one lazily created shared instance. Each method resolves an endpoint path
 * with RuntimeData.getInstance().getURL. For a GET it then appends query parameters to the URL;
 * for a POST it collects NameValuePair form fields. It hands the request to HTTPCaller.Instance()
 * along with the response class the callback expects. The methods keep no state between calls, and
 * results reach the caller only through the RequestDataCallback. Optional fields are added only
 * when non-empty, so the server sees them absent rather than blank.
 */
package app.api;

import android.net.Uri;
import android.text.TextUtils;

import app.detect.ServiceProbe;

import com.app.model.RuntimeData;
import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.net.HTTPCaller;
import com.app.model.net.NameValuePair;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.EmoticonListP;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.MenuListP;
import com.app.model.protocol.QuickReplyListP;
import com.app.model.protocol.TopicListP;
import com.app.model.protocol.bean.Audio;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.Image;
import com.app.model.protocol.bean.InputReport;
import com.app.model.protocol.bean.Video;
import com.app.util.MLog;

import java.util.ArrayList;
import java.util.List;

public class ChatApi implements app.analytics.ChatApi {
    /**
     * Holds the instance created by getInstance and stays null until the first call.
     */
    public static ChatApi instance;

    /**
     * Creates the instance on first use and returns the stored one on later calls, so callers
     * share one object.
     */
    public static ChatApi getInstance() {
        if (instance == null) {
            instance = new ChatApi();
        }
        return instance;
    }

    /**
     * chat_id is optional and is dropped when null or empty. duration, file_oss_url and remark are
     * added on every call, even when null.
     */
    @Override
    public void createQuickReply(String chatId, String duration, String fileOssUrl, String remark, RequestDataCallback<BaseProtocol> callback) {
        String url = RuntimeData.getInstance().getURL("/api/quick_replies/create");
        List<NameValuePair> params = new ArrayList<>();
        if (!TextUtils.isEmpty(chatId)) {
            params.add(new NameValuePair("chat_id", chatId));
        }
        params.add(new NameValuePair("duration", duration));
        params.add(new NameValuePair("file_oss_url", fileOssUrl));
        params.add(new NameValuePair("remark", remark));
        HTTPCaller.Instance().post(BaseProtocol.class, url, params, callback);
    }

    @Override
    public void deleteQuickReply(String chatId, RequestDataCallback<BaseProtocol> callback) {
        String url = RuntimeData.getInstance().getURL("/api/quick_replies/delete");
        List<NameValuePair> params = new ArrayList<>();
        // The chatId argument is posted under the field name id.
        params.add(new NameValuePair("id", chatId));
        HTTPCaller.Instance().post(BaseProtocol.class, url, params, callback);
    }

    /**
     * Posts one direct message. Every sent message carries user_id, content_type and ext, and the
     * other form fields depend on the content type.
     */
    @Override
    public void sendChat(ChatMsgDM chat, RequestDataCallback<Chat> callback) {
        // A recalled message is dropped before any request is built, and the callback is not
        // invoked, so a caller waiting on it gets no result.
        if (chat.isRecall()) {
            return;
        }
        String url = RuntimeData.getInstance().getURL("/api/chats/create");
        List<NameValuePair> params = new ArrayList<>();
        // The recipient id is the absolute value of the message's group id, so -42 and 42 both
        // send user_id 42. Math.abs leaves Integer.MIN_VALUE negative.
        int userId = Math.abs(chat.getGroupId());
        params.add(new NameValuePair("user_id", userId + ""));
        params.add(new NameValuePair("content_type", chat.getContent_type()));
        // Only text, audio, image, private image and private video add content fields. Any other
        // type sends just the common fields.
        if (chat.isText()) {
            params.add(new NameValuePair("content", chat.getTextContent()));
        } else if (chat.isAudio()) {
            Audio audio = chat.getAudio();
            // Concatenating with an empty string turns a null URL into the text null rather than
            // leaving the field out.
            params.add(new NameValuePair("file_oss_url", audio.getFile_oss_url() + ""));
            params.add(new NameValuePair("duration", audio.getDuration() + ""));
            // quick_reply_id is attached only when positive, so an id of 0 or below is left out.
            if (audio.getQuick_reply_id() > 0) {
                params.add(new NameValuePair("quick_reply_id", audio.getQuick_reply_id() + ""));
            }
        } else if (chat.isImage() || chat.isPrivateImage()) {
            Image image = chat.getImage();
            params.add(new NameValuePair("file_oss_url", image.getFile_oss_url()));
            params.add(new NameValuePair("size", image.getSize()));
            // The keyword is sent only together with an emoticon id. A keyword without an id is
            // dropped.
            if (!TextUtils.isEmpty(image.getEmoticonId())) {
                params.add(new NameValuePair("emoticon_id", image.getEmoticonId()));
                if (!TextUtils.isEmpty(image.getEmoticon_keyWord())) {
                    params.add(new NameValuePair("emoticon_keyword", image.getEmoticon_keyWord()));
                }
            }
            MLog.d("dev", "表情id:" + image.getEmoticonId());
        } else if (chat.isPrivateVideo()) {
            Video video = chat.getVideo();
            params.add(new NameValuePair("duration", video.getDuration() + ""));
            params.add(new NameValuePair("file_oss_url", video.getFile_oss_url()));
        }
        // local_id is added for any non-null local id, including 0.
        if (chat.getLocalId() != null) {
            params.add(new NameValuePair("local_id", chat.getLocalId() + ""));
        }
        MLog.i("chat", "create message:" + chat.getType() + " ;userId:" + userId);
        if (!TextUtils.isEmpty(chat.getFrom())) {
            params.add(new NameValuePair("from", chat.getFrom()));
        }
        // re_send goes out as 1 only for resends and is otherwise omitted, never sent as 0.
        if (chat.isRe_send()) {
            params.add(new NameValuePair("re_send", "1"));
        }

        // ext carries the string returned by ServiceProbe.getInstance().buildReport(false, false),
        // built anew for each message at send time.
        params.add(new NameValuePair("ext", ServiceProbe.getInstance().buildReport(false, false)));

        // Unlike most POSTs in this class, this one passes an explicit false as the last
        // HTTPCaller.post argument.
        HTTPCaller.Instance().post(Chat.class, url, params, callback, false);
    }

    @Override
    public void getQuickReplyTemplates(RequestDataCallback<QuickReplyListP> callback) {
        String url = RuntimeData.getInstance().getURL("/api/quick_replies/template");
        HTTPCaller.Instance().get(QuickReplyListP.class, url, callback);
    }

    /**
     * Always requests page 1, so later pages have to go through searchQuickReplies.
     */
    @Override
    public void getQuickRepliesByType(String type, RequestDataCallback<QuickReplyListP> callback) {
        // The type becomes the "type" query parameter, with no "scene" parameter.
        searchQuickReplies(type, "", 1, callback);
    }

    /**
     * Posts the chat id as id and expects the recalled Chat back.
     */
    @Override
    public void recallChat(String chatId, RequestDataCallback<Chat> callback) {
        String url = RuntimeData.getInstance().getURL("/api/chats/recall");
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("id", chatId));
        HTTPCaller.Instance().post(Chat.class, url, params, callback);
    }

    /**
     * lastId is sent as category_id only when non-empty. topicId is sent as the refresh field in
     * decimal, so 3 becomes refresh=3.
     */
    @Override
    public void getTopicList(String userId, String lastId, int topicId, RequestDataCallback<TopicListP> callback) {
        String url = RuntimeData.getInstance().getURL("/api/chats/topics");
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("user_id", userId));
        if (!TextUtils.isEmpty(lastId)) {
            params.add(new NameValuePair("category_id", lastId));
        }
        params.add(new NameValuePair("refresh", String.valueOf(topicId)));
        HTTPCaller.Instance().post(TopicListP.class, url, params, callback);
    }

    @Override
    public void getChatDetail(String userId, RequestDataCallback<Chat> callback) {
        String url = RuntimeData.getInstance().getURL("/api/chats/interact");
        // Without a user id, the request goes to the bare endpoint with no query string.
        if (!TextUtils.isEmpty(userId)) {
            url += "?user_id=" + userId;
        }
        HTTPCaller.Instance().get(Chat.class, url, callback);
    }

    /**
     * Both id and remark are added on every call, so a null remark still produces the field.
     */
    @Override
    public void remarkQuickReply(String id, String remark, RequestDataCallback<BaseProtocol> callback) {
        String url = RuntimeData.getInstance().getURL("/api/quick_replies/remark");
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("id", id));
        params.add(new NameValuePair("remark", remark));
        HTTPCaller.Instance().post(BaseProtocol.class, url, params, callback);
    }

    @Override
    public void searchQuickReplies(String type, String scene, int page, RequestDataCallback<QuickReplyListP> callback) {
        // The constant 1=1 pair opens the query string, so each later parameter can be joined with
        // & whether or not type or scene are present. For example, type a, an empty scene and page
        // 2 give list?1=1&type=a&page=2.
        String url = RuntimeData.getInstance().getURL("/api/quick_replies/list") + "?1=1";
        if (!TextUtils.isEmpty(type)) {
            url += "&type=" + type;
        }
        if (!TextUtils.isEmpty(scene)) {
            url += "&scene=" + scene;
        }
        // page is added on every call, unlike type and scene.
        url += "&page=" + page;
        HTTPCaller.Instance().get(QuickReplyListP.class, url, callback);
    }

    @Override
    public void getEmoticons(String keyWord, String userId, RequestDataCallback<EmoticonListP> callback) {
        String url = RuntimeData.getInstance().getURL("/api/emoticons");
        // The keyword is URL-encoded; the user id is concatenated as is.
        url += "?key_word=" + Uri.encode(keyWord) + "&user_id=" + userId;
        HTTPCaller.Instance().get(EmoticonListP.class, url, callback);
    }

    /**
     * type is optional, while user_id and status are always posted. The request passes true as the
     * last HTTPCaller argument.
     */
    @Override
    public void reportInput(int userId, String status, String type, RequestDataCallback<InputReport> callback){
        String url = RuntimeData.getInstance().getURL("/api/chats/input_status");
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("user_id", userId + ""));
        params.add(new NameValuePair("status", status));
        if (!TextUtils.isEmpty(type)){
            params.add(new NameValuePair("type", type));
        }
        HTTPCaller.Instance().post(InputReport.class, url, params, callback, true);
        // The log line runs right after the request is handed off, before any response arrives,
        // and records the raw values including a null type.
        MLog.d("input_status", " userid:"+userId+" status:"+status+" type:"+type);
    }

    @Override
    public void sendReadReceipt( String ids, boolean b, RequestDataCallback<GeneralResultP> callback){
        String url = RuntimeData.getInstance().getURL("/api/chats/read_receipt");
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("ids", ids));
        // The boolean b becomes secretly_see 1 when true and 0 when false.
        params.add(new NameValuePair("secretly_see", (b ? 1 : 0)+""));
        HTTPCaller.Instance().post(GeneralResultP.class, url, params, callback, true);
    }

    @Override
    public void getQuickReplyCategory(String user_id, RequestDataCallback<QuickReplyListP> callback){
        String url = RuntimeData.getInstance().getURL("/api/quick_replies");
        // user_id is appended only when non-empty; otherwise the categories are fetched without
        // it.
        if (!TextUtils.isEmpty(user_id)){
            url += "?user_id=" + user_id;
        }
        HTTPCaller.Instance().get(QuickReplyListP.class, url, callback);
    }

    @Override
    public void getMenuList(RequestDataCallback<MenuListP> callback){
        String url = RuntimeData.getInstance().getURL("/api/chats/menu");
        HTTPCaller.Instance().get(MenuListP.class, url, callback);
    }

    @Override
    public void sendQuickReply(String userId, String quickReplyId, RequestDataCallback<Chat> callback){
        // Sends an existing quick reply by id to a user and expects the created Chat back. Both
        // fields are added on every call.
        String url = RuntimeData.getInstance().getURL("/api/chats/quick_reply");
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("user_id", userId));
        params.add(new NameValuePair("quick_reply_id", quickReplyId));
        HTTPCaller.Instance().post(Chat.class, url, params, callback);
    }

    /**
     * The userId argument is posted under the field name id, and from is added only when
     * non-empty.
     */
    @Override
    public void deleteChat(String userId, String from, RequestDataCallback<BaseProtocol> callback){
        String url = RuntimeData.getInstance().getURL("/api/chats/delete");
        List<NameValuePair> params = new ArrayList<>();
        if (!TextUtils.isEmpty(from)){
            params.add(new NameValuePair("from", from));
        }
        params.add(new NameValuePair("id", userId));
        HTTPCaller.Instance().post(BaseProtocol.class, url, params, callback, false);
    }

    /**
     * Posts the ids string exactly as given, so any joining of several ids is left to the caller.
     */
    @Override
    public void submitChatResult(String ids, RequestDataCallback<GeneralResultP> callback){
        String url = RuntimeData.getInstance().getURL("/api/chats/report");
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("ids", ids));
        HTTPCaller.Instance().post(GeneralResultP.class, url, params, callback, false);
    }
}
