package app.chat2;

import com.app.model.dao.bean.ChatMsgDM;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import f.i.w.i.m.auth.chat.R;

/**
 * The view type returned is the layout id itself, so getLayoutId can return it unchanged.
 */
public abstract class ChatMsgAdapter extends BaseAdapter2<BaseViewHolder> {
    public ChatPresenter chatData;

    @Override
    public int getItemViewType(int position) {
        // Checks run in order and the first match wins. Tip is checked before the content types,
        // and unknown kinds fall back to the tip layout.
        ChatMsgDM item = chatData.getMessageAt(position);

        if (item.isTip()) 
            return R.layout.item_msg_tip_kiwi;
        

        if (item.isUnsupportMsg()) {
            return R.layout.item_msg_unsupport_tip_kiwi;
        }
        // For paired layouts, a self-sent message takes the right layout and a received one the
        // left.
        if (item.isText() || item.isTextGift() || item.isTextCupid()) {
            
            return item.isSelfSend() ? R.layout.item_msg_text_right_kiwi : R.layout.item_msg_text_left_kiwi;
        }
        if (item.isImage()) {
            
            return item.isSelfSend() ? R.layout.item_msg_img_right_kiwi : R.layout.item_msg_img_left_kiwi;
        }
        if (item.isAudio() || item.isAudioCupid()) {
            
            return item.isSelfSend() ? R.layout.item_msg_audio_right_kiwi : R.layout.item_msg_audio_left_kiwk;
        }

        if (item.isGift()) {
            
            
            return item.isSelfSend() ? R.layout.item_msg_gift_right_kiwi : R.layout.item_msg_gift_left_kiwi;
        }

        if (item.isGameFinger() || item.isGameDice()) {
            
            return item.isSelfSend() ? R.layout.item_msg_game_right_kiwi : R.layout.item_msg_game_left_kiwi;
        }
        if (item.isDynamic()) {
            
            return R.layout.item_msg_dynamic_kiwi;
        }

        // Calls always use the left banner whoever sent them, unlike video and audio dialogs.
        if (item.isCall()) {
            
            return R.layout.item_msg_dialog_banner_left_kiwi;
        }


        if (item.isDialogVideo() || item.isDialogAudio()) {
            
            return item.isSelfSend() ? R.layout.item_msg_dialog_right_kiwi : R.layout.item_msg_dialog_left_kiwi;

        }
        if (item.isRedPacket()) {
            
            
            return item.isSelfSend() ? R.layout.item_msg_red_packet_right_kiwi : R.layout.item_msg_red_packet_left_kiwi;

        }
        if (item.isCardPair()) {
            
            return R.layout.item_msg_card_pair_kiwi;
        }
        if (item.isRewardMoney() || item.isContentTips()) {
            return R.layout.item_msg_tip_content_kiwi;
        }

        if (item.isActivityNotify()) {
            return R.layout.item_msg_activity_notify;
        }

        if (item.isLoveTree()) {
            return item.isSelfSend() ? R.layout.item_msg_love_tree_right : R.layout.item_msg_love_tree_left;
        }

        if (item.isInteractNormal()) {
            return item.isSelfSend() ? R.layout.item_msg_like_dynamic_remind_right : R.layout.item_msg_like_dynamic_remind_left;
        }

        if (item.isDataCard()) {
            return R.layout.item_msg_data_card;
        }

        return R.layout.item_msg_tip_kiwi;
    }

    // The view type already is the layout id.
    @Override
    public int getItemLayoutId(int viewType) {
        return viewType;
    }

    @Override
    public int getDefaultLayoutId() {
        // Zero means no default layout, because every position maps to a type.
        return 0;
    }
}
