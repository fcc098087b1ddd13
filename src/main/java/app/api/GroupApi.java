/*
 * Builds and sends the group chat HTTP requests behind the GroupChatApi interface, through one
 * lazily created shared instance. Each method resolves an endpoint with
 * RuntimeData.getInstance().getURL. It adds query parameters for GETs or NameValuePair form fields
 * for POSTs, then passes them to HTTPCaller.Instance() with the response class its callback
 * expects. The paged list methods derive the next page number from the previously loaded list
 * object that the caller passes back in. leaveGroup is the one stateful path: it repeats exitGroup
 * through the shared retryCount field and can defer a retry until RuntimeData reports the network
 * as available again.
 */
package app.api;

import android.text.TextUtils;

import app.analytics.GroupChatApi;
import app.detect.ServiceProbe;
import app.update.NetCallback;

import com.app.model.RuntimeData;
import com.app.model.net.HTTPCaller;
import com.app.model.net.NameValuePair;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.GroupChatListP;
import com.app.model.protocol.GroupChatMessageListP;
import com.app.model.protocol.LoveListP;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.Audio;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.Forbidden;
import com.app.model.protocol.bean.GroupChat;
import com.app.model.protocol.bean.Image;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;
import com.app.util.Util;

import java.util.ArrayList;
import java.util.List;

public class GroupApi implements GroupChatApi {
    /**
     * Holds the instance created by getInstance and is null until the first call.
     */
    public static GroupApi instance;
    /**
     * Counts leaveGroup attempts and is shared by every leaveGroup call regardless of group id. It
     * is reset to 0 on success, on a null result while offline, and after the tenth attempt.
     */
    public int retryCount = 0;

    /**
     * Creates the instance on first use and returns the stored one afterwards.
     */
    public static GroupApi getInstance() {
        if (instance == null) {
            instance = new GroupApi();
        }
        return instance;
    }

    /**
     * Delegates with an empty from, which keeps the from parameter off the URL.
     */
    @Override
    public void getGroupMembers(String groupId, String sex, UserListP userListP, RequestDataCallback<UserListP> callback) {
        fetchUserList("", groupId, sex, userListP, callback);
    }

