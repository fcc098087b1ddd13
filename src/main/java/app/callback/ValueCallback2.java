package app.callback;

/**
 * @ClassName ValueCallback2
 * @Description 带两个值的回调
 */
public interface ValueCallback2 {
    /**
     * 结果回调
     */
    void onResult(String value1, String value2);
}
