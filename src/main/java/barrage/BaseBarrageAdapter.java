package barrage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bravatro.barrage.ui.BarrageView;

import java.util.List;

/**
 * 弹幕适配器: 为每条数据生成一个弹幕视图交给BarrageView飘过
 */
public abstract class BaseBarrageAdapter<T> {
    public BarrageAdapterListener<T> listener;
    public Context context;
    public BarrageView barrageView;

    public BaseBarrageAdapter(BarrageAdapterListener<T> listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    public abstract int getItemLayout(T item);

    public abstract BaseBarrageViewHolder<T> createViewHolder(View itemView, int layoutId);

    public void setBarrageView(BarrageView barrageView) {
        this.barrageView = barrageView;
    }

    public void addData(List<T> items) {
        if (items == null || barrageView == null) {
            return;
        }
        for (T item : items) {
            barrageView.addBarrage(createView(item));
        }
    }

    public View createView(final T item) {
        int layoutId = getItemLayout(item);
        View view = LayoutInflater.from(context).inflate(layoutId, barrageView, false);
        BaseBarrageViewHolder<T> holder = createViewHolder(view, layoutId);
        holder.bind(item);
        if (listener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, item);
                }
            });
        }
        return view;
    }

    public abstract static class BaseBarrageViewHolder<T> {
        public View itemView;

        public BaseBarrageViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public abstract void bind(T data);
    }
}
