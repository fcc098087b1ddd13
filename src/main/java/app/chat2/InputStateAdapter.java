package app.chat2;

import android.view.View;
import android.widget.ImageView;

import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.protocol.bean.User;
import com.app.util.BaseUtil;
import com.app.util.MLog;
import com.bravatro.kiwi.view.ChatContentView;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import k.i.w.i.m.chat.R;

/**
 * 输入状态提示气泡
 *
 */
public class InputStateAdapter extends BaseAdapter2<BaseViewHolder> {
    /**
     * The bubble shows the presenter's pending message. When there is none, the row is left
     * unbound and only logged.
     */
    public ChatPresenter chatData;

    public InputStateAdapter(ChatPresenter chatData) {
        this.chatData = chatData;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        ChatMsgDM msg = chatData.getPendingMessage();

        if (msg == null) {
            MLog.i("chat", "getInputStateChatMsg is null");
            return;
        }

        holder.setVisibility(R.id.iv_bubble_noble, View.GONE);
        holder.itemView.setTag(R.id.iv_avatar, position);
        holder.setVisibility(R.id.tv_time, View.GONE);
        String logoUrl;
        int sex;
        // The avatar comes first from the chat list item, then from the message sender. It falls
        // back to an empty URL with sex 1 for the default avatar.
        if (chatData.getChatListItem() != null) {
            logoUrl = chatData.getChatListItem().getAvatar_url();
            sex = chatData.getChatListItem().getSex();
        } else {
            if (msg.getSender() != null) {
                logoUrl = msg.getSender().getAvatar_url();
                sex = msg.getSender().getSex();
            } else {
                logoUrl = "";
                sex = 1;
            }

        }
        holder.loadImageWithPlaceholder(R.id.iv_avatar,logoUrl,
                BaseUtil.getDefaultAvatar(sex));

        // Status -1 shows the resend icon. Any other status hides it.
        if (msg.getStatus() == -1) 
            holder.setVisibility(R.id.iv_resend, View.VISIBLE);
        else {
            holder.setVisibility(R.id.iv_resend, View.GONE);
        }
        ChatContentView cc = holder.findView(R.id.ccv_content);
        ImageView v = holder.getImageView(R.id.iv_bubble_noble);
        if (cc != null) {
            User user = msg.getSender();
            // When the message has no sender, the chat user supplies the noble level and icon. The
            // bubble is skipped when both are null.
            if (null == user)
                user = chatData.getChatUser();

            if (null != user)
                cc.bindHtmlBubble(msg.getTextContent().trim(), null,
                        user.getNoble_level(), v, user.getChat_noble_icon_url(), msg.isSelfSend(), msg.getInputState());
        }
    }

    @Override
    public int getItemCount() {
        // The presenter decides how many input-state bubbles exist, usually zero or one.
        return chatData.getInputState();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_msg_text_left_kiwi;
    }
}
