package rank;

import android.view.View;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import com.app.model.protocol.bean.User;

import k.i.w.i.m.live.R;

/**
 * Rows of a PK side's contribution ranking; a tap opens the user's card.
 */
public class RankAdapter extends BaseAdapter2<BaseViewHolder> {
    public RankPresenter presenter;

    public RankAdapter(RankPresenter presenter) {
        this.presenter = presenter;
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
        holder.setText(R.id.tv_value, String.valueOf(user.getRank_value()));
        holder.loadImageWithPlaceholder(R.id.iv_avatar, user.getAvatar_url(), R.mipmap.icon_default_avatar);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.view.showUserDialog(user);
            }
        });
    }
}
