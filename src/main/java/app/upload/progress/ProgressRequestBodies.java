/*
 * Validates both arguments and wraps the body in ProgressRequestBody. A null body or listener
 * throws IllegalArgumentException instead.
 */
package app.upload.progress;

import okhttp3.RequestBody;

/**
 * 带有进度的请求体工具类
 */

public class ProgressRequestBodies {

    /**
     * 把一个请求体对象转换成一个带进度监听的请求体
     */
    public static RequestBody wrap(final RequestBody requestBody, final ProgressListener progressListener){
        if(requestBody == null){
            throw new IllegalArgumentException("requestBody == null");
        }
        if(progressListener == null){
            throw new IllegalArgumentException("progressListener == null");
        }
        return new ProgressRequestBody(requestBody,progressListener);
    }
}
