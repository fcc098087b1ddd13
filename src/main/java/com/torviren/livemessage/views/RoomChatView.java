package com.torviren.livemessage.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.model.protocol.bean.Room;
import com.app.model.protocol.bean.RoomChat;
import com.torviren.livemessage.adapter.RoomChatAdapter;

import java.util.List;

/**
 * 直播间的公聊列表: 进房时显示房间公告, 新消息追加在底部并滚动到底
 */
public class RoomChatView extends FrameLayout {
    public RecyclerView recyclerView;
    public RoomChatAdapter adapter;

    public RoomChatView(Context context) {
        this(context, null);
    }

    public RoomChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RoomChatAdapter(context);
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setRoom(Room room) {
        adapter.clearChats();
        if (room != null && !TextUtils.isEmpty(room.getRoom_notice())) {
            RoomChat notice = new RoomChat();
            notice.setRoom_id(room.getId());
            notice.setContent_type("system/tip");
            notice.setContent(room.getRoom_notice());
            adapter.addOrReplaceLastChat(notice);
        }
    }

    /**
     * 进房消息只保留最新的一条
     */
    public void addChat(RoomChat chat) {
        adapter.addOrReplaceLastChat(chat);
        scrollToBottom();
    }

    public void setChatList(List<RoomChat> chats) {
        adapter.addMessages(chats);
        scrollToBottom();
    }

    public void scrollToBottom() {
        if (adapter.getItemCount() > 0) {
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    public void setRoomChatViewCallback(RoomChatAdapter.ChatClickListener listener) {
        adapter.setChatClickListener(listener);
    }

    public void stop() {
        recyclerView.stopScroll();
    }

    public void release() {
        adapter.clearChats();
        recyclerView.setAdapter(null);
    }
}
