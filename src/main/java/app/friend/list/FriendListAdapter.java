/*
 * Binds each friend row from the presenter's user list, adds chat state looked up per user, and
 * sends taps back to the presenter by position. Row click and long-click listeners are attached
 * once per view holder. They read the row's current position from a tag that each bind refreshes.
 * The message-content view gets fresh listeners on every bind. The presenter owns the list, and
 * the adapter only reads it by index.
 */
package app.friend.list;

import app.image.ImagePresenter;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import click.NormalClickListener;

import android.text.TextUtils;
import android.view.View;

import com.braletia.shape.AnsenTextView;
import com.app.model.dao.bean.ChatListDM;
import com.app.model.protocol.bean.IntimacyInfo;
import com.app.model.protocol.bean.User;
import com.app.util.BaseUtil;
import com.app.views.FrameAvatarView;
import com.app.views.HtmlTextView;
import com.app.views.LevelView;

import k.i.w.i.fans.R;

public class FriendListAdapter extends BaseAdapter2<BaseViewHolder> {
    /**
     * Supplies both the item count and the per-position users, and receives the positions reported
     * by every click handler.
     */
    public FriendListPresenter presenter;

    /**
     * Created once per holder, so it cannot capture a position. It reads the tag that bindItem
     * rewrites, which keeps taps correct after the holder is recycled for another row.
     */
    public class ItemClickListener extends NormalClickListener {
        public BaseViewHolder holder;

        public ItemClickListener(BaseViewHolder _holder) {
            holder = _holder;
        }

        @Override // app.ui.click.NormalClickListener
        public void onNormalClick(View v) {
            presenter.onUserClick((Integer) holder.itemView.getTag(R.id.iv_avatar));
        }
    }

    public FriendListAdapter(FriendListPresenter presenter) {
        new ImagePresenter(R.mipmap.icon_default_avatar);
        this.presenter = presenter;
    }

    @Override // app.ui.adapter.BaseAdapter2
    public int getDefaultLayoutId() {
        return R.layout.item_dear_friend_bear;
    }

    @Override
    public int getItemCount() {
        // Counts the presenter's list directly, so the adapter must be notified after that list
        // changes in place.
        return presenter.getUsers().size();
    }

