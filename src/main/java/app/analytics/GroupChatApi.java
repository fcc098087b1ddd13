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
     * The keyword takes the place of giftId, ahead of the caller's UserListP.
     */
    void getGroupMembers(String module, String keyword, UserListP userListP, RequestDataCallback<UserListP> callback);

    void setForbidden(String module, String giftId, RequestDataCallback<Forbidden> callback);

    void forwardChat(Chat chat, RequestDataCallback<Chat> callback);

    /**
     * type is an int and comes first.
     */
    void getLoveList(int type, LoveListP loveListP, RequestDataCallback<LoveListP> callback);

    void joinGroup(String module, String giftId, RequestDataCallback<BaseProtocol> callback);

    void getGroupUser(String module, String giftId, RequestDataCallback<User> callback);

    void getGroupMessages(String module, String giftId, RequestDataCallback<GroupChatMessageListP> callback);

    void getForbiddenStatus(String module, String giftId, RequestDataCallback<Forbidden> callback);

    /**
     * Returns nothing and takes no callback.
     */
    void leaveGroup(String module);

    /**
     * The list object is the first argument here, ahead of module.
     */
    void refreshGroupList(GroupChatListP groupChatListP, String module, RequestDataCallback<GroupChatListP> callback);

    void getGroupChat(String module, String giftId, RequestDataCallback<Chat> callback);

    /**
     * type is an int and comes first, ahead of module and the caller's UserListP.
     */
    void getGroupUserPage(int type, String module, UserListP userListP, RequestDataCallback<UserListP> callback);

    void createGroup(String module, String giftId, RequestDataCallback<GroupChat> callback);
}
