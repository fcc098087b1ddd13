package com.bravatro.kiwi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.chat.push.MessageSender;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import com.app.model.dao.bean.ChatListDM;
import com.app.model.dao.bean.ChatMsgDM;
import com.app.util.BaseUtil;
import com.bravatro.kiwi.R;

import java.util.ArrayList;

import click.NormalClickListener;

/**
 * Strip of up to three other conversations with unread messages, shown over a chat; a tap on one
 * switches to it. Messages from other chats arriving meanwhile move their conversation to the
 * front.
 */
public class FastReplyView extends FastReplyListView {

    /**
     * Told which conversation was tapped.
     */
    public interface FastReplyCallback {
        void onFastReply(ChatListDM chatListDM);
    }

    public FastReplyCallback callback;
    public boolean inLantaRen;

    public FastReplyView(Context context) {
        super(context);
    }

    public FastReplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FastReplyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(FastReplyCallback callback) {
        this.callback = callback;
    }

    public void init() {
        chatList = new ArrayList<>();
        recyclerView.setAdapter(new ChatAdapter());
        refresh();
    }

    /**
     * Takes the first three shown conversations with unread messages, leaving out the chat open on
     * screen.
     */
    public void refresh() {
        if (chatList == null) {
            return;
        }
        chatList.clear();
        int current = ChatListDM.getCurrentChatUserId();
        for (int i = 0; i < ChatListDM.size() && chatList.size() < 3; i++) {
            ChatListDM chat = ChatListDM.get(i);
            if (chat != null && chat.getUnReadCount() > 0 && chat.getUserId() != current) {
                chatList.add(chat);
            }
        }
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Queues a message from another chat; the strip is updated on the main thread.
     */
    public void addMessage(ChatMsgDM msg) {
        if (chatList == null || inLantaRen || msg == null || msg.getSender() == null) {
            return;
        }
        synchronized (pendingMessages) {
            pendingMessages.add(msg);
        }
        MessageSender.getInstance().sendMessage(what, this);
    }

    public void resume() {
        refresh();
    }

    public void reset() {
        if (chatList != null) {
            chatList.clear();
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    public void destroy() {
        callback = null;
        synchronized (pendingMessages) {
            pendingMessages.clear();
        }
    }

    /**
     * In a voice room the room's own screen takes new messages, so none are queued here.
     */
    public void setInLantaRen(boolean inLantaRen) {
        this.inLantaRen = inLantaRen;
    }

    public void setTvNextVisible(int visibility) {
        findViewById(R.id.tv_next).setVisibility(visibility);
    }

    public class ChatAdapter extends BaseAdapter2<BaseViewHolder> {
        @Override
        public void bindItem(BaseViewHolder holder, int position) {
            ChatListDM chat = chatList.get(position);
            holder.loadImageWithPlaceholder(R.id.iv_avatar, chat.getAvatar_url(), BaseUtil.getDefaultAvatar(chat.getSex()));
            holder.setText(R.id.tv_count, chat.getShowCount());
            holder.setTaggedClickListener(R.id.iv_avatar, clickListener, chat);
        }

        @Override
        public int getItemCount() {
            return chatList.size();
        }

        @Override
        public int getDefaultLayoutId() {
            return R.layout.item_fast_reply;
        }
    }

    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View view) {
            if (callback != null) {
                callback.onFastReply((ChatListDM) view.getTag(view.getId()));
            }
        }
    };
}
