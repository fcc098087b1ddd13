/*
 * Shows a room's contributors from TorneLorPresenter as cards with avatar, name and score. Each
 * avatar area is sized to a third of the screen width. Taps go to the presenter, which asks the
 * view to open that user's profile by position.
 */
package tornelor;

import android.view.View;
import android.view.ViewGroup;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import com.app.model.protocol.bean.User;
import com.app.util.DisplayHelper;

import k.i.w.i.m.live.R;

public class TorneLorAdapter extends BaseAdapter2<BaseViewHolder> {
    public TorneLorPresenter presenter;

    public TorneLorAdapter(TorneLorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_finish_live_kiwi;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        User user = this.presenter.getContributors().get(position);
        holder.setText(R.id.tv_nickname, user.getShowName());
        View avatarView = holder.findView(R.id.rl_avatar);
        if (avatarView != null) {
            avatarView.getLayoutParams();
            ViewGroup.LayoutParams vlp = avatarView.getLayoutParams();
            // Three columns across the screen width minus 40dp, at a 112:143 aspect. For example,
            // 1080px with 40dp = 120px gives 960 / 3 = 320 wide and 320 * 143 / 112 = 408 tall
            // after integer division.
            vlp.width = (DisplayHelper.getWidthPixels() - DisplayHelper.dp2px(40)) / 3;
            vlp.height = (vlp.width * 143) / 112;
            avatarView.setLayoutParams(vlp);
        }
        holder.loadImageWithPlaceholder(R.id.iv_avatar, user.getAvatar_url(), R.mipmap.icon_default_avatar);
        // The score shows only when it is positive; otherwise the label is set to INVISIBLE (4)
        // rather than GONE, so it keeps its space.
        if (user.getScore() > 0) {
            holder.setText(R.id.tv_num, "贡献：" + user.getScore());
            holder.setVisibility(R.id.tv_num, 0);
        } else {
            holder.setVisibility(R.id.tv_num, 4);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TorneLorAdapter.this.presenter.onUserClicked(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The presenter creates this list in its constructor, so before any load this shows zero
        // rows.
        return this.presenter.getContributors() == null ? 0 : this.presenter.getContributors().size();
    }
}
