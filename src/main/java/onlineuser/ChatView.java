package onlineuser;

import android.view.View;

import app.live.userdetail.UserDetailDialog;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import com.app.model.protocol.bean.User;

import k.i.w.i.m.live.R;

/**
 * Rows of the online-user list; a tap opens the user's card, with the manager actions when the
 * list was opened by a manager.
 */
public class ChatView extends BaseAdapter2<BaseViewHolder> {
    public OnlineUserPresenter presenter;
    public boolean isManager;

    public ChatView(OnlineUserPresenter presenter) {
        this.presenter = presenter;
    }

    public void setRefreshing(boolean isManager) {
        this.isManager = isManager;
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_live_user_kiwi;
    }

    @Override
    public int getItemCount() {
        return presenter == null ? 0 : presenter.getUsers().size();
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        final User user = presenter.getUsers().get(position);
        holder.setText(R.id.tv_rank, String.valueOf(position + 1));
        holder.setText(R.id.tv_nickname, user.getNickname());
        holder.loadImageWithPlaceholder(R.id.iv_avatar, user.getAvatar_url(), R.mipmap.icon_default_avatar);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserDetailDialog dialog = new UserDetailDialog(v.getContext(), user);
                dialog.bindRoomInfo(user.getId(), presenter.keyword, isManager, false);
                dialog.show();
            }
        });
    }
}
