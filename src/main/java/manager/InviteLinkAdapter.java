package manager;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import com.app.model.protocol.bean.User;

import k.i.w.i.m.live.R;

/**
 * Rows of a room's manager or muted list; a manager sees a button that takes the user off it.
 */
public class InviteLinkAdapter extends BaseAdapter2<BaseViewHolder> {
    public ManagerListPresenter presenter;
    public String roomId;
    public String listType;
    public boolean isManager;

    public InviteLinkAdapter(Context context, ManagerListPresenter presenter, boolean isManager) {
        this.context = context;
        this.presenter = presenter;
        this.isManager = isManager;
    }

    public void updateData(String roomId, String listType, boolean isManager) {
        this.roomId = roomId;
        this.listType = listType;
        this.isManager = isManager;
        notifyDataSetChanged();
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
        holder.setVisible(R.id.tv_action, isManager);
        holder.setText(R.id.tv_action, TextUtils.equals(listType, "banned") ? "解除禁言" : "撤销场控");
        holder.setClickListener(R.id.tv_action, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.removeUser(user);
            }
        }, false);
    }
}
