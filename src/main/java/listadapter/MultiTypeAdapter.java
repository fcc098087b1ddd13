package listadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.lantaren.LantaRenDetailBean;
import app.ui.adapter.BaseViewHolder;

import com.module.lantaren.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * 房间设置面板的列表: 分组标题和功能入口两种行, 入口点击交给注册的回调
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public static final int TYPE_TITLE = 0;
    public static final int TYPE_ENTRY = 1;

    public List<LantaRenDetailBean> items = new ArrayList<>();
    public Function4<? super BaseViewHolder, ? super LantaRenDetailBean, ? super Integer, ? super View, Unit> clickListener;

    public void setItems(List<LantaRenDetailBean> items) {
        this.items = items;
    }

    public void register(Function4<? super BaseViewHolder, ? super LantaRenDetailBean, ? super Integer, ? super View, Unit> listener) {
        this.clickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).isTitle() ? TYPE_TITLE : TYPE_ENTRY;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_TITLE ? R.layout.item_voice_room_setting_title : R.layout.item_voice_room_setting_entry;
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        final LantaRenDetailBean item = items.get(position);
        holder.setText(R.id.tv_name, item.getName());
        if (item.isTitle()) {
            return;
        }
        holder.setImageResource(R.id.iv_icon, item.isSelect() && item.getImgSelect() != 0 ? item.getImgSelect() : item.getImg());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                if (clickListener != null && index != RecyclerView.NO_POSITION) {
                    clickListener.invoke(holder, items.get(index), index, v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
