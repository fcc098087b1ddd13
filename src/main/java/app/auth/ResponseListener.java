package app.auth;

/**
 * 异步鉴权结果返回监听事件
 */
public interface ResponseListener
{

    /**
     * 回调方法，异步返回鉴权结果
     * 
     * @param result 鉴权结果标识
     * @param message 结果描述内容
     */
    void onResult(int result, String message);
}
