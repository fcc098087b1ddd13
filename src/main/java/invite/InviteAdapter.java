package invite;

import android.view.View;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import com.app.model.protocol.bean.Room;

import k.i.w.i.m.live.R;

/**
 * Rows of the live rooms open to PK, each with a button that invites it.
 */
public class InviteAdapter extends BaseAdapter2<BaseViewHolder> {
    public InvitePresenter presenter;

    public InviteAdapter(InvitePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_live_user_kiwi;
    }

    @Override
    public int getItemCount() {
        return presenter == null ? 0 : presenter.getRooms().size();
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        final Room room = presenter.getRooms().get(position);
        holder.setText(R.id.tv_nickname, room.getNickname());
        holder.loadImageWithPlaceholder(R.id.iv_avatar, room.getAvatar_url(), R.mipmap.icon_default_avatar);
        holder.setVisible(R.id.tv_action, true);
        holder.setText(R.id.tv_action, "邀请");
        holder.setClickListener(R.id.tv_action, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.invite(room);
            }
        }, false);
    }
}
