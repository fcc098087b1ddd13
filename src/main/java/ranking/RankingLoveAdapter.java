/*
 * Shows the couple ranking held by RankingPresenter as rows with a rank number, two nicknames, two
 * avatars and a rank value text. Each bind reads the presenter's loves list by position, so the
 * presenter fills that list and the list view must be refreshed after it changes. The first three
 * positions are still counted but collapsed out of sight. Taps on either avatar go through one
 * shared listener, which finds the pair again from the tapped view's tagged position.
 */
package ranking;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import click.NormalClickListener;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.model.protocol.bean.Love;
import com.draviria.groupchat.R;

public class RankingLoveAdapter extends BaseAdapter2<BaseViewHolder> {


    public RankingPresenter presenter;

    public RankingLoveAdapter(RankingPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        // Positions 0 to 2 are collapsed, so with the position + 1 label below, the first visible
        // row reads 4.
        if (position < 3) {
            setItemVisible(holder, false);
            return;
        } else {
            setItemVisible(holder, true);
        }
        Love user = presenter.getLoves().get(position);
        if (user == null) return;
        holder.setText(R.id.tv_num, "" + (position + 1));
        holder.setText(R.id.tv_left_name, user.getLeft_nickname());
        // Each name view is marked selected when its sex field is 0, and the right side follows
        // the same rule.
        holder.setSelected(R.id.tv_left_name, user.getLeft_sex()==0);
        holder.setText(R.id.tv_right_name, user.getRight_nickname());
        holder.setSelected(R.id.tv_right_name, user.getRight_sex()==0);
        holder.setTextOrHide(R.id.tv_contribution, user.getRank_value_text());
        holder.loadImageWithPlaceholder(R.id.iv_right_avatar, user.getRight_avatar(), R.mipmap.icon_home_default);
        holder.loadImageWithPlaceholder(R.id.iv_left_avatar, user.getLeft_avatar(), R.mipmap.icon_home_default);
        // Both avatars carry the row position, so the listener can tell which pair was tapped and
        // which side.
        holder.setTaggedClickListener(R.id.iv_right_avatar, clickListener, position);
        holder.setTaggedClickListener(R.id.iv_left_avatar, clickListener, position);
    }

    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            // The position comes back from the tag stored under the view's own id, and the int
            // cast needs that tag to be an Integer.
            int position = (int) v.getTag(v.getId());
            Love user = presenter.getLoves().get(position);
            if (user == null) return;
            if (v.getId() == R.id.iv_right_avatar) {
                presenter.getRouter().openUserDetail(user.getRight_user_id());
            } else if (v.getId() == R.id.iv_left_avatar) {
                presenter.getRouter().openUserDetail(user.getLeft_user_id());
            }

        }
    };

    @Override
    public int getItemCount() {
        // Counts every pair, including the three collapsed ones.
        return presenter.getLoves().size();
    }

    public void setItemVisible(BaseViewHolder holder, boolean visible) {
        // Size and visibility are both set on each call because a recycled holder may still carry
        // the zero size from a collapsed position.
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
        return R.layout.item_group_love_ranking;
    }
}
