package com.app.model.protocol;

import com.app.model.protocol.bean.Chat;
import java.util.List;

public class GroupChatMessageListP extends BaseProtocol {
    private List<Chat> family_chats;
    private List<Chat> group_chats;

    public GroupChatMessageListP() {
    }

    public List<Chat> getFamily_chats() {
        return family_chats;
    }

    public void setFamily_chats(List<Chat> family_chats) {
        this.family_chats = family_chats;
    }

    public List<Chat> getGroup_chats() {
        return group_chats;
    }

    public void setGroup_chats(List<Chat> group_chats) {
        this.group_chats = group_chats;
    }

}
