/*
 * Shows the presenter's user list in a three-column grid, where positions 0 to 2 share one row as
 * a podium and each later position spans a whole row. Both the item count and the users come from
 * RankingPresenter, which stores the top three as second, first, third ahead of the rest, so the
 * middle slot holds first place. Each row shows a nickname, rank text, score, a fortune or charm
 * level chosen by the presenter's data tag, an optional noble icon, an auth badge, an avatar and a
 * nameplate sized from its URL. Taps map the stored position back to a user and pass it to the
 * presenter.
 */
package app.lantaren.ranking;

import app.chat.view.ChatViewUtils;
import app.image.ImagePresenter;
import click.NormalClickListener;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import android.text.TextUtils;
import android.util.Size;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.model.protocol.bean.User;
import com.app.svga.SVGAImageView;
import com.app.util.BaseUtil;
import com.app.util.DisplayHelper;
import com.module.lantaren.R;
import com.umeng.commonsdk.statistics.common.MLog;

public class RankingAdapter extends BaseAdapter2<BaseViewHolder> {
    /**
     * Expects an Integer position tagged under the view's own id, as set through
     * setItemClickListener in bindItem. getUser turns an out-of-range position into null, and null
     * users or users with id 0 are not forwarded.
     */
    public NormalClickListener itemClickListener = new NormalClickListener() {

        @Override
        public void onNormalClick(View view) {
            int intValue = ((Integer) view.getTag(view.getId())).intValue();
            User user = RankingAdapter.presenterOf(RankingAdapter.this).getUser(intValue);
            if (user != null && user.getId() != 0) {
                RankingAdapter.presenterOf(RankingAdapter.this).onUserClick(user);
            }
        }
    };
    public RankingPresenter presenter;

    public RankingAdapter(RankingPresenter rankingPresenter) {
        this.presenter = rankingPresenter;
        new ImagePresenter();
    }

    public static RankingPresenter presenterOf(RankingAdapter adapter) {
        return adapter.presenter;
    }

    @Override
    public int getItemViewType(int i) {
        // Example: position 1 gives type 0, positions 0 and 2 give type 1, and position 3 onward
        // gives type 2, so the center podium slot differs from its two neighbours.
        if (1 == i) {
            return 0;
        }
        return (i == 0 || 2 == i) ? 1 : 2;
    }

    @Override
    public int getItemLayoutId(int i) {
        // The values 0, 1 and any other value map to three layouts, matching the three values
        // getItemViewType can return.
        if (i == 0) {
            return R.layout.item_header_rangking_adapter;
        }
        if (1 == i) {
            return R.layout.item_header_rangking_adapter_second;
        }
        return R.layout.item_header_rangking_adapter_normal;
    }

    @Override
    public int getItemCount() {
        return this.presenter.getUserCount();
    }

    @Override
    public void bindItem(BaseViewHolder baseViewHolder, int i) {
        User user = this.presenter.getUser(i);
        if (user != null) {
            // Frames follow the presenter's podium order: index 0 holds second place, index 1
            // first place and index 2 third place. Rows from index 3 on set no frame here.
            if (i == 0) {
                baseViewHolder.loadDrawable(R.id.iv_avatar_bg, R.mipmap.icon_voice_ranking_header_second);
            } else if (i == 1) {
                baseViewHolder.loadDrawable(R.id.iv_avatar_bg, R.mipmap.icon_voice_ranking_header_first);
            } else if (i == 2) {
                baseViewHolder.loadDrawable(R.id.iv_avatar_bg, R.mipmap.icon_voice_ranking_header_third);
            }
            baseViewHolder.setText(R.id.tv_nickname, user.getNickname());
            baseViewHolder.setText(R.id.tv_rank_num, String.valueOf(i + 1));
            baseViewHolder.setTextOrHide(R.id.tv_contribution, user.getScore_text());
            MLog.i("devlog", "presenter.getDataTag() =" + this.presenter.getDataTag());
            // For a data tag other than fortune or charm, neither level view is changed.
            if ("fortune".equals(this.presenter.getDataTag())) {
                baseViewHolder.getLevelView(R.id.lv_charm).setVisibility(8);
                baseViewHolder.getLevelView(R.id.lv_fortune).setLevel(user.getFortune_level_info());
            } else if ("charm".equals(this.presenter.getDataTag())) {
                baseViewHolder.getLevelView(R.id.lv_fortune).setVisibility(8);
                baseViewHolder.getLevelView(R.id.lv_charm).setLevel(user.getCharm_level_info());
            }
            if (!TextUtils.isEmpty(user.getNoble_icon_url())) {
                baseViewHolder.setVisibility(R.id.iv_noble, 0);
                baseViewHolder.loadImageDefault(R.id.iv_noble, user.getNoble_icon_url());
            } else {
                baseViewHolder.setVisibility(R.id.iv_noble, 8);
            }
            baseViewHolder.setVisibleOrInvisible(R.id.iv_auth, user.isRealAuthPerson());
            if (!TextUtils.isEmpty(user.getAvatar_url())) {
                baseViewHolder.loadImageDefault(R.id.iv_avatar, user.getAvatar_url());
            } else {
                // Clearing the image keeps a recycled row from showing the previous user's avatar.
                baseViewHolder.getImageView(R.id.iv_avatar).setImageResource(0);
            }
            SVGAImageView sVGAImageView = (SVGAImageView) baseViewHolder.findView(R.id.svga_tag);
            // The nameplate defaults to 32 by 17 dp. When a size can be read from the URL, its
            // width and height are taken as dp, so a reported 40 by 20 becomes dp2px(40) by
            // dp2px(20).
            Size imageSizeByUrl = BaseUtil.getImageSizeByUrl(user.getNameplate_url());
            int dp2px = DisplayHelper.dp2px(32);
            int dp2px2 = DisplayHelper.dp2px(17);
            if (imageSizeByUrl != null) {
                dp2px = DisplayHelper.dp2px(imageSizeByUrl.getWidth());
                dp2px2 = DisplayHelper.dp2px(imageSizeByUrl.getHeight());
            }
            // The cast assumes svga_tag sits directly inside a ConstraintLayout.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) sVGAImageView.getLayoutParams();
            layoutParams.height = dp2px2;
            layoutParams.width = dp2px;
            sVGAImageView.setLayoutParams(layoutParams);
            ChatViewUtils.setSvgaOrImage(sVGAImageView, user.getNameplate_url());
            baseViewHolder.setItemClickListener(this.itemClickListener, i);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // With three spans, positions 0, 1 and 2 take one span each and fill the podium row.
        // Position 3 onward takes all three spans, giving one user per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.context, 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int i) {
                return i < 3 ? 1 : 3;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    public int getDefaultLayoutId() {
        return 0;
    }
}
