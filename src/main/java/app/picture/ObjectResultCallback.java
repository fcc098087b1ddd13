package app.picture;

/**
 * 对象结果回调。
 *
 * @param <T> 结果对象类型
 */
public interface ObjectResultCallback<T> {
    /**
     * 结果返回回调。
     *
     * @param object 返回的对象
     */
    void onObjectResult(T object);
}