    @Override
    public void permitGroupUser(String groupId, String user_id, RequestDataCallback<Forbidden> callback) {
        // Posts the group and user ids and expects a Forbidden result, the same response class
        // forbidGroupUser uses.
        String url = RuntimeData.getInstance().getURL("/api/groups/permit");
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("group_id", groupId));
        params.add(new NameValuePair("user_id", user_id));
        HTTPCaller.Instance().post(Forbidden.class, url, params, callback);
    }

    /**
     * Only text, audio and image content add fields here. Other content types send just group_id,
     * content_type, ext and the optional fields below.
     */
    @Override
    public void sendGroupChat(Chat chat, RequestDataCallback<Chat> callback) {
        String url = RuntimeData.getInstance().getURL("/api/group_chats/create");
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("group_id", chat.getGroup_id() + ""));
        params.add(new NameValuePair("content_type", chat.getContent_type()));
        if (chat.isText()) {
            // Text is read through the content object, so a text chat must carry one.
            params.add(new NameValuePair("content", chat.getContentObject().getContent()));
        } else if (chat.isAudio()) {
            Audio audio = chat.getAudio();
            params.add(new NameValuePair("file_oss_url", audio.getFile_oss_url()));
            params.add(new NameValuePair("duration", audio.getDuration() + ""));
        } else if (chat.isImage()) {
            Image image = chat.getImage();
            params.add(new NameValuePair("file_oss_url", image.getFile_oss_url()));
            params.add(new NameValuePair("size", image.getSize()));
            if (!TextUtils.isEmpty(image.getEmoticonId())) {
                params.add(new NameValuePair("emoticon_id", image.getEmoticonId()));
                if (!TextUtils.isEmpty(image.getEmoticon_keyWord())) {
                    params.add(new NameValuePair("emoticon_keyword", image.getEmoticon_keyWord()));
                }
            }
        }
        // top is sent whenever it is non-zero, so negative values are sent as well.
        if (chat.getTop() != 0) {
            params.add(new NameValuePair("top", chat.getTop() + ""));
        }
        // local_id is sent only when positive; 0 or below is left out.
        if (chat.getLocal_id() > 0) {
            params.add(new NameValuePair("local_id", chat.getLocal_id() + ""));
        }
        if (!TextUtils.isEmpty(chat.getMention_ids())) {
            params.add(new NameValuePair("mention_ids", chat.getMention_ids()));
        }
        // ext carries the string from ServiceProbe.getInstance().buildReport(false, false), built
        // for each message.
        params.add(new NameValuePair("ext", ServiceProbe.getInstance().buildReport(false, false)));
        HTTPCaller.Instance().post(Chat.class, url, params, callback);
    }

    @Override
    public void getGroupLoveRanking(int id, LoveListP loveList, RequestDataCallback<LoveListP> callback) {
        String url = RuntimeData.getInstance().getURL("/api/groups/love_ranking");
        int pageNo = 1;
        // The page advances only when a previous list with users and a non-zero current page is
        // passed in; otherwise page 1 is requested. For current page 2 of 5 the next page is 3.
        // For page 5 of 5 the result 6 is capped at 5, so the last page is fetched again.
        if (loveList != null && loveList.getUsers() != null && loveList.getCurrent_page() != 0) {
            pageNo = loveList.getCurrent_page() + 1;
            if (pageNo >= loveList.getTotal_page()) {
                pageNo = loveList.getTotal_page();
            }
        }
        String requestUrl = url + "?page=" + pageNo + "&id=" + id;
        HTTPCaller.Instance().get(LoveListP.class, requestUrl, callback);
    }

    @Override
    public void kickOutGroupUser(String groupId, String user_id, RequestDataCallback<BaseProtocol> callback) {
        String url = RuntimeData.getInstance().getURL("/api/groups/kick_out");
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("group_id", groupId));
        params.add(new NameValuePair("user_id", user_id));
        HTTPCaller.Instance().post(BaseProtocol.class, url, params, callback);
    }

    @Override
    public void getGroupUser(String group_id, String user_id, RequestDataCallback<User> callback) {
        String url = RuntimeData.getInstance().getURL("/api/groups/user_profile");
        // Both ids are concatenated into the query as given, so a null id becomes the text null.
        String requestUrl = url + "?group_id=" + group_id + "&user_id=" + user_id;
        HTTPCaller.Instance().get(User.class, requestUrl, callback);
    }

    @Override
    public void getGroupMessages(String group_id, String last_id, RequestDataCallback<GroupChatMessageListP> callback) {
        String url = RuntimeData.getInstance().getURL("/api/group_chats");
        url += "?group_id=" + group_id;
        // last_id is added only when non-empty; without it the request carries only group_id.
        if (!TextUtils.isEmpty(last_id)) {
            url += "&last_id=" + last_id;
        }
        HTTPCaller.Instance().get(GroupChatMessageListP.class, url, callback);
    }

    @Override
    public void forbidGroupUser(String groupId, String userId, RequestDataCallback<Forbidden> callback) {
        String url = RuntimeData.getInstance().getURL("/api/groups/forbidden");
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("group_id", groupId));
        params.add(new NameValuePair("user_id", userId));
        HTTPCaller.Instance().post(Forbidden.class, url, params, callback);
    }

    /**
     * userListP and from must be non-null, because their methods are called without a null check.
     * sex is skipped when empty or equal to the literal text null.
     */
    public void fetchUserList(String from, String group_id, String sex, UserListP userListP, RequestDataCallback<UserListP> callback) {
        String url = RuntimeData.getInstance().getURL("/api/groups/users");
        int pageNo = 1;
        List<User> users = userListP.getUsers();
        // Uses the same paging rule as the other list methods. A list on page 3 of 4 asks for page
        // 4, and one already on page 4 asks for page 4 again.
        if (users != null && userListP.getCurrent_page() != 0) {
            pageNo = userListP.getCurrent_page() + 1;
            if (pageNo >= userListP.getTotal_page()) {
                pageNo = userListP.getTotal_page();
            }
        }
        String requestUrl = url + "?page=" + pageNo;
        requestUrl += "&group_id=" + group_id;
        if (!TextUtils.isEmpty(sex) && !"null".equals(sex)) {
            requestUrl += "&sex=" + sex;
        }
        if (!from.isEmpty()) {
            requestUrl += "&from=" + from;
        }
        // Passes false as the last HTTPCaller argument, unlike the other GETs in this class.
        HTTPCaller.Instance().get(UserListP.class, requestUrl, callback, false);
    }

    // Retries the exit request up to 10 times; when offline, waits for the network before retrying.
    @Override
    public void leaveGroup(String id) {
        // The count rises before each attempt, so the first call makes it 1 and the tenth attempt
        // makes it 10.
        retryCount++;
        MLog.d("dev", "退出 retryCount:" + retryCount);
        exitGroup(id, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol obj) {
                MLog.d("dev", "退出 dataCallback obj:" + obj);
                // Success ends the chain and resets the counter for the next leave.
                if (obj != null && obj.isSuccess()) {
                    retryCount = 0;
                } else if (obj == null && !Util.isNetworkAvailable()) {
                    retryCount = 0;
                    RuntimeData.getInstance().registerNetCallback("exitRetry", new NetCallback() {
                        @Override
                        public void netCallback() {
                            MLog.d("dev", "网络可用 继续重试");
                            leaveGroup(id);
                        }
                    });
                } else {
                    // Any other failure retries at once. After the tenth attempt the counter is
                    // reset and the chain stops, so a run that never goes offline makes at most 10
                    // requests.
                    if (retryCount == 10) {
                        retryCount = 0;
                        MLog.d("dev", "重试10次了，不再重试");
                        return;
                    }
                    leaveGroup(id);
                }
            }
        });
    }

    @Override
    public void refreshGroupList(GroupChatListP groupChatListP, String lastId, RequestDataCallback<GroupChatListP> callback) {
        String url = RuntimeData.getInstance().getURL("/api/groups");
        int pageNo = 1;
        // Applies the same page cap as the other lists, so a list already on its last page
        // requests that page again.
        if (groupChatListP != null && groupChatListP.getGroups() != null && groupChatListP.getCurrent_page() != 0) {
            pageNo = groupChatListP.getCurrent_page() + 1;
            if (pageNo >= groupChatListP.getTotal_page()) {
                pageNo = groupChatListP.getTotal_page();
            }
            if (!TextUtils.isEmpty(lastId)) {
                lastId = "";
            }
        }
        // lastId goes out as page_level, concatenated into the query as given.
        String requestUrl = url + "?page=" + pageNo + "&page_level=" + lastId;
        HTTPCaller.Instance().get(GroupChatListP.class, requestUrl, callback);
    }

    /**
     * Posts both the group id and the group message id to recall one message, and expects the
     * recalled Chat back.
     */
    @Override
    public void recallGroupChat(String groupId, String groupChatId, RequestDataCallback<Chat> callback) {
        String url = RuntimeData.getInstance().getURL("/api/group_chats/recall");
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("group_id", groupId));
        params.add(new NameValuePair("group_chat_id", groupChatId));
        HTTPCaller.Instance().post(Chat.class, url, params, callback);
    }

    @Override
    public void getGroupRanking(int id, String rank, UserListP userListP, RequestDataCallback<UserListP> callback) {
        String url = RuntimeData.getInstance().getURL("/api/groups/ranking");
        int pageNo = 1;
        if (userListP != null && userListP.getUsers() != null && userListP.getCurrent_page() != 0) {
            pageNo = userListP.getCurrent_page() + 1;
            if (pageNo >= userListP.getTotal_page()) {
                pageNo = userListP.getTotal_page();
            }
        }
        // rank is concatenated as rank_period alongside the page and the group id.
        String requestUrl = url + "?page=" + pageNo + "&id=" + id + "&rank_period=" + rank;
        HTTPCaller.Instance().get(UserListP.class, requestUrl, callback);
    }

    @Override
    public void enterGroup(String groupId, String redPacketId, RequestDataCallback<GroupChat> callback) {
        String url = RuntimeData.getInstance().getURL("/api/groups/enter");
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("id", groupId));
        // red_packet_id is added only when non-empty, and the group id goes out as id.
        if (!TextUtils.isEmpty(redPacketId)) {
            params.add(new NameValuePair("red_packet_id", redPacketId));
        }
        HTTPCaller.Instance().post(GroupChat.class, url, params, callback);
    }

    /**
     * Posts a single exit request with no retry of its own; leaveGroup wraps it with the retry
     * chain.
     */
    public void exitGroup(String id, RequestDataCallback<BaseProtocol> callback) {
        String url = RuntimeData.getInstance().getURL("/api/groups/exit");
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("id", id));
        HTTPCaller.Instance().post(BaseProtocol.class, url, params, callback);
    }
}
