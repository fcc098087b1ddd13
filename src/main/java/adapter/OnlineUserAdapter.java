package adapter;

import android.content.Context;
import android.view.View;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import com.app.model.protocol.bean.RoomRank;
import com.app.model.protocol.bean.User;

import k.i.w.i.m.live.R;
import k.i.w.i.m.live.views.LiveTopViewKiwi;

/**
 * The avatars of the users at the top of a live room's online list, in the room's top bar; a tap
 * goes to the top bar's handler with the user and the room.
 */
public class OnlineUserAdapter extends BaseAdapter2<BaseViewHolder> {
    public RoomRank rank;
    public LiveTopViewKiwi.TopViewCallback callback;

    public OnlineUserAdapter(RoomRank rank, Context context) {
        this.rank = rank;
        this.context = context;
    }

    public void setData(RoomRank rank, boolean isPrivate) {
        this.rank = rank;
        notifyDataSetChanged();
    }

    public void setCallBack(LiveTopViewKiwi.TopViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_live_online_avatar;
    }

    @Override
    public int getItemCount() {
        return rank == null || rank.getUsers() == null ? 0 : rank.getUsers().size();
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        final User user = rank.getUsers().get(position);
        holder.loadImageWithPlaceholder(R.id.iv_avatar, user.getAvatar_url(), R.mipmap.icon_default_avatar);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onUserAction(user, rank.getRoom_id(), false);
                }
            }
        });
    }
}
