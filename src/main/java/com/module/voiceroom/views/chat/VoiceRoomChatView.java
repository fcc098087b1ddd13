package com.module.voiceroom.views.chat;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.model.protocol.bean.FamilyLantaRenP;
import com.app.model.protocol.bean.RoomChat;
import com.module.lantaren.adapter.LantaRenChatAdapter;

import java.util.List;

/**
 * The voice room's chat list: the room's messages in LantaRenChatAdapter's rows, the latest at
 * the bottom.
 */
public class VoiceRoomChatView extends RecyclerView {
    public LantaRenChatAdapter adapter;
    public FamilyLantaRenP room;

    public VoiceRoomChatView(Context context) {
        this(context, null);
    }

    public VoiceRoomChatView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        adapter = new LantaRenChatAdapter(context);
        setAdapter(adapter);
    }

    public void setRoomChatViewCallback(LantaRenChatAdapter.ChatListener callback) {
        adapter.setChatListener(callback);
    }

    public void bindRoomInfo(FamilyLantaRenP room) {
        this.room = room;
    }

    //房间的历史消息
    public void submitMessages(List<RoomChat> chats) {
        adapter.addChats(chats);
        scrollToLatest();
    }

    public void appendChat(RoomChat chat) {
        if (chat == null) {
            return;
        }
        adapter.addChat(chat);
        scrollToLatest();
    }

    public void scrollToLatest() {
        if (adapter.getItemCount() > 0) {
            scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    public void scrollToBottom() {
        scrollToLatest();
    }

    public void clearMessages() {
        adapter.clearChats();
    }

    public void reset() {
        room = null;
    }

    public void release() {
        adapter.setChatListener(null);
    }
}
