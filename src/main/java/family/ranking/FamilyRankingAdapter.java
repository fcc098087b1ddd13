/*
 * Binds the per-user family ranking held by RankingPresenter into RecyclerView rows: rank number,
 * nickname, contribution, avatar, age, level, noble icon and nameplate. As in the love ranking,
 * positions 0 to 2 are collapsed to zero size while getItemCount still counts them, so the list
 * index equals the adapter position. The level badge follows the presenter's ranking type, the
 * divider is hidden only under the last entry, and a tap anywhere on a row opens that user's
 * detail page.
 */
package family.ranking;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.view.ChatViewUtils;
import click.NormalClickListener;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import com.braletia.shape.AnsenTextView;
import com.app.model.protocol.bean.User;
import com.app.svga.SVGAImageView;
import com.app.views.LevelView;
import com.draviria.family.R;

public class FamilyRankingAdapter extends BaseAdapter2<BaseViewHolder> {

    public RankingPresenter presenter;

    public FamilyRankingAdapter(RankingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        // 前三名不在列表中显示
        if (position < 3) {
            setItemVisible(holder, false);
            return;
        }
        // Rows are recycled, so a holder last collapsed for one of the top three must be made
        // visible again here.
        setItemVisible(holder, true);

        // The displayed rank is position + 1, so position 3 shows 4.
        User user = presenter.getUserList().get(position);
        if (user == null) {
            return;
        }
        // 序号
        holder.setText(R.id.tv_num, "" + (position + 1));
        // 昵称
        holder.setText(R.id.tv_nickname, user.getNickname());
        // 贡献值
        holder.setTextOrHide(R.id.tv_contribution, user.getRank_value_text());

        // 头像
        holder.loadImageWithPlaceholder(R.id.iv_avatar, user.getAvatar_url(), R.mipmap.icon_home_default);
        // 等级
        LevelView lvLevel = (LevelView) holder.findView(R.id.lv_level);
        ((AnsenTextView) holder.findView(R.id.tv_age)).setSelected(user.isMan(), true);
        // The age view's selected state follows isMan on every bind, so a recycled row never keeps
        // an earlier user's state.
        holder.setTextOrHide(R.id.tv_age, user.getAge());

        // The fortune ranking shows the fortune level; any other type, charm included, shows the
        // charm level.
        lvLevel.setLevel(TextUtils.equals(presenter.getRankingType(), RankingPresenter.TYPE_FORTUNE) ? user.getFortune_level_info() : user.getCharm_level_info());

        // Visibility depends only on the static icon url; when it is set, the SVGA url is loaded
        // in its place if present. An SVGA url without an icon url therefore leaves the view
        // hidden.
        if (TextUtils.isEmpty(user.getNoble_icon_url())) {
            holder.setVisibility(R.id.iv_noble, View.GONE);
        } else {
            holder.setVisibility(R.id.iv_noble, View.VISIBLE);
            holder.loadImageDefault(R.id.iv_noble, TextUtils.isEmpty(user.getNoble_icon_svga_url()) ? user.getNoble_icon_url() : user.getNoble_icon_svga_url());
        }

        // 下划线
        holder.setVisibility(R.id.view_line_split, presenter.getUserList().size() - 1 == position ? View.GONE : View.VISIBLE);

        // The whole row carries the click listener, tagged with its position for the lookup in
        // clickListener.
        holder.setItemClickListener(clickListener, position);
        // 铭牌
        SVGAImageView svgaNamePlateU = (SVGAImageView) holder.findView(R.id.svga_nameplate_tag);
        ChatViewUtils.setSvgaOrImage(svgaNamePlateU,user.getNameplate_url());
    }

    @Override
    public int getItemCount() {
        // Counts every user, including the three hidden rows.
        return presenter.getUserList().size();
    }

    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View view) {
            // Position comes back from the tag stored under the clicked view's id.
            int position = (Integer) view.getTag(view.getId());
            User user = presenter.getUserList().get(position);
            if (user == null) {
                return;
            }
            presenter.getRuntimeData().openUserDetail(user.getId());
        }
    };



    /**
     * Switches between a full-width, wrap-content visible row and a 0x0 GONE row; the params are
     * reapplied so a recycled holder takes its new size.
     */
    public void setItemVisible(BaseViewHolder holder, boolean visible) {
        RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (visible) {
            param.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            param.width = RecyclerView.LayoutParams.MATCH_PARENT;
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
        return R.layout.item_family_ranking;
    }
}
