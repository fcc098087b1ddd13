/*
 * Lists purchasable diamond packs and keeps exactly one of them selected. Each product carries its
 * own selected flag. A row click reads the position stored on the view, setSelectedPosition flags
 * only that product and redraws all rows, and getSelectedProduct returns the first flagged
 * product, or null if none is flagged.
 */
package app.ui.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.app.model.protocol.bean.Product;
import com.bravatro.kiwi.R;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import java.util.List;

public class ProductAdapter extends BaseAdapter2<BaseViewHolder> {
    private List<Product> products;

    public ProductAdapter(Context context, List<Product> products) {
        this.products = products;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        Product product = products.get(position);
        // The amount gets fixed unit text appended: an amount of 60 shows 60 followed by that
        // text.
        holder.setText(R.id.tv_diamonds, product.getAmount() + "钻石");
        holder.setText(R.id.tv_money,"¥"+product.getPrice()+"");
        // The bonus label appears only for a positive bonus. INVISIBLE, rather than GONE, keeps
        // the row layout the same either way.
        if(product.getGive_diamond_amount()>0){
            holder.setVisibility(R.id.tv_give,View.VISIBLE);
            holder.setText(R.id.tv_give,"限时多送"+product.getGive_diamond_amount());
        }else {
            holder.setVisibility(R.id.tv_give,View.INVISIBLE);
        }
        if(TextUtils.isEmpty(product.getTag_text())){
            holder.setVisibility(R.id.tv_give_phone_bill,View.INVISIBLE);
        }else {
            holder.setVisibility(R.id.tv_give_phone_bill, View.VISIBLE);
            holder.setText(R.id.tv_give_phone_bill,product.getTag_text());
        }
        holder.setSelected(R.id.root_item, product.isIs_selected());
        // The click handler reads the position back with v.getTag(v.getId()), so this call has to
        // store it under the view's own ID.
        holder.setItemClickListener(clickListener, position);
    }

    private void setSelectedPosition(int pos) {
        // Clicking the row that is already selected returns early and skips the full redraw.
        if(products.get(pos).isIs_selected()){
            return;
        }
        for (int i = 0; i < products.size(); i++) {
            if (i == pos) {
                products.get(i).setIs_selected(true);
            } else {
                products.get(i).setIs_selected(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.products.size();
    }

    public void onKeywordChanged(String keyword) {

    }

    public Product getSelectedProduct() {
        for (int i = 0; i < products.size(); i++) {
            if (products.get(i).isIs_selected()) {
                return products.get(i);
            }
        }
        return null;
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_product;
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag(v.getId());
            setSelectedPosition(position);
        }
    };
}
