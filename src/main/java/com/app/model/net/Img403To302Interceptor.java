/*
 * On a 403 reply, requests a replacement from a retry endpoint: the configured retry API, or
 * /upload/retry when none is set. The original URL is sent URL-encoded in the "url" parameter with
 * num=1. If the retry endpoint itself fails, the url manager moves to the next host and the
 * endpoint is called again, up to five more times. The last response is returned to the caller.
 */
package com.app.model.net;

import app.analytics.ServiceFactory;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import android.text.TextUtils;

import com.app.model.RuntimeData;
import com.app.util.MLog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;

public class Img403To302Interceptor implements Interceptor {
    private static final String API_UPLOAD_RETRY = "/upload/retry";//发生403之后请求这个接口获取到下一个可用url。
    //检查重试接口是否失败,失败则换域名重新请求
    private Request failedTry(Response response) throws IOException {
        int code = response.code();
        boolean fail = code != HttpURLConnection.HTTP_OK
                && code != HttpURLConnection.HTTP_FORBIDDEN
                && code != HttpURLConnection.HTTP_NOT_FOUND
                && code <= 499;
        if (!fail) {
            return null;
        }
        String url = response.request().url().uri().toString();
        MLog.d("img403", "code:" + code + " url:" + url);
        if (!url.contains(get403Api())) {
            return null;
        }
        // Only the "url" parameter is carried into the retry; num is not.
        String originalUrl = response.request().url().queryParameter("url");
        if (RuntimeData.getInstance().urlManager == null) {
            return null;
        }
        // Moves past the failing host so getURL builds the retry on the next one, keeping the same
        // method and body.
        RuntimeData.getInstance().urlManager.getNextUrl(response.request().url().host());
        String retryUrl = RuntimeData.getInstance().getURL(get403Api()) + "?url=" + URLEncoder.encode(originalUrl, "UTF-8");
        MLog.d("img403", "url:" + retryUrl);
        return response.request().newBuilder()
                .method(response.request().method(), response.request().body())
                .url(retryUrl)
                .build();
    }
    private String get403Api(){
        String url = ServiceFactory.userApi().getAppConfig2().getRetryApi();
        return TextUtils.isEmpty(url) ? API_UPLOAD_RETRY : url;
    }
    private Response processed403(Chain chain, Response response) throws IOException {
        String orgUrl = response.request().url().uri().toString();
        //拿到新的图片地址
        String errUrlRetry =  RuntimeData.getInstance().getURL(get403Api()) + "?num=1&url=" + URLEncoder.encode(orgUrl, "UTF-8");
        MLog.d("Img403To302Interceptor", "processed403 "+orgUrl + " url:" + errUrlRetry);
        // A relative result leaves the original 403 response returned untouched.
        if (errUrlRetry.startsWith("http://") || errUrlRetry.startsWith("https://")) {
            Request.Builder requestBuilder = response.request().newBuilder();
            requestBuilder.url(errUrlRetry)
                    .method(response.request().method(), response.request().body());
            // Avoid leak connections after redirect.
            response.close();

            Response response1 = chain.proceed(requestBuilder.build());
            Request request = failedTry(response1);
            int i=0;
            // Caps follow-ups at 5, so the retry endpoint is called at most 6 times for one image.
            while (request != null && i < 5 ) {
                // Avoid leak connections after redirect.
                response1.close();
                response1 = chain.proceed(request);
                request = failedTry(response1);
                i++;
            }

            return response1;
        }

        return response;
    }
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // 图片加载如果出现403问题,重新请求
        if (response.code() == HttpURLConnection.HTTP_FORBIDDEN) {
            Response newResponse = processed403(chain,response);
            return newResponse;
        }
        return response;
    }
}
