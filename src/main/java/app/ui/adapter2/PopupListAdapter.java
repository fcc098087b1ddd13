/*
 * Renders a popup menu's text items as one rounded block. The first row rounds its top corners,
 * the last rounds its bottom corners and hides its divider, and middle rows show the divider.
 * Clicks go to the AdapterView.OnItemClickListener given to the constructor.
 */
package app.ui.adapter2;

import android.view.View;
import android.widget.AdapterView;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import com.braletia.shape.AnsenLinearLayout;
import com.app.model.protocol.bean.PopupList;
import com.app.util.DisplayHelper;
import com.bravatro.kiwi.R;

import java.util.List;

public class PopupListAdapter extends BaseAdapter2<BaseViewHolder> {

    public List<PopupList> items;
    public int cornerRadius;
    public AdapterView.OnItemClickListener itemClickListener;

    public PopupListAdapter(List<PopupList> items, AdapterView.OnItemClickListener listener) {
        this.items = items;
        this.itemClickListener = listener;
        // The 3dp corner radius is converted to pixels once here and reused for every row.
        cornerRadius = DisplayHelper.dp2px(3);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        PopupList item = items.get(position);
        holder.setText(R.id.tv_text, item.getText());
        AnsenLinearLayout container = (AnsenLinearLayout) holder.findView(R.id.ll_item);
        if (position == 0) {
            container.setTopLeftRadius(cornerRadius);
            container.setTopRightRadius(cornerRadius);
        } else if (position == items.size() - 1) {
            holder.setVisibility(R.id.view_line, View.GONE);
            container.setBottomLeftRadius(cornerRadius);
            container.setBottomRightRadius(cornerRadius);
        } else {
            holder.setVisibility(R.id.view_line, View.VISIBLE);
        }
        container.applyShape();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no AdapterView involved, the parent is passed as null and the position
                // doubles as the row id.
                itemClickListener.onItemClick(null, v, position, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_popup_list;
    }

}
