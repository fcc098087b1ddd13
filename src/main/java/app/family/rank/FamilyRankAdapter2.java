/*
 * Binds one family per row of the ranking list below the top three and shows each family's name,
 * activity score, level, description, rank and avatar. The first row gets rounded top corners and
 * a visible placeholder view. The label before the score follows the presenter's current time
 * range. A tap on the row container opens that family's detail page.
 */
package app.family.rank;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import com.braletia.shape.AnsenConstraintLayout;
import com.app.model.protocol.bean.Family;
import com.app.util.DisplayHelper;
import com.app.util.TimeEnum;

import app.analytics.ApiFacade;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import ui.util.ColorParser;
import ui.util.TextSpanHelper;
import z.y.c.family.R;

public final class FamilyRankAdapter2 extends BaseRecyclerAdapter<Family, BaseViewHolder> {
    /**
     * Read on every bind, so after the time range changes, rebound rows show the new label.
     */
    public FamilyRankPresenter presenter;

    public FamilyRankAdapter2(FamilyRankPresenter ctx) {
        super();
        Intrinsics.checkNotNullParameter(ctx, "presenter");
        this.presenter = ctx;
    }

    @Override
    public void convert(BaseViewHolder receiver, Family data, int position) {
        Intrinsics.checkNotNullParameter(receiver, "holder");
        Intrinsics.checkNotNullParameter(data, "item");
        // Both branches set the radii and the placeholder visibility, so a recycled holder that
        // was row 0 does not keep its rounded corners or its placeholder in a later row.
        if (position == 0) {
            ((AnsenConstraintLayout) receiver.findView(R.id.acl_container)).setTopLeftRadius(DisplayHelper.dp2px(15));
            ((AnsenConstraintLayout) receiver.findView(R.id.acl_container)).setTopRightRadius(DisplayHelper.dp2px(15));
            receiver.setVisibility(R.id.v_placeholder, View.VISIBLE);
        } else {
            ((AnsenConstraintLayout) receiver.findView(R.id.acl_container)).setTopLeftRadius(0.0f);
            ((AnsenConstraintLayout) receiver.findView(R.id.acl_container)).setTopRightRadius(0.0f);
            receiver.setVisibility(R.id.v_placeholder, View.GONE);
        }

        ((AnsenConstraintLayout) receiver.findView(R.id.acl_container)).applyShape();
        receiver.setText(R.id.tv_name, data.getName());

        TextView tvActive = receiver.getTextView(R.id.tv_active);
        Intrinsics.checkNotNullExpressionValue(tvActive, "holder.getTextView(R.id.tv_active)");
        // The label is drawn in #333333 and the score in #8A8A8A. DAY gives 日活跃度, WEEK gives 周活跃度,
        // and any other range gives 总活跃度, each followed by a full-width colon.
        TextSpanHelper.setColoredText(tvActive,
                new String[]{
                        (presenter.getTimeRange() == TimeEnum.DAY ? "日活跃度"
                                : presenter.getTimeRange() == TimeEnum.WEEK ? "周活跃度"
                                : "总活跃度") + "：",
                        data.getActive_score_text().toString()
                },
                new int[]{
                        ColorParser.toColorInt("#333333"),
                        ColorParser.toColorInt("#8A8A8A")
                });

        receiver.getLevelView(R.id.levelView).setLevel(data.getLevel_info());
        receiver.setText(R.id.tv_content, data.getDescriptions());

        // 设置排名，从第4名开始显示数字
        int realRank = position + 4;

        receiver.setText(R.id.tv_rank, String.valueOf(realRank));
        receiver.loadImageDefault(R.id.iv_avatar, data.getAvatar_url());
        // acl_container is the id that onItemChildClick checks for.
        bindContainer(R.id.acl_container);
    }

    @Override
    public void onItemChildClick(BaseViewHolder holder, Family item, int position, View view) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(view, "view");
        super.onItemChildClick(holder, item, position, view);
        // Taps on other child views only reach the superclass handler; the numeric family id is
        // passed on as a string.
        if (view.getId() == R.id.acl_container) {
            ApiFacade.getAppHost().openFamilyDetail(String.valueOf(item.getId()));
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_rank_for_family_normal;
    }
}
