/*
 * Abstract chat adapter that picks a layout for each message and uses that layout resource id as
 * the view type. getItemLayoutId returns the view type unchanged, so no mapping table is needed.
 * Messages come from chatProvider by position. Tip messages and null messages use the tip layout.
 * Other kinds use a right-side layout when self-sent and a left-side one otherwise. Unknown kinds
 * fall back to the undefined layout. scrollListener is told when a message popup menu opens or
 * closes.
 */
package com.draviria.family.chat;

import com.app.model.protocol.bean.Chat;
import com.draviria.family.R;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import galnorio.GalnoRioPresenter;

public abstract class GalnoRioAdapter extends BaseAdapter2<BaseViewHolder> {

    public ChatScrollListener scrollListener;
    public GalnoRioPresenter chatProvider;
    @Override
    public int getItemLayoutId(int viewType) {
        return viewType;
    }
    @Override
    public int getDefaultLayoutId() {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        Chat chat = chatProvider.getChatAt(position);
        // A position the provider cannot resolve still gets a row, shown with the tip layout.
        if (chat == null)
            return R.layout.item_family_msg_tip;


        // Checked first, so a message flagged both as a tip and as another kind gets the tip
        // layout.
        if(chat.isTip()||chat.isContentTip()){

            return R.layout.item_family_msg_tip;
        }else if (chat.isText()) {
            // For example, a self-sent text message gets item_family_msg_text_right, and a
            // received one gets item_family_msg_text_left.
            if (chat.isSelfSend())
                return R.layout.item_family_msg_text_right;
             else
                return R.layout.item_family_msg_text_left;

        }else if(chat.isImage()){
            if (chat.isSelfSend())
                return R.layout.item_family_msg_img_right;
            else
                return R.layout.item_family_msg_img_left;
        }else if(chat.isAudio()){
            if (chat.isSelfSend())
                return R.layout.item_family_msg_audio_right;
            else
                return R.layout.item_family_msg_audio_left;
        }else if(chat.isGift()){
            if (chat.isSelfSend())
                return R.layout.item_family_msg_gift_right;
            else
                return R.layout.item_family_msg_gift_left;
        }else if(chat.isGameFinger()||chat.isGameDice()){
            if (chat.isSelfSend())
                return R.layout.item_family_msg_game_right;

            else
                return R.layout.item_family_msg_game_left;
        }else if(chat.isRedPacket()){
            if (chat.isSelfSend())
                return R.layout.item_family_msg_red_packet_right;

            else
                return R.layout.item_family_msg_red_packet_left;
        } else {
            // Any message matching none of the kinds above lands here.
            return R.layout.item_family_msg_undefined;
        }
    }
    public void setScrollListener(ChatScrollListener usherViewListener) {
        this.scrollListener = usherViewListener;
    }

    public interface ChatScrollListener {
        /**
         * Called with true before a popup menu shows, and with false after a menu click or
         * dismiss.
         */
        void onStateChanged(boolean menuShowing);
    }
}
