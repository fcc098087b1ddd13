package app.picture;

/**
 * 单项结果回调。
 *
 * @param <T> 结果类型
 */
public interface ItemResultCallback<T> {
    /**
     * 返回单个结果。
     *
     * @param result 结果对象
     */
    void onItemResult(T result);
}
