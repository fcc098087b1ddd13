/*
 * Binds Family entries to three row designs chosen by list position: position 0, position 1, and
 * every later position each get their own layout, avatar background and margin. Entries whose id
 * is -1 or 0 are drawn as empty placeholders and are never passed to bindItemView or opened on
 * click. The activity label is read from the presenter's timeRange during binding, so the
 * presenter must hold the wanted range before rows are bound.
 */
package app.family.rank

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.ApiFacade
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder
import com.app.model.protocol.bean.Family
import com.app.util.DisplayHelper
import com.app.util.TimeEnum
import z.y.c.family.R

class FamilyRankAdapter(private val presenter: FamilyRankPresenter) : BaseRecyclerAdapter<Family, BaseViewHolder>() {

    // The first two positions use their own layouts, all others share one
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 0
            1 -> 1
            else -> 2
        }
    }

    /**
     * Switches on the same three position cases as getItemViewType, so each view type always maps
     * to one layout and recycled holders keep a matching layout.
     */
    override fun getLayoutId(position: Int): Int {
        return when (position) {
            0 -> z.y.c.family.R.layout.item_rank_for_family
            1 -> z.y.c.family.R.layout.item_rank_for_family_head
            else -> z.y.c.family.R.layout.item_rank_for_family_other
        }
    }

    /**
     * Position 0 gets a 15dp start margin and positions 2 and up a 15dp end margin, while position
     * 1 keeps its layout's own margins.
     */
    override fun convert(holder: BaseViewHolder, item: Family, position: Int) {
        when (position) {
            0 -> {
                holder.loadDrawable(R.id.iv_avatar_bg, R.mipmap.bg_rank_for_family_two)
                (holder.findView<ConstraintLayout>(R.id.root_container)
                    .layoutParams as ConstraintLayout.LayoutParams).marginStart = DisplayHelper.dp2px(15f)
            }

            1 -> {
                holder.loadDrawable(R.id.iv_avatar_bg, R.mipmap.bg_rank_for_family_one)
            }
            else -> {
                holder.loadDrawable(R.id.iv_avatar_bg, R.mipmap.bg_rank_for_family_three)
                (holder.findView<ConstraintLayout>(R.id.root_container)
                    .layoutParams as ConstraintLayout.LayoutParams).marginEnd = DisplayHelper.dp2px(15f)

            }
        }
        holder.setText(R.id.tv_name, item.name)

        // Ids -1 and 0 mark placeholder entries, and onItemClick repeats the same check before
        // opening a detail page.
        if (item.id != -1 && item.id != 0) {
            // DAY and WEEK give a daily or weekly activity label, and any other range gives the
            // total label, which is followed by active_score_text.
            holder.setTextOrHide(R.id.tv_active, "${when (presenter.timeRange) {
                TimeEnum.DAY -> "日活跃度"
                TimeEnum.WEEK -> "周活跃度"
                else -> "总活跃度"
            }}：${item.active_score_text}")
            holder.getLevelView(R.id.levelView).setLevel(item.level_info)
            holder.loadImageDefault(R.id.iv_avatar, item.avatar_url)

            bindItemView(holder.itemView)

        } else {
            // Placeholders hide the score and level views and show a fixed empty avatar instead of
            // loading a URL.
            holder.setVisibility(R.id.tv_active, View.GONE)
            holder.setVisibility(R.id.levelView, View.GONE)
            holder.loadDrawable(R.id.iv_avatar, R.mipmap.icon_family_rank_empty_avatar)
        }
    }

    override fun onItemClick(holder: BaseViewHolder, item: Family, position: Int, view: View) {
        super.onItemClick(holder, item, position, view)
        if (item.id != -1 && item.id != 0) {
            ApiFacade.getAppHost().openFamilyDetail(item.id.toString())
        }
    }
}
