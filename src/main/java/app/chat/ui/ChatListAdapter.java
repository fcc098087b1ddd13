/*
 * Binds the presenter's menu list to chat list rows, one row per Menu. Each row shows an optional
 * title and subtitle, an avatar or icon chosen by the kind of menu, and an unread badge. The
 * adapter keeps no list of its own: counts and items are read from the presenter on every call,
 * and a tapped row's position is passed back to the presenter.
 */
package app.chat.ui;

import app.image.ImagePresenter;
import click.NormalClickListener;
import com.module.chatlist.ChatListPresenter;

import android.annotation.SuppressLint;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.model.protocol.bean.Menu;
import com.draviria.chatlist.R;

public class ChatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Returned for every position; onCreateViewHolder ignores it and always inflates the same
     * layout, so changing this value alone does not change the row.
     */
    public int viewType = 1;

    public ImagePresenter imageLoader;

    /**
     * Supplies the menus and receives row clicks; it must not be null, because getItemCount calls
     * it directly.
     */
    private ChatListPresenter dataSource;

    public ChatListAdapter(ChatListPresenter presenter) {
        dataSource = presenter;
        imageLoader = new ImagePresenter(-1);
    }

    /**
     * Looks up each row's views once, when the row is created, so binding only sets their content
     * and visibility.
     */
    public class ChatViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private ImageView avatar;
        private TextView content;
        private TextView unreadCount;
        private View avatarFrame;
        private View whoLookShape;
        private ImageView icon;
        private TextView warningTip;

        public ChatViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            avatar = itemView.findViewById(R.id.iv_avatar);
            content = itemView.findViewById(R.id.tv_content);
            unreadCount = itemView.findViewById(R.id.tv_unread_count);
            avatarFrame = itemView.findViewById(R.id.fl_avatar);
            whoLookShape = itemView.findViewById(R.id.iv_who_look_shape);
            icon = itemView.findViewById(R.id.iv_icon);
            warningTip = itemView.findViewById(R.id.tv_waring_tip);
        }
    }

    @Override
    public int getItemCount() {
        if (dataSource.getMenus() == null) return 0;
        return dataSource.getMenus().size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // The cast holds because onCreateViewHolder only creates ChatViewHolder instances.
        ChatViewHolder chatViewHolder = (ChatViewHolder) holder;
        Menu menu = dataSource.getMenus().get(position);
        if (menu == null) return;
        if (!TextUtils.isEmpty(menu.getTitle())) {
            // Titles may carry HTML markup, which Html.fromHtml turns into styled text; an empty
            // title hides the view instead.
            chatViewHolder.title.setText(Html.fromHtml(menu.getTitle()));
            chatViewHolder.title.setVisibility(View.VISIBLE);
        } else {
            chatViewHolder.title.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(menu.getSub_title())) {
            chatViewHolder.content.setText(Html.fromHtml(menu.getSub_title()));
            chatViewHolder.content.setVisibility(View.VISIBLE);
        } else {
            chatViewHolder.content.setVisibility(View.GONE);
        }


        /**
         * 设置 ICON
         */

        if (menu.isVisitor()) {
            // 如果有访客
            chatViewHolder.avatarFrame.setVisibility(View.VISIBLE);
            // Visitor rows show the avatar frame and the shape and hide the icon with INVISIBLE,
            // which keeps its space in the layout; the warning tip shows only when the menu's
            // warning status is set.
            chatViewHolder.icon.setVisibility(View.INVISIBLE);
            chatViewHolder.whoLookShape.setVisibility(View.VISIBLE);
            chatViewHolder.warningTip.setVisibility(menu.isWarning_status() ? View.VISIBLE : View.GONE);
            // 显示访客头像
            imageLoader.displayImageWithDefault(menu.getIcon(), chatViewHolder.avatar, R.mipmap.icon_default_avatar_woman);
        } else if (menu.isGroup()) {
            // 群聊
            chatViewHolder.icon.setVisibility(View.VISIBLE);
            // Group rows reverse this: the icon shows, and the avatar frame, shape and warning tip
            // are hidden; family rows do the same and differ only in their fallback image.
            chatViewHolder.avatarFrame.setVisibility(View.INVISIBLE);
            chatViewHolder.whoLookShape.setVisibility(View.INVISIBLE);
            chatViewHolder.warningTip.setVisibility(View.GONE);
            imageLoader.displayImageWithDefault(menu.getIcon(), chatViewHolder.icon, R.mipmap.icon_grpup_chat);
        } else if (menu.isFamily()) {
            // 家园聊天室
            chatViewHolder.icon.setVisibility(View.VISIBLE);
            chatViewHolder.avatarFrame.setVisibility(View.INVISIBLE);
            chatViewHolder.whoLookShape.setVisibility(View.INVISIBLE);
            chatViewHolder.warningTip.setVisibility(View.GONE);
            imageLoader.displayImageWithDefault(menu.getIcon(), chatViewHolder.icon, R.mipmap.icon_family_chat_default);
        }


        /* *
         * 设置未读信息数
         */
        if (menu.getTip_num() > 0) {
            // The badge caps at two digits: a count of 150 shows 99+, a count of 42 shows 42, and
            // 0 or less hides the badge.
            if (menu.getTip_num() > 99) {
                chatViewHolder.unreadCount.setText("99+");
            } else {
                chatViewHolder.unreadCount.setText(String.valueOf(menu.getTip_num()));
            }
            chatViewHolder.unreadCount.setVisibility(View.VISIBLE);
        } else {
            chatViewHolder.unreadCount.setVisibility(View.GONE);
        }

        // The listener keeps the position from the time of binding, which is why the parameter is
        // marked to silence the RecyclerView lint check; the presenter receives that index.
        holder.itemView.setOnClickListener(new NormalClickListener() {
            @Override
            public void onNormalClick(View view) {
                dataSource.onItemClick(position);
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_list_one, parent, false);
        return new ChatViewHolder(view);
    }
}
