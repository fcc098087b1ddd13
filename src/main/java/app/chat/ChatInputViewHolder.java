/*
 * Renders the single pending-input row of a chat list, driven entirely by a shared ChatPresenter.
 * The row count comes from the presenter's input-state count. Each bind reads the pending message
 * and picks an avatar and sex from the chat summary, or from the message sender when there is no
 * summary. It then hands the trimmed text, noble data and input state to the content view. Every
 * row is inflated from the left-aligned text layout.
 */
package app.chat;

import android.view.View;
import android.widget.ImageView;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.protocol.bean.User;
import com.app.util.BaseUtil;
import com.app.util.MLog;
import com.bravatro.kiwi.view.ChatContentView;

import k.i.w.i.m.chat.R;

public class ChatInputViewHolder extends BaseAdapter2<BaseViewHolder> {

    /**
     * Read on every bind and count; the constructor stores it as given, so it must be non-null
     * before the list first asks for items.
     */
    public ChatPresenter dataSource;

    public ChatInputViewHolder(ChatPresenter dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        ChatMsgDM chatMsgDB = dataSource.getPendingInput();
        // With no pending message the row keeps whatever its views showed before, and only a log
        // line records it.
        if (chatMsgDB == null) {
            MLog.i("chat", "getInputStateChatMsg is null");
            return;
        }
        holder.setVisibility(R.id.iv_bubble_noble, View.GONE);
        // Stores the adapter position as a tag on the row itself, keyed by the avatar view id.
        holder.itemView.setTag(R.id.iv_avatar, position);
        holder.setVisibility(R.id.tv_time, View.GONE);
        // Fallbacks used when neither the chat summary nor the sender exists: an empty URL and sex
        // 1, which feed the default-avatar placeholder.
        String avatar = "";
        int sex = 1;
        // The chat summary wins; the sender is consulted only when the summary is null.
        if (dataSource.getChatList() != null) {
            avatar = dataSource.getChatList().getAvatar_url();
            sex = dataSource.getChatList().getSex();
        } else if (chatMsgDB.getSender() != null) {
            avatar = chatMsgDB.getSender().getAvatar_url();
            sex = chatMsgDB.getSender().getSex();
        }
        holder.loadImageWithPlaceholder(R.id.iv_avatar, avatar, BaseUtil.getDefaultAvatar(sex));
        // Status -1 shows the resend icon. Every other status hides it, which also clears the icon
        // on a recycled row.
        if (chatMsgDB.getStatus() == -1) {
            holder.setVisibility(R.id.iv_resend, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.iv_resend, View.GONE);
        }
        ChatContentView ccv_view = (ChatContentView) holder.findView(R.id.ccv_content);
        ImageView chatNobleView = holder.getImageView(R.id.iv_bubble_noble);
        if (ccv_view != null) {
            // Here the order flips: sender first, then the presenter's target user. With neither,
            // the content view stays unbound.
            User zones = null;
            if (chatMsgDB.getSender() != null) {
                zones = chatMsgDB.getSender();
            } else {
                zones = dataSource.getTargetUser();
            }
            if (zones != null) {
                // The text content is trimmed with no null check, so a pending message must carry
                // text.
                ccv_view.bindHtmlBubble(chatMsgDB.getTextContent().trim(), null, zones.getNoble_level(),
                        chatNobleView, zones.getChat_noble_icon_url(),
                        chatMsgDB.isSelfSend(),
                        chatMsgDB.getInputState());
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataSource.getInputStateCount();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_msg_text_left_kiwi;
    }
}
