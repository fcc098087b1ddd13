package app.picture;

import android.view.View;

/**
 * 条目点击监听。
 */
public interface PictureItemClickListener {
    /**
     * 当条目被点击时回调。
     *
     * @param v   被点击的 View
     * @param pos 条目位置索引
     */
    void onItemClick(View v, int pos);
}
