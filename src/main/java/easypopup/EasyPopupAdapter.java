/*
 * Supplies the rows of a popup menu list. Each row shows one MenuItem's text and a divider, and a
 * click on a row is passed to the ItemClickListener with that row's position. The list and
 * callback come from the constructor, and the row layout can be replaced before the adapter is
 * attached.
 */
package easypopup;

import android.view.View;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import com.app.base.R;

import java.util.ArrayList;
import java.util.List;

public class EasyPopupAdapter extends BaseAdapter2<BaseViewHolder> {

    public java.util.List<MenuItem> items = new ArrayList<>();
    public int layoutId = R.layout.item_easy_popu;
    public ItemClickListener callback;


    public EasyPopupAdapter(java.util.List<MenuItem> items, ItemClickListener callback) {
        // The caller's list is kept by reference, so items the owner adds to it appear after the
        // next notify call.
        this.items = items;
        this.callback = callback;
    }

    /**
     * set item/view layout resource
     *
     * @param layoutId
     */
    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }


    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public int getDefaultLayoutId() {
        return getLayoutId();
    }


    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        MenuItem bean;
        // An out-of-range position leaves the row unbound instead of throwing.
        try {
            bean = items.get(position);
        }catch (Exception ignored){
            return;
        }

        // The divider is made invisible, not gone, on the position that isLastItem reports, so
        // every row keeps the same height.
        holder.setVisibleOrInvisible(R.id.v_line, !isLastItem(position));

        holder.setText(R.id.tv_text, bean.getText());
        holder.setItemClickListener(clickListener, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The position is read from the clicked view's tag stored under that view's own id.
            callback.onItemClick(v, (int) v.getTag(v.getId()));
        }
    };


    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

}
