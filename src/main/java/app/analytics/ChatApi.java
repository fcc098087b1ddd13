package app.analytics;

import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.EmoticonListP;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.MenuListP;
import com.app.model.protocol.QuickReplyListP;
import com.app.model.protocol.TopicListP;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.InputReport;

/**
 * Chat, quick reply and emoticon requests.
 */
public interface ChatApi {

    void sendMessage(String module, String code, String content, String video, RequestDataCallback<BaseProtocol> callback);

    void deleteMessage(String module, RequestDataCallback<BaseProtocol> callback);

    /**
     * Takes a ChatMsgDM and returns a Chat through the callback.
     */
    void saveMessage(ChatMsgDM dm, RequestDataCallback<Chat> callback);

    void getQuickReplies(RequestDataCallback<QuickReplyListP> callback);

    /**
     * Add, edit and delete of quick replies each return a QuickReplyListP through the callback.
     */
    void getQuickRepliesByType(String content, RequestDataCallback<QuickReplyListP> callback);

    void getChat(String module, RequestDataCallback<Chat> callback);

    /**
     * params is an int while module and giftId are Strings.
     */
    void getTopicList(String module, String giftId, int params, RequestDataCallback<TopicListP> callback);

    void getChatDetail(String module, RequestDataCallback<Chat> callback);

    void deleteChat(String module, String giftId, RequestDataCallback<BaseProtocol> callback);

    void searchQuickReplies(String id, String content, RequestDataCallback<QuickReplyListP> callback);

    void getEmoticons(String module, String giftId, RequestDataCallback<EmoticonListP> callback);

    /**
     * type is the leading argument here, ahead of module and key.
     */
    void reportInput(int type, String module, String key, RequestDataCallback<InputReport> callback);

    /**
     * enabled is a boolean rather than a String.
     */
    void setChatStatus(String module, boolean enabled, RequestDataCallback<GeneralResultP> callback);

    void getQuickReplyCategory(String id, RequestDataCallback<QuickReplyListP> callback);

    void getMenuList(RequestDataCallback<MenuListP> callback);

    void updateChat(String module, String content, RequestDataCallback<Chat> callback);

    void reportChat(String module, String content, RequestDataCallback<BaseProtocol> callback);

    void submitChatResult(String module, RequestDataCallback<GeneralResultP> callback);
}
