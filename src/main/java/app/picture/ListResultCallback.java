package app.picture;

import java.util.List;

/**
 * 列表结果回调。
 *
 * @param <T> 结果元素类型
 */
public interface ListResultCallback<T> {
    /**
     * 返回结果列表。
     *
     * @param list 结果列表
     */
    void onListResult(List<T> list);

    /**
     * 取消时回调。
     */
    void onCancel();
}
