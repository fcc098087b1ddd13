/*
 * Shows a horizontal RecyclerView of recent chats and reorders that list as messages arrive.
 * Messages wait in pendingMessages until onResult runs. onResult passes up to three of the newest
 * to bumpChat. bumpChat either moves the sender's entry to the front and increments its unread
 * count, or builds a new entry from the stored conversation and inserts it at the front, trimming
 * the list to three. chatList must be set, and the RecyclerView must have an adapter, before
 * onResult runs.
 */
package com.bravatro.kiwi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.push.MessageSender;
import app.chat.push.ResultCallback;
import com.app.model.dao.bean.ChatListDM;
import com.app.model.dao.bean.ChatMsgDM;
import com.bravatro.kiwi.R;

import java.util.ArrayList;
import java.util.List;

public class FastReplyListView extends ConstraintLayout implements ResultCallback {

    public RecyclerView recyclerView;
    public List<ChatListDM> chatList;
    public List<ChatMsgDM> pendingMessages;
    public int what;

    public FastReplyListView(Context context) {
        this(context, null);
    }

    public FastReplyListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FastReplyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new FastReplyCallback() {};
        initView();
    }

    public void setIFastReplyCallback(FastReplyCallback callback) {
    }

    public final void initView() {
        View view = View.inflate(getContext(), R.layout.fast_reply_list_view, this);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_fast_reply);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        pendingMessages = new ArrayList<>();
        // Taken once per view from the MessageSender singleton.
        what = MessageSender.getInstance().obtainWhat();
    }


    /**
     * Requires chatList to be non-null and msg to have a sender.
     */
    public final void bumpChat(ChatMsgDM msg) {
        // 在消息列表中查找对应用户的消息
        boolean existingMessageFound = false;

        // 遍历chatList中的alert对象
        for (int i = 0; i < chatList.size(); i++) {
            ChatListDM alertObject = chatList.get(i);

            // Skips null entries and entries belonging to other users.
            if (alertObject == null || alertObject.getUserId() != msg.getSender().getId()) {
                continue;
            }

            // 找到了相应的消息：置顶该消息
            if (i > 0) {
                // Example: for [A, B, C] with a match at index 2, the list becomes [C, A, B].
                chatList.add(0, chatList.remove(i));
            }

            // 更新未读数量
            alertObject.setUnReadCount(alertObject.getUnReadCount() + 1);

            // 标记已找到已存在的消息
            existingMessageFound = true;
            break;
        }

        // 如果未找到已存在的消息
        if (!existingMessageFound) {
            // 按用户id查找该用户的会话
            ChatListDM lastMsg = null;
            // A lookup exception is printed and handled as not found.
            try {
                lastMsg = ChatListDM.findByUserId(msg.getSender().getId());
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (lastMsg == null) {
                // 未找到数据就直接返回
                return;
            }

            // 创建新的alertObject对象
            ChatListDM newAlertObject = new ChatListDM();

            newAlertObject.setUnReadCount(lastMsg.getUnReadCount());
            newAlertObject.setAvatar_url(lastMsg.getAvatar_url());
            newAlertObject.setGroupId(lastMsg.getGroupId());
            newAlertObject.setMsgType(lastMsg.getMsgType());
            newAlertObject.setExt(lastMsg.getExt());

            // The entry has already been built at this point, but it is dropped when the stored
            // conversation has no unread messages.
            if (lastMsg.getUnReadCount() < 1) {
                // 未读数量为0就不用新增了
                return;
            }

            // 插入到列表顶部，最多保留3条
            if (chatList.size() < 3) {
                chatList.add(0, newAlertObject);
            } else {

                // At three or more entries, adding then removing the last keeps the size unchanged
                // and drops the oldest entry.
                chatList.add(0, newAlertObject);

                // 移除最后一条消息
                chatList.remove(chatList.size() - 1);
            }
        }
    }

    @Override
    public void onResult(int code, Object result) {
        // The whole walk and clear run under the list's lock, so additions that use the same lock
        // cannot interleave.
        synchronized (pendingMessages) {
            int addedCount = 0;
            // Walks from the newest entry. With five queued, indices 4, 3 and 2 are bumped and 1
            // and 0 are discarded; each bump moves its entry to the front, so the one from index 2
            // ends up first.
            for (int i = pendingMessages.size() - 1; i > -1; i--) {
                ++addedCount;

                bumpChat(pendingMessages.get(i));
                if (addedCount == 3) {
                    break;
                }
            }
            pendingMessages.clear();
        }
        // Refreshes outside the lock after all bumps, with one notification per batch.
        recyclerView.getAdapter().notifyDataSetChanged();
    }


    public interface FastReplyCallback {

    }


}
