package voiceroomfinish;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import com.module.lantaren.R;

/**
 * 关闭页的贡献榜头像
 */
public class RankListAdapter extends BaseAdapter2<BaseViewHolder> {

    public FinishPresenter presenter;

    public RankListAdapter(FinishPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        holder.loadImage(R.id.iv_avatar, presenter.getRanks().get(position).getAvatar_url(), R.mipmap.icon_default_avatar);
    }

    @Override
    public int getItemCount() {
        return presenter.getRanks().size();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_voice_room_finish_rank;
    }
}
