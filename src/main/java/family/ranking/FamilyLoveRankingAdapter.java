/*
 * Binds the love-ranking list held by RankingPresenter into RecyclerView rows, showing each pair's
 * two nicknames, avatars and contribution value. Rows at positions 0 to 2 are collapsed to zero
 * size because the top three are not shown in the list. getItemCount still counts them, so a list
 * index always equals its adapter position. Avatar taps go through one shared listener that opens
 * the detail page of the tapped side's user.
 */
package family.ranking;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import click.NormalClickListener;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import com.app.model.protocol.bean.Love;
import com.draviria.family.R;

public class FamilyLoveRankingAdapter extends BaseAdapter2<BaseViewHolder> {

    /**
     * Holds the love list; every bind and click reads it straight from the presenter, so the
     * adapter keeps no copy.
     */
    public RankingPresenter presenter;

    public FamilyLoveRankingAdapter(RankingPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 屏幕中绘制item的回调
     */
    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        // 前三名不在列表中显示
        if (position < 3) {
            // GONE plus a 0x0 size keeps the row from taking any space in the list.
            setItemVisible(holder, false);
            return;
        }
        // Rows are recycled, so a holder last collapsed for positions 0 to 2 must be restored
        // before it shows a later entry.
        setItemVisible(holder, true);

        // The displayed rank is position + 1, so the entry at position 3 is numbered 4.
        Love love = presenter.getLoveList().get(position);
        if (love == null) {
            return;
        }
        // 序号
        holder.setText(R.id.tv_num, "" + (position + 1));
        // 左边姓名
        holder.setText(R.id.tv_left_name, love.getLeft_nickname());
        // The selected state is set on every bind, true for sex value 0 and false otherwise, so a
        // recycled row never keeps an earlier entry's state.
        holder.setSelected(R.id.tv_left_name, love.getLeft_sex() == 0);
        // 右边姓名
        holder.setSelected(R.id.tv_right_name, love.getRight_sex() == 0);
        holder.setText(R.id.tv_right_name, love.getRight_nickname());
        // 贡献值
        holder.setTextOrHide(R.id.tv_contribution, love.getRank_value_text());

        // 右边头像
        holder.loadImageWithPlaceholder(R.id.iv_right_avatar, love.getRight_avatar(), R.mipmap.icon_home_default);

        // 左边头像
        holder.loadImageWithPlaceholder(R.id.iv_left_avatar, love.getLeft_avatar(), R.mipmap.icon_home_default);

        // Both avatars share clickListener and carry the position, so the click looks the entry up
        // again rather than holding a reference to it.
        holder.setTaggedClickListener(R.id.iv_right_avatar, clickListener, position);
        holder.setTaggedClickListener(R.id.iv_left_avatar, clickListener, position);

    }

    @Override
    public int getItemCount() {
        // Counts every entry, including the three hidden rows.
        return presenter.getLoveList().size();
    }

    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View view) {
            // Reads back the position stored as the tag under the clicked view's own id; that id
            // then decides whether the right or left user is opened.
            int position = (Integer) view.getTag(view.getId());
            Love love = presenter.getLoveList().get(position);
            if (love == null) {
                return;
            }
            if (view.getId() == R.id.iv_right_avatar) {
                presenter.getRuntimeData().openUserDetail(love.getRight_user_id());
            }else if(view.getId() == R.id.iv_left_avatar){
                presenter.getRuntimeData().openUserDetail(love.getLeft_user_id());
            }
        }
    };

    /**
     * Switches between a full-width, wrap-content visible row and a 0x0 GONE row; setLayoutParams
     * reapplies the changed params so the new size takes effect.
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
        return R.layout.item_family_love_ranking;
    }
}
