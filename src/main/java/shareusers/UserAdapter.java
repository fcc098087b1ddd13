package shareusers;

import android.view.View;

import click.NormalClickListener;

import com.app.model.protocol.bean.User;
import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenTextView;
import com.app.views.FrameAvatarView;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import k.i.w.i.share.select.R;

/**
 * The users of a share tab, as the recent-contact rows show them; in select mode each row shows
 * whether it is picked.
 */
public class UserAdapter extends BaseAdapter2<BaseViewHolder> {
    public ChatView presenter;
    public boolean selectMode = false;

    public UserAdapter(ChatView presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_select_recent_contact;
    }

    @Override
    public void onViewHolderCreated(final BaseViewHolder holder) {
        super.onViewHolderCreated(holder);
        holder.itemView.setOnClickListener(new NormalClickListener() {
            @Override
            public void onNormalClick(View v) {
                User user = presenter.getUser(holder.getAdapterPosition());
                if (user != null) {
                    presenter.onUserClick(user);
                    notifyItemChanged(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        User user = presenter.getUser(position);
        if (user == null) return;
        ((FrameAvatarView) holder.findView(R.id.iv_avatar)).setFrameTag(user.getAvatar_url(), "");
        AnsenImageView check = (AnsenImageView) holder.findView(R.id.iv_check);
        check.setSelected(user.isSelect());
        check.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        holder.setTextOrHide(R.id.tv_nickname, user.getNickname());
        AnsenTextView age = (AnsenTextView) holder.findView(R.id.tv_age);
        age.setSelected(user.getSex() == 1, true);
        holder.setTextOrHide(R.id.tv_age, user.getAge());
    }

    @Override
    public int getItemCount() {
        return presenter.getUsers().size();
    }
}
