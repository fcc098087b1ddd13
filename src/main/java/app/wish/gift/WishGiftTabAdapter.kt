/*
 * Shows gift category tabs and tracks which one is selected. Selection is kept in two places that
 * selectItem updates together: the isSelect flag on each GiftP, and the adapter's selectedPosition
 * and selectedItem. Each change calls notifyItemChanged so that convert redraws the affected rows.
 * A click reaches selectItem through onItemClick.
 */
package app.wish.gift

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder
import com.braletia.shape.AnsenTextView
import com.app.model.protocol.bean.GiftP
import z.albert.wish_list_f.R

class WishGiftTabAdapter(presenter: WishListPresenter) :
    BaseRecyclerAdapter<GiftP, BaseViewHolder>() {

    /**
     * NO_POSITION means no tab has been selected yet, so selectItem has no earlier tab to clear.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    private var selectedItem: GiftP? = null

    /**
     * Returns null until the first call to selectItem.
     */
    fun getSelectedItem() = selectedItem

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_wish_gift_tab
    }

    override fun convert(holder: BaseViewHolder, item: GiftP, position: Int) {
        holder.setText(R.id.tv_title, item.title)
        // The container's selected state is set to the inverse of isSelect.
        holder.setSelected(R.id.cl_container, !item.isSelect)
        val tvTitle = holder.getTextView(R.id.tv_title) as AnsenTextView
        // Only the first matching flag applies. A tab with none of these flags keeps whatever
        // drawables its recycled view already had.
        when {

            item.isNormal -> {
                tvTitle.setUnselectDrawable(R.mipmap.icon_general_gift_select)
                tvTitle.setSelectDrawable(R.mipmap.icon_general_gift_normal)
            }
            item.isNoble -> {
                tvTitle.setUnselectDrawable(R.mipmap.icon_vip_gift_select)
                tvTitle.setSelectDrawable(R.mipmap.icon_vip_gift_normal)

            }
            item.isBag -> {
                tvTitle.setUnselectDrawable(R.mipmap.icon_packet_select)
                tvTitle.setSelectDrawable(R.mipmap.icon_packet_normal)

            }
            item.isMore -> {
                tvTitle.setUnselectDrawable(R.mipmap.icon_giftview_more)
                // The more tab uses the same icon for both states.
                tvTitle.setSelectDrawable(R.mipmap.icon_giftview_more)

            }

            item.isDesignation -> {
                tvTitle.setUnselectDrawable(R.mipmap.icon_designation_select)
                tvTitle.setSelectDrawable(R.mipmap.icon_designation_normal)
            }
        }

        tvTitle.applyDrawable()

        bindItemView(holder.itemView)
    }

    fun selectItem(position: Int, item: GiftP) {
        // Tapping the tab that is already selected does nothing and triggers no redraw.
        if (item.isSelect && selectedPosition == position) return

        item.isSelect = true
        notifyItemChanged(position)
        selectedItem = item

        // Clear the selection state of the previously selected tab
        if (selectedPosition != RecyclerView.NO_POSITION) {
            getItem(selectedPosition)?.isSelect = false
            notifyItemChanged(selectedPosition)
        }
        selectedPosition = position
        selectedItem = item
    }

    override fun onItemClick(holder: BaseViewHolder, item: GiftP, position: Int, view: View) {
        super.onItemClick(holder, item, position, view)
        selectItem(position, item)
    }
}
