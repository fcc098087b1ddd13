package voiceroommanage;

import android.view.View;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import click.NormalClickListener;

import com.app.model.protocol.bean.User;
import com.module.lantaren.R;

/**
 * 管理列表的一行: 头像、昵称和操作按钮
 */
public class ManageListAdapter extends BaseAdapter2<BaseViewHolder> {

    public ManagePresenter presenter;

    public ManageListAdapter(ManagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void bindItem(final BaseViewHolder holder, int position) {
        User user = presenter.getUsers().get(position);
        holder.loadImage(R.id.iv_avatar, user.getAvatar_url(), R.mipmap.icon_default_avatar);
        holder.setText(R.id.tv_nickname, user.getNickname());
        holder.setText(R.id.tv_action, presenter.isBannedList() ? "解除禁言" : "取消长老");
        holder.setOnClickListener(R.id.tv_action, new NormalClickListener() {
            @Override
            public void onNormalClick(View v) {
                int index = holder.getAdapterPosition();
                if (index >= 0) {
                    presenter.removeUser(index);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return presenter.getUsers().size();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_voice_room_manage;
    }
}
