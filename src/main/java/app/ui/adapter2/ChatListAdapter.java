/*
 * Feeds a ListView of conversations, each row showing an avatar with a sex-based fallback, a name
 * and the last message rendered from HTML. Rows reuse their views through a ChatViewHolder kept in
 * the view's tag. Tapping a row opens that chat through the app host. It then removes the
 * conversation from the list, refreshes, and tells the OnChatRemovedListener how many remain.
 */
package app.ui.adapter2;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.analytics.ApiFacade;
import com.braletia.shape.AnsenImageView;
import com.app.model.dao.bean.ChatListDM;
import com.app.model.form.UserForm;
import com.app.util.BaseUtil;
import com.bravatro.kiwi.R;
import app.image.ImagePresenter;

import java.util.ArrayList;
import java.util.List;

public class ChatListAdapter extends BaseAdapter {

    public List<ChatListDM> chats;
    public ImagePresenter imageLoader;
    public OnChatRemovedListener removeListener;

    public ChatListAdapter(List<ChatListDM> chats) {
        this.chats = chats;
        // A null list becomes an empty one, so getCount and getItem can use chats without checks.
        if (this.chats == null) {
            this.chats = new ArrayList<ChatListDM>();
        }
        this.imageLoader = new ImagePresenter(-1);
    }

    public int getCount() {
        return chats.size();
    }

    public ChatListDM getItem(int i) {
        return chats.get(i);
    }

    public long getItemId(int i) {
        return 0L;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ChatViewHolder holder;
        // A row is inflated only when no recycled view is offered; otherwise the holder stored in
        // its tag spares repeated findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_message, parent, false);
            holder = new ChatViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChatViewHolder) convertView.getTag();
        }
        final ChatListDM chat = getItem(position);
        // The default avatar is chosen from the user's sex and passed as the fallback image for
        // the avatar URL.
        int defaultAvatar = BaseUtil.getDefaultAvatar(chat.getSex());
        imageLoader.displayImageWithDefault(chat.getAvatar_url(), holder.avatarView, defaultAvatar);
        holder.nameView.setText(chat.getShowName());
        // Empty or null content clears the text so a recycled row does not keep the previous
        // conversation's message.
        if(!TextUtils.isEmpty(chat.getLastContent())) {
            holder.contentView.setText(Html.fromHtml(chat.getLastContent()));
        } else {
            holder.contentView.setText("");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserForm form = new UserForm();
                form.setUserid(chat.getUserId());
                form.setAvatar_url(chat.getAvatar_url());
                // Opens the chat before the row leaves the list, while chat still holds its
                // data.
                ApiFacade.getAppHost().openChat(form);
                // Removal uses the position captured when the row was bound, and
                // notifyDataSetChanged redraws the rest. Example: with three chats, tapping row 0
                // leaves two and reports 2.
                chats.remove(position);
                notifyDataSetChanged();
                if (removeListener != null) {
                    removeListener.onChatRemoved(chats.size());
                }
            }
        });
        return convertView;
    }

    public interface OnChatRemovedListener {
        void onChatRemoved(int remainingCount);
    }

    public static class ChatViewHolder {
        public View itemView;
        public AnsenImageView avatarView;
        public TextView nameView;
        public TextView contentView;

        public ChatViewHolder(View view) {
            itemView = view;
            avatarView = (AnsenImageView) itemView.findViewById(R.id.iv_avatar);
            nameView = (TextView) itemView.findViewById(R.id.tv_nickname);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }

}
