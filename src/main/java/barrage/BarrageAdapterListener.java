package barrage;

import android.view.View;

/**
 * 弹幕被点击
 */
public interface BarrageAdapterListener<T> {
    void onItemClick(View view, T data);
}
