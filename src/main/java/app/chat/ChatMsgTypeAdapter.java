/*
 * Abstract base that maps each chat message to its row layout. getItemViewType fetches the message
 * at a position from the presenter and returns a layout resource id directly as the view type.
 * getItemLayoutId hands that id back unchanged, so the view type and the layout are one value.
 * Checks run in a fixed order and the first match wins. Most kinds choose a right layout for
 * messages the user sent and a left one otherwise.
 */
package app.chat;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import com.app.model.dao.bean.ChatMsgDM;

import k.i.w.i.m.chat.R;

public abstract class ChatMsgTypeAdapter extends BaseAdapter2<BaseViewHolder> {

    /**
     * Must be assigned by the subclass before the list queries view types. The message returned
     * for a position is used without a null check.
     */
    public ChatPresenter dataSource;

    @Override
    public int getItemViewType(int position) {
        ChatMsgDM chatNsg = dataSource.getMessage(position);
        // Because the checks are ordered, a message flagged as a tip renders as a tip even if
        // later predicates would also match.
        if (chatNsg.isTip()) {
            return R.layout.item_msg_tip_kiwi;
        } else if (chatNsg.isUnsupportMsg()) {//不支持类型消息
            return R.layout.item_msg_unsupport_tip_kiwi;
        } else if (chatNsg.isText() || chatNsg.isTextGift() || chatNsg.isTextCupid()) {//文本类
            return chatNsg.isSelfSend() ? R.layout.item_msg_text_right_kiwi : R.layout.item_msg_text_left_kiwi;
        } else if (chatNsg.isImage()) {//图片类
            return chatNsg.isSelfSend() ? R.layout.item_msg_img_right_kiwi : R.layout.item_msg_img_left_kiwi;
        } else if (chatNsg.isAudio() || chatNsg.isAudioCupid()) {
            return chatNsg.isSelfSend() ? R.layout.item_msg_audio_right_kiwi : R.layout.item_msg_audio_left_kiwk;
        } else if (chatNsg.isGift()) {//礼物信息
            return chatNsg.isSelfSend() ? R.layout.item_msg_gift_right_kiwi : R.layout.item_msg_gift_left_kiwi;
        } else if (chatNsg.isGameFinger() || chatNsg.isGameDice()) {//猜拳或者色子
            return chatNsg.isSelfSend() ? R.layout.item_msg_game_right_kiwi : R.layout.item_msg_game_left_kiwi;
        } else if (chatNsg.isDynamic()) {//动态信息
            return R.layout.item_msg_dynamic_kiwi;
        } else if (chatNsg.isCall()) {//横幅信息
            // Call banners use the left banner layout whoever sent them.
            return R.layout.item_msg_dialog_banner_left_kiwi;
        } else if (chatNsg.isDialogVideo() || chatNsg.isDialogAudio()) {//视频或者语音聊天
            return chatNsg.isSelfSend() ? R.layout.item_msg_dialog_right_kiwi : R.layout.item_msg_dialog_left_kiwi;
        } else if (chatNsg.isRedPacket()) {//红包信息
            return chatNsg.isSelfSend() ? R.layout.item_msg_red_packet_right_kiwi : R.layout.item_msg_red_packet_left_kiwi;
        } else if (chatNsg.isCardPair()) {
            return R.layout.item_msg_card_pair_kiwi;
        } else if (chatNsg.isRewardMoney() || chatNsg.isContentTips()) {
            return R.layout.item_msg_tip_content_kiwi;
        } else if (chatNsg.isActivityNotify()) {
            return R.layout.item_msg_activity_notify;
        } else if (chatNsg.isLoveTree()) {//爱心树
            return chatNsg.isSelfSend() ? R.layout.item_msg_love_tree_right : R.layout.item_msg_love_tree_left;
        } else if (chatNsg.isInteractNormal()) {//互动提醒
            return chatNsg.isSelfSend() ? R.layout.item_msg_like_dynamic_remind_right : R.layout.item_msg_like_dynamic_remind_left;
        } else if (chatNsg.isDataCard()) {
            return R.layout.item_msg_data_card;
        } else {
            // Any kind not matched above falls back to the same tip layout as the first branch, so
            // it renders as a plain tip.
            return R.layout.item_msg_tip_kiwi;
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Identity mapping: a self-sent image gets the right image layout id as its view type, and
        // that same id is the layout inflated.
        return viewType;
    }


    @Override
    public int getDefaultLayoutId() {
        // Zero here because every row's layout comes from its view type instead.
        return 0;
    }
}
