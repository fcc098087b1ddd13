/*
 * Declares chat and quick reply requests that return nothing directly; each hands its reply to a
 * RequestDataCallback typed with the reply class. sendChat, recallChat, getChatDetail and
 * sendQuickReply reply with a Chat bean. The quick reply list calls reply with QuickReplyListP.
 * createQuickReply, deleteQuickReply, deleteChat and remarkQuickReply get only a BaseProtocol
 * back.
 */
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

    /**
     * All four inputs are Strings, including duration and fileOssUrl, so a caller must format a
     * length or an uploaded file's URL as text before calling.
     */
    void createQuickReply(String chatId, String duration, String fileOssUrl, String remark, RequestDataCallback<BaseProtocol> callback);

    void deleteQuickReply(String id, RequestDataCallback<BaseProtocol> callback);

    /**
     * The only request here that takes a stored ChatMsgDM bean rather than separate fields.
     */
    void sendChat(ChatMsgDM dm, RequestDataCallback<Chat> callback);

    /**
     * getQuickReplyTemplates, getQuickRepliesByType, searchQuickReplies and getQuickReplyCategory
     * all reply with the same QuickReplyListP type.
     */
    void getQuickReplyTemplates(RequestDataCallback<QuickReplyListP> callback);

    void getQuickRepliesByType(String content, RequestDataCallback<QuickReplyListP> callback);

    void recallChat(String chatId, RequestDataCallback<Chat> callback);

    /**
     * refresh is an int while userId and categoryId are Strings.
     */
    void getTopicList(String userId, String categoryId, int refresh, RequestDataCallback<TopicListP> callback);

    void getChatDetail(String userId, RequestDataCallback<Chat> callback);

    void deleteChat(String id, String from, RequestDataCallback<BaseProtocol> callback);

    /**
     * page is an int, while type and scene are Strings.
     */
    void searchQuickReplies(String type, String scene, int page, RequestDataCallback<QuickReplyListP> callback);

    void getEmoticons(String keyWord, String userId, RequestDataCallback<EmoticonListP> callback);

    /**
     * userId is the leading argument here, ahead of status and type.
     */
    void reportInput(int userId, String status, String type, RequestDataCallback<InputReport> callback);

    /**
     * secretlySee is a boolean rather than a String.
     */
    void sendReadReceipt(String ids, boolean secretlySee, RequestDataCallback<GeneralResultP> callback);

    void getQuickReplyCategory(String userId, RequestDataCallback<QuickReplyListP> callback);

    void getMenuList(RequestDataCallback<MenuListP> callback);

    void sendQuickReply(String userId, String quickReplyId, RequestDataCallback<Chat> callback);

    void remarkQuickReply(String id, String remark, RequestDataCallback<BaseProtocol> callback);

    /**
     * ids is passed as one String, as in sendReadReceipt; both reply with a GeneralResultP.
     */
    void submitChatResult(String ids, RequestDataCallback<GeneralResultP> callback);
}
