/*
 * Binds the presenter's ranked User list to item_live_ranking_kiwi rows, each showing a number,
 * nickname, contribution, avatar, level, an optional noble badge and an optional nameplate. Rows 0
 * to 2 still count as items but are collapsed to zero size, so adapter positions keep matching
 * indices in the presenter's list. A row click finds the same list entry through its position and
 * asks the presenter to open that user.
 */
package app.ui.ranking;

import app.image.ImagePresenter;
import click.NormalClickListener;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.model.protocol.bean.User;
import com.app.svga.SVGAImageView;
import com.app.views.LevelView;

import k.i.w.i.m.live.R;

public class RankingAdapter extends BaseAdapter2<BaseViewHolder> {
    public RankingPresenter presenter;
    /**
     * Only loadNameplate uses this loader, for nameplates that are not SVGA files, and every row
     * shares it.
     */
    public ImagePresenter imageLoader;

    public RankingAdapter(RankingPresenter presenter) {
        this.presenter = presenter;
        imageLoader = new ImagePresenter(-1);
    }

    @Override
    public void bindItem(BaseViewHolder baseViewHolder, int position) {
        // The first three entries are not shown in this list
        if (position == 0 || position == 1 || position == 2) {
            // setItemVisible zeroes the layout size as well as hiding the row, so these three rows
            // take no room.
            setItemVisible(baseViewHolder, false);
        }else {
            // Rows are recycled, so a holder that once showed rows 0 to 2 needs its normal size
            // restored here.
            setItemVisible(baseViewHolder, true);
            User user = presenter.getUsers6().get(position);
            // A null entry leaves the recycled row showing whatever it showed before.
            if (user == null)
                return;
            // The rank shown is one-based: position 3 shows "4".
            baseViewHolder.setText(R.id.tv_num, (position + 1) + "");
            baseViewHolder.setText(R.id.tv_nickname, user.getNickname());
            baseViewHolder.setText(R.id.tv_contribution, getFormattedString(R.string.live_ranking_contribution, user.getRank_value()));
            baseViewHolder.loadImageWithPlaceholder(R.id.iv_avatar, user.getAvatar_url(), R.mipmap.icon_home_default);
            baseViewHolder.<LevelView>findView(R.id.lv_level).setLevel(user.getFortune_level_info());
            if (user.isNoble()) {
                // A non-empty SVGA badge URL wins over the static icon URL.
                if (TextUtils.isEmpty(user.getNoble_icon_svga_url())) {
                    baseViewHolder.loadImageDefault(R.id.iv_noble, user.getNoble_icon_url());
                } else {
                    baseViewHolder.loadImageDefault(R.id.iv_noble, user.getNoble_icon_svga_url());
                }
                baseViewHolder.setVisibility(R.id.iv_noble, View.VISIBLE);
            } else {
                baseViewHolder.setVisibility(R.id.iv_noble, View.GONE);
            }
            SVGAImageView sivNameplate = baseViewHolder.findView(R.id.svga_nameplate_tag);
            loadNameplate(sivNameplate, user.getNameplate_url());
            // Only the last row drops the divider: with 10 users, position 9 hides it and
            // positions 3 to 8 show it.
            baseViewHolder.setVisibility(R.id.view_line_split, (presenter.getUsers6().size() - 1) == position ? View.GONE : View.VISIBLE);
            // Passing the position here lets the shared listener below find the right user.
            baseViewHolder.setItemClickListener(clickListener, position);
        }
    }

    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View view) {
            // The position comes from the tag stored under the clicked view's own id, and the int
            // cast throws if that tag is missing.
            int position = (int) view.getTag(view.getId());
            User user = presenter.getUsers6().get(position);
            if (user == null)
                return;
            openUserProfile(user);
        }
    };


    public final void openUserProfile(User user) {
        presenter.openUserDetail(user);
    }

    @Override
    public int getItemCount() {
        // The count includes the three collapsed leading rows, so the list needs at least four
        // users before any row shows.
        return presenter.getUsers6().size();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_live_ranking_kiwi;
    }

    /**
     * A null view is ignored and an empty URL hides the nameplate. A URL containing ".svga"
     * anywhere goes to the SVGA player, and any other URL is loaded as a static image.
     */
    public final void loadNameplate(SVGAImageView sivNameplate, String nameplate_url) {
        if (sivNameplate == null) {
            return;
        }
        if (TextUtils.isEmpty(nameplate_url)) {
            sivNameplate.setVisibility(View.GONE);
        } else {
            sivNameplate.setVisibility(View.VISIBLE);
            if (nameplate_url.contains(".svga")) {
                sivNameplate.loadSource(nameplate_url);
            } else {
                // A recycled view may still be playing an earlier SVGA, so its animation is
                // stopped before a static image replaces it.
                sivNameplate.stopAnimation(true);
                imageLoader.displayImageAsync(nameplate_url, sivNameplate);
            }
        }
    }

    public void setItemVisible(BaseViewHolder viewHolder, boolean enable) {
        // The cast assumes the row's params came from a RecyclerView.
        RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
        if (enable) {
            param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            param.width = ViewGroup.LayoutParams.MATCH_PARENT;
            viewHolder.itemView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.itemView.setVisibility(View.GONE);
            param.height = 0;
            param.width = 0;
        }
        // Setting the params again makes the changed width and height take effect.
        viewHolder.itemView.setLayoutParams(param);
    }
}