    @Override // app.ui.adapter.BaseAdapter2
    public void bindItem(BaseViewHolder holder, final int position) {
        User user = presenter.getUser(position);
        // getUser returns null for out-of-range positions, and in that case the recycled view
        // keeps whatever it showed before.
        if (user != null) {
            // The stored position is read by ItemClickListener and by the long-click listener. The
            // avatar view ID serves only as the tag key.
            holder.itemView.setTag(R.id.iv_avatar, Integer.valueOf(position));
            ((FrameAvatarView) holder.findView(R.id.iv_avatar)).setFrameTag(user.getAvatar_url(), "");
            holder.setTextOrHide(R.id.tv_nickname, user.getShowName());
            // Visibility codes follow android.view.View: 0 is visible, 4 is invisible but keeps
            // its space, and 8 is gone.
            holder.setVisibility(R.id.tv_follow, 8);
            holder.setSelected(R.id.tv_friend, user.isFriends());
            holder.setVisibleOrInvisible(R.id.tv_friend, user.isFriends());
            // Zero or negative durations hide the audio block. A duration of 15 is shown as the
            // plain text "15".
            if (user.getAudio_duration() > 0) {
                holder.setVisibility(R.id.ll_audio, 0);
                holder.setText(R.id.tv_audio_time, user.getAudio_duration() + "");
            } else {
                holder.setVisibility(R.id.ll_audio, 8);
            }
            IntimacyInfo intimacyInfo = user.getIntimacy_info();
            holder.setVisibleOrInvisible(R.id.iv_intimacy, intimacyInfo.isShow_intimacy_icon());
            holder.setTextOrHide(R.id.tv_intimacy, intimacyInfo.getIntimacy_text());
            // Looked up on every bind. A null result means there is no chat record for this user
            // and is handled by the else branch.
            ChatListDM item = presenter.findChatByUserId(user.getId());
            HtmlTextView contentTV = (HtmlTextView) holder.getTextView(R.id.tv_last_content);
            if (item != null) {
                if (item.getUnReadCount() > 0) {
                    holder.setVisibility(R.id.tv_unread_count, 0);
                    holder.setText(R.id.tv_unread_count, item.getShowCount());
                } else {
                    // Invisible rather than gone, so the layout stays stable when a chat exists
                    // but has nothing unread. Without a chat the badge is removed with gone.
                    holder.setVisibility(R.id.tv_unread_count, 4);
                }
                // Both listed color codes in the stored HTML are rewritten to one color before
                // display.
                contentTV.setHtmlText(item.getContent().replaceAll("#9C50FE", "#FF792E").replaceAll("#5473D6", "#FF792E"));
                holder.setVisibility(R.id.tv_last_time, 0);
                // A status of -1 shows the resend icon, and any other value hides it.
                if (item.getMsgStatus() == -1) {
                    holder.setVisibility(R.id.iv_resend, 0);
                } else {
                    holder.setVisibility(R.id.iv_resend, 8);
                }
                holder.setText(R.id.tv_last_time, BaseUtil.getLastChatTime(item.getUpdatedAt()));
            } else {
                contentTV.setHtmlText("");
                holder.setVisibility(R.id.tv_unread_count, 8);
                holder.setVisibility(R.id.tv_last_time, 8);
            }
            AnsenTextView ageTV = (AnsenTextView) holder.findView(R.id.tv_age);
            holder.setText(R.id.tv_age, user.getAge());
            ageTV.setSelected(user.isMan(), true);
            // Only sex values 0 and 1 change visibility here. Any other value leaves the age,
            // fortune level and noble icon as the recycled view had them.
            if (user.getSex() == 0) {
                holder.setVisibility(R.id.lv_fortune, 8);
                holder.setVisibility(R.id.iv_noble, 8);
                holder.setVisibility(R.id.tv_age, 0);
            } else if (user.getSex() == 1) {
                holder.setVisibility(R.id.lv_fortune, 0);
                holder.setVisibility(R.id.tv_age, 8);
                ((LevelView) holder.findView(R.id.lv_fortune)).setLevel(user.getLiveInfo());
                if (TextUtils.isEmpty(user.getNoble_icon_url())) {
                    holder.setVisibility(R.id.iv_noble, 8);
                } else {
                    holder.setVisibility(R.id.iv_noble, 0);
                    holder.loadImageDefault(R.id.iv_noble, user.getNoble_icon_url());
                }
            }
            // Rebuilt on every bind because the position is captured by value. A link tap in the
            // content goes through ItemActionCallback to onItemContentClick.
            contentTV.setCallback(new ItemActionCallback(this, position));
            contentTV.setOnClickListener(new NormalClickListener() { // from class: app.friend.list.FriendListAdapter.1
                @Override // app.ui.click.NormalClickListener
                public void onNormalClick(View v) {
                    FriendListAdapter.this.presenter.onUserClick(position);
                }
            });
        }
    }

    private void onItemContentClick(int position, View view, String url) {
        this.presenter.onUserClick(position);
    }

    /**
     * Static entry point used by ItemActionCallback. The view and url are passed along, but
     * onItemContentClick uses only the position.
     */
    public static void callItemAction(FriendListAdapter adapter, int position, View view, String url) {
        adapter.onItemContentClick(position, view, url);
    }

    @Override // app.ui.adapter.BaseAdapter2
    public void onViewHolderCreated(final BaseViewHolder holder) {
        super.onViewHolderCreated(holder);
        // Attached once per holder. The long-click handler returns true, which consumes the press
        // so the normal click does not also fire.
        holder.itemView.setOnClickListener(new ItemClickListener(holder));
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() { // from class: app.friend.list.FriendListAdapter.2
            public boolean onLongClick(View v) {
                FriendListAdapter.this.presenter.onUserLongClick((Integer) holder.itemView.getTag(R.id.iv_avatar));
                return true;
            }
        });
    }
}
