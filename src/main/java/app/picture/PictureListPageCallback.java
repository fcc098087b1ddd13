package app.picture;

import java.util.List;

/**
 * 图片列表分页回调（PictureListPageCallback）
 *
 * @param <T> 列表元素类型
 */
public interface PictureListPageCallback<T> {

    /**
     * 当一页数据加载完成时触发回调
     *
     * @param data   当前页的数据列表
     * @param page   页码
     * @param isLast 是否为最后一页
     */
    void onPageLoaded(List<T> data, int page, boolean isLast);
}
