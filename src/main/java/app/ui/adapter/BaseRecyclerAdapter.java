package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * 列表适配器: 持有一组数据, 按viewType取布局, 子类在convert里绑定一行;
 * 行点击与子控件点击分别回调onItemClick、onItemChildClick和外部设置的监听
 */
public abstract class BaseRecyclerAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    public List<T> data = new ArrayList<>();
    /** 正在绑定的行, convert期间有效, 供bindItemView/bindContainer/bindEmptyView使用 */
    public VH bindingHolder;
    public Object selectedValue;
    public Function4<? super VH, ? super T, ? super Integer, ? super View, Unit> itemClickListener;
    public Function4<? super VH, ? super T, ? super Integer, ? super View, Unit> itemSelectListener;
    public Function4<? super VH, ? super T, ? super Integer, ? super View, Unit> itemActionListener;

    public void setData(List<T> list) {
        data = list == null ? new ArrayList<T>() : list;
    }

    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public int getLayoutId(int viewType) {
        return getItemLayoutId(viewType);
    }

    public int getItemLayoutId(int viewType) {
        return 0;
    }

    /**
     * 没有行布局时使用的空布局
     */
    public int getEmptyLayoutRes(int viewType) {
        return 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = getLayoutId(viewType);
        if (layoutId == 0) {
            layoutId = getEmptyLayoutRes(viewType);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return (VH) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        bindingHolder = holder;
        convert(holder, data.get(position), position);
        bindingHolder = null;
    }

    public void convert(VH holder, T item, int position) {
        bindItem(holder, item, position);
    }

    public void bindItem(VH holder, T item, int position) {
    }

    /**
     * 整行点击
     */
    public void bindItemView(View itemView) {
        final VH holder = bindingHolder;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick(holder, data.get(position), position, v);
                }
            }
        });
    }

    public void setupItemView(View itemView) {
        bindItemView(itemView);
    }

    /**
     * 行内子控件点击
     */
    public void bindContainer(int viewId) {
        bindEmptyView(bindingHolder.findView(viewId));
    }

    public void bindEmptyView(View view) {
        final VH holder = bindingHolder;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    onItemChildClick(holder, data.get(position), position, v);
                }
            }
        });
    }

    public void onItemClick(VH holder, T item, int position, View view) {
        if (itemClickListener != null) {
            itemClickListener.invoke(holder, item, position, view);
        }
        if (itemSelectListener != null) {
            itemSelectListener.invoke(holder, item, position, view);
        }
    }

    public void onItemChildClick(VH holder, T item, int position, View view) {
        if (itemActionListener != null) {
            itemActionListener.invoke(holder, item, position, view);
        }
    }

    public void setOnItemClickListener(Function4<? super VH, ? super T, ? super Integer, ? super View, Unit> listener) {
        itemClickListener = listener;
    }

    public void setOnItemSelectListener(Function4<? super VH, ? super T, ? super Integer, ? super View, Unit> listener) {
        itemSelectListener = listener;
    }

    public void setOnItemActionListener(Function4<? super VH, ? super T, ? super Integer, ? super View, Unit> listener) {
        itemActionListener = listener;
    }

    public void setSelectedValue(Object value) {
        selectedValue = value;
    }
}
