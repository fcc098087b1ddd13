package app.picture;

import java.util.List;

/**
 * 适配器监听器。
 *
 * @param <T> 条目类型
 */
public interface PictureAdapterListener<T> {
    /** 列表数据加载完成回调。 */
    void onDataLoaded(List<T> data);
    /** 空数据回调。 */
    void onEmpty();
    /**
     * 单个条目被选中。
     *
     * @param item     条目对象
     * @param position 位置索引
     */
    void onItemSelected(T item, int position);
}
