package blacklist;

import android.view.View;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import click.NormalClickListener;

import com.app.model.protocol.bean.User;
import com.app.util.BaseUtil;

import k.i.w.i.m.mysetting.R;

/**
 * Rows of the blacklist: avatar, name and a button that removes the user from the list.
 */
public class BlackListAdapter extends BaseAdapter2<BaseViewHolder> {

    public BlackListPresenter presenter;

    public BlackListAdapter(BlackListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        return presenter.getUsers().size();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_blacklist_kiwi;
    }

    @Override
    public void bindItem(final BaseViewHolder holder, int position) {
        User user = presenter.getUsers().get(position);
        holder.setText(R.id.tv_nickname, user.getShowName());
        holder.loadImage(R.id.iv_avatar, user.getAvatar_url(), BaseUtil.getDefaultAvatar(user.getSex()));
        holder.setOnClickListener(R.id.tv_remove, new NormalClickListener() {
            @Override
            public void onNormalClick(View v) {
                presenter.removeBlack(holder.getAdapterPosition());
            }
        });
        holder.setOnClickListener(R.id.iv_avatar, new NormalClickListener() {
            @Override
            public void onNormalClick(View v) {
                presenter.openUser(holder.getAdapterPosition());
            }
        });
    }
}
