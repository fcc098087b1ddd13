/*
 * Chooses the row layout for each message in a group chat list. getItemViewType reads the message
 * at a position from messageList and picks a layout resource by message kind and by whether the
 * current user sent it. getItemLayoutId returns whatever int it is passed, unchanged. Subclasses
 * do the binding, and listener is the hook for telling others the data changed.
 */
package com.draviria.groupchat.chat;

import com.app.model.protocol.bean.Chat;
import com.draviria.groupchat.R;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import groupchat.chat.GroupChatPresenter;

public abstract class GroupChatMsgAdapter extends BaseAdapter2<BaseViewHolder> {

    /**
     * Set through setListener; it may still be null when nothing has been registered.
     */
    public DataUpdateListener listener;
    /**
     * Must be assigned before any view type is requested, because getItemViewType calls it without
     * a null check.
     */
    public GroupChatPresenter messageList;

    public void setListener(DataUpdateListener listener) {
        this.listener = listener;
    }
    @Override
    public int getDefaultLayoutId() {
        return 0;
    }

    // 视图类型即布局 id
    @Override
    public int getItemLayoutId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        Chat chat = messageList.getChatAt(position);
        // A position with no message gets the tip layout, the same one a tip message uses.
        if (chat == null) {
            return R.layout.item_group_msg_tip;
        } else {
            if (chat.isTip()) {
                return R.layout.item_group_msg_tip;
            } else if (chat.isText()) {
                // Each content kind uses the right-hand layout when the current user sent the
                // message and the left-hand one otherwise; tip and undefined rows have a single
                // layout.
                if (chat.isSelfSend()) {
                    return R.layout.item_group_msg_text_right;
                } else {
                    return R.layout.item_group_msg_text_left;
                }
            } else if (chat.isImage()) {
                if (chat.isSelfSend()) {
                    return R.layout.item_group_msg_img_right;
                } else {
                    return R.layout.item_group_msg_img_left;
                }
            } else if (chat.isAudio()) {
               if (chat.isSelfSend()) {
                    return R.layout.item_group_msg_audio_right;
                } else {
                    return R.layout.item_group_msg_audio_left;
                }
            } else if (chat.isGift()) {
                if (chat.isSelfSend()) {
                    return R.layout.item_group_msg_gift_right;
                } else {
                    return R.layout.item_group_msg_gift_left;
                }
            } else if (chat.isGameFinger() || chat.isGameDice()){
               if (chat.isSelfSend()) {
                    return R.layout.item_group_msg_game_right;
                } else {
                    return R.layout.item_group_msg_game_left;
                }
            } else if (chat.isRedPacket()){
                if (chat.isSelfSend()) {
                    return R.layout.item_group_msg_red_packet_right;
                } else {
                    return R.layout.item_group_msg_red_packet_left;
                }
            } else {
                // Any message that matches none of the kinds above still gets a row, through the
                // undefined layout.
                return R.layout.item_group_msg_undefined;
            }
        }
    }

    /**
     * The flag tells the receiver whether new items were added at the start of the list rather
     * than at the end.
     */
    public interface DataUpdateListener {
        void onDataUpdated(boolean isAddedAtFirst);
    }


}
