package app.analytics;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.GroupChatListP;
import com.app.model.protocol.GroupChatMessageListP;
import com.app.model.protocol.LoveListP;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.Forbidden;
import com.app.model.protocol.bean.GroupChat;
import com.app.model.protocol.bean.User;

/**
 * Group chat requests.
 */
public interface GroupChatApi {

    /**
     * The sex filter comes ahead of the caller's UserListP.
     */
    void getGroupMembers(String groupId, String sex, UserListP userListP, RequestDataCallback<UserListP> callback);

    void forbidGroupUser(String groupId, String userId, RequestDataCallback<Forbidden> callback);

    void sendGroupChat(Chat chat, RequestDataCallback<Chat> callback);

    /**
     * id is an int and comes first.
     */
    void getGroupLoveRanking(int id, LoveListP loveListP, RequestDataCallback<LoveListP> callback);

    void kickOutGroupUser(String groupId, String userId, RequestDataCallback<BaseProtocol> callback);

    void getGroupUser(String groupId, String userId, RequestDataCallback<User> callback);

    void getGroupMessages(String groupId, String lastId, RequestDataCallback<GroupChatMessageListP> callback);

    void permitGroupUser(String groupId, String userId, RequestDataCallback<Forbidden> callback);

    /**
     * Returns nothing and takes no callback.
     */
    void leaveGroup(String groupId);

    /**
     * The list object is the first argument here, ahead of pageLevel.
     */
    void refreshGroupList(GroupChatListP groupChatListP, String pageLevel, RequestDataCallback<GroupChatListP> callback);

    void recallGroupChat(String groupId, String groupChatId, RequestDataCallback<Chat> callback);

    /**
     * id is an int and comes first, ahead of rank and the caller's UserListP.
     */
    void getGroupRanking(int id, String rank, UserListP userListP, RequestDataCallback<UserListP> callback);

    void enterGroup(String groupId, String redPacketId, RequestDataCallback<GroupChat> callback);
}
