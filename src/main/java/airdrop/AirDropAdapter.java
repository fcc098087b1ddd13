package airdrop;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.BaseViewHolder;

import com.app.model.protocol.bean.AirDropUser;

import k.i.w.i.m.airdrop.R;

/**
 * The users an air drop went to, read from the presenter's current list on each bind (a reply
 * may replace the list).
 */
public final class AirDropAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public final AirDropPresenter presenter;

    public AirDropAdapter(AirDropPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_airdrop_user, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        AirDropUser user = presenter.getUsers().get(position);
        holder.loadImage(R.id.iv_avatar, user.getAvatar_url(), R.mipmap.icon_default_gift_airdrop);
        holder.setText(R.id.tv_nickname, user.getNickname());
    }

    @Override
    public int getItemCount() {
        return presenter.getUsers().size();
    }
}
