package app.fans;

import android.view.View;

import app.ui.adapter.BaseViewHolder;

import com.app.model.protocol.bean.User;

import click.NormalClickListener;
import k.i.w.i.fans.R;

/**
 * The friends of the pick-a-friend page, in the fans list's rows: a tap on one sends it the share.
 */
public class FansAdapter extends fans.FansAdapter {

    public FansAdapter(FansPresenter presenter) {
        super(presenter);
    }

    @Override
    public void onViewHolderCreated(final BaseViewHolder holder) {
        super.onViewHolderCreated(holder);
        holder.itemView.setOnClickListener(new NormalClickListener() {
            @Override
            public void onNormalClick(View v) {
                User friend = presenter.getUser((int) holder.itemView.getTag(R.id.iv_avatar));
                if (friend != null) {
                    ((FansPresenter) presenter).share(friend);
                }
            }
        });
    }
}
