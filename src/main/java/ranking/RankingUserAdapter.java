/*
 * Shows the fortune or charm ranking from RankingPresenter's users list. Each row has a rank
 * number, nickname, avatar, level, age, noble icon and nameplate. Like the couple adapter, it
 * collapses the first three positions but still counts them. It reads the presenter's type on
 * every bind to pick which level to show. Tapping a row opens that user's detail page through the
 * presenter's router.
 */
package ranking;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import app.image.ImagePresenter;
import click.NormalClickListener;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.braletia.shape.AnsenTextView;
import com.app.model.protocol.bean.User;
import com.app.svga.SVGAImageView;
import com.app.views.LevelView;
import com.draviria.groupchat.R;

public class RankingUserAdapter extends BaseAdapter2<BaseViewHolder> {


    public RankingPresenter presenter;

    public RankingUserAdapter(RankingPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        // Positions 0 to 2 stay in the count but take zero size, so the first visible row is
        // numbered 4.
        if (position < 3) {
            setItemVisible(holder, false);
            return;
        } else {
            setItemVisible(holder, true);
        }
        // Rows read straight from the presenter's shared list, so positions always match the users
        // in getUsers.
        User user = presenter.getUsers().get(position);
        if (user == null) return;
        holder.setText(R.id.tv_num, "" + (position + 1));
        holder.setText(R.id.tv_nickname, user.getNickname());
        holder.setTextOrHide(R.id.tv_contribution, user.getRank_value_text());
        // After the avatar, the level badge shows the fortune level only for the fortune ranking.
        // Charm and any other type show the charm level.
        holder.loadImageWithPlaceholder(R.id.iv_avatar, user.getAvatar_url(), R.mipmap.icon_home_default);
        ((LevelView) holder.findView(R.id.lv_level)).setLevel(
                TextUtils.equals(presenter.getRankingType(), RankingPresenter.typeFortune) // 财富榜
                        ? user.getFortune_level_info() : user.getCharm_level_info());
        ((AnsenTextView) holder.findView(R.id.tv_age)).setSelected(user.getSex() == 1, true);
        holder.setTextOrHide(R.id.tv_age, user.getAge());

        // A null or empty noble icon url hides the icon, so a recycled row does not keep a
        // previous user's icon.
        if (TextUtils.isEmpty(user.getNoble_icon_url())) {
            holder.setVisibility(R.id.iv_noble, View.GONE);
        } else {
            holder.setVisibility(R.id.iv_noble, View.VISIBLE);
            holder.loadImageDefault(R.id.iv_noble, user.getNoble_icon_url());
        }

        // The divider is hidden only on the last row. With 10 users, position 9 has none.
        holder.setVisibility(R.id.view_line_split,
                presenter.getUsers().size() - 1 == position ? View.GONE : View.VISIBLE);
        holder.setItemClickListener(clickListener, position);
        bindNameplate((SVGAImageView) holder.findView(R.id.svga_nameplate_tag), user.getNameplate_url());
    }

    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            int position = (int) v.getTag(v.getId());
            // Any exception, such as an index that no longer exists after the list shrank, is
            // swallowed, so a tap on a stale row does nothing.
            try {
                User user = presenter.getUsers().get(position);
                if (user == null) return;
                presenter.getRouter().openUserDetail(user.getId());
            } catch (Exception e) {

            }

        }
    };

    public final void bindNameplate(SVGAImageView svgaNameplate, String url) {
        ImagePresenter avatarPlaceholder = new ImagePresenter(Color.WHITE);
        if (null == svgaNameplate) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            svgaNameplate.setVisibility(View.GONE);
            return;
        }

        svgaNameplate.setVisibility(View.VISIBLE);
        // A url containing .svga plays as an animation. Any other url first stops a running
        // animation and then loads as a plain image, so a recycled view does not keep playing an
        // old nameplate.
        if (url.contains(".svga")) {
            svgaNameplate.loadSource(url);
        } else {
            svgaNameplate.stopAnimation(true);
            avatarPlaceholder.displayImageAsync(url, svgaNameplate);
        }
    }

    @Override
    public int getItemCount() {
        // Counts all users, including the three collapsed rows.
        return presenter.getUsers().size();
    }

    /**
     * Size and visibility are both set on each call because a recycled holder may still have the
     * zero size from a collapsed position.
     */
    public void setItemVisible(BaseViewHolder holder, boolean visible) {
        RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (visible) {
            param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            param.width = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.itemView.setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setVisibility(View.GONE);
            param.height = 0;
            param.width = 0;
        }
        holder.itemView.setLayoutParams(param);
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_group_ranking;
    }
}
