package app.chat.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.list.ChatListPresenter;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import com.app.model.dao.bean.ChatListDM;
import com.app.util.BaseUtil;

import click.NormalClickListener;
import f.i.w.i.m.auth.chat.R;

/**
 * The conversations of the chat list, newest first, read from the presenter on every bind: a tap
 * opens one, a long press offers to delete it. Family rows can be hidden (the dialog mode).
 */
public class ChatListAdapter extends BaseAdapter2<BaseViewHolder> {
    public ChatListPresenter presenter;
    public boolean familyHidden;

    public ChatListAdapter(Context context, ChatListPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    public void setFamilyHidden(boolean familyHidden) {
        this.familyHidden = familyHidden;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        ChatListDM chat = presenter.getChat(position);
        if (chat == null) {
            return;
        }
        // A hidden row keeps its position in the list but takes no space.
        boolean hidden = familyHidden && (chat.isFamily() || chat.isFamilyTourist());
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        params.height = hidden ? 0 : RecyclerView.LayoutParams.WRAP_CONTENT;
        holder.itemView.setLayoutParams(params);
        holder.itemView.setVisibility(hidden ? View.GONE : View.VISIBLE);

        holder.loadImageWithPlaceholder(R.id.iv_avatar, chat.getAvatar_url(), BaseUtil.getDefaultAvatar(chat.getSex()));
        holder.setText(R.id.tv_nickname, chat.getShowName());
        holder.setText(R.id.tv_content, TextUtils.isEmpty(chat.getContent()) ? "" : Html.fromHtml(chat.getContent()));
        holder.setText(R.id.tv_time, BaseUtil.getRecentChatTime(chat.getUpdatedAt(), holder.itemView.getContext()));
        holder.setText(R.id.tv_unread_count, chat.getShowCount());
        holder.setVisibility(R.id.tv_unread_count, chat.getUnReadCount() > 0 ? View.VISIBLE : View.GONE);
        holder.setVisibility(R.id.iv_top, chat.isTop() ? View.VISIBLE : View.GONE);
        holder.itemView.setTag(R.id.iv_avatar, position);
        holder.itemView.setOnClickListener(clickListener);
        holder.itemView.setOnLongClickListener(longClickListener);
    }

    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View view) {
            presenter.openChat(presenter.getChat((int) view.getTag(R.id.iv_avatar)));
        }
    };

    public View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            presenter.onChatAction("delete_chat", presenter.getChat((int) view.getTag(R.id.iv_avatar)));
            return true;
        }
    };

    @Override
    public int getItemCount() {
        return presenter.getChatCount();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_chat_list_auth;
    }
}
