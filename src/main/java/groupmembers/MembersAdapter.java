package groupmembers;

import android.view.View;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import com.app.model.protocol.bean.User;
import com.app.util.BaseUtil;
import com.draviria.groupchat.R;

import click.NormalClickListener;

/**
 * One row per member; in gift mode each row shows whether it is picked and a tap flips it.
 */
public class MembersAdapter extends BaseAdapter2<BaseViewHolder> {
    public MembersPresenter presenter;
    public boolean editable;

    public MembersAdapter(MembersPresenter presenter) {
        this.presenter = presenter;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        User user = presenter.getMember(position);
        if (user == null) {
            return;
        }
        holder.loadImageWithPlaceholder(R.id.iv_avatar, user.getAvatar_url(), BaseUtil.getDefaultAvatar(user.getSex()));
        holder.setText(R.id.tv_nickname, user.getNickname());
        holder.setVisibility(R.id.iv_select, editable ? View.VISIBLE : View.GONE);
        holder.setSelected(R.id.iv_select, presenter.isSelected(user));
        holder.setTaggedClickListener(R.id.iv_select, selectListener, position);
    }

    public NormalClickListener selectListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View view) {
            presenter.toggleSelected((int) view.getTag(view.getId()));
            notifyDataSetChanged();
        }
    };

    @Override
    public int getItemCount() {
        return presenter.getMembers().size();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_group_member;
    }
}
