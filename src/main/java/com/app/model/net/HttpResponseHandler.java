/*
 * Adapts OkHttp's Callback into status-and-body callbacks for subclasses, retrying failed calls
 * and moving to another host from the url manager. In onFailure, a canceled call stops silently.
 * Unknown-host and SSL errors go straight to changeHost. Other errors get up to maxTryTimes
 * same-host retries 500 ms apart before changeHost is tried. Each retry goes through tryCall,
 * which rebuilds the request and dispatches it again via HTTPCaller with this same handler, so the
 * next outcome returns here. The isFail and isSuccess flags ensure onResponse delivers at most
 * once and never after a failure was reported.
 */
package com.app.model.net;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import android.text.TextUtils;

import com.app.model.RuntimeData;
import com.app.util.MLog;
import com.app.util.NUtil;
import com.app.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.net.UnknownHostException;
import java.util.ArrayList;

import javax.net.ssl.SSLException;

public abstract class HttpResponseHandler implements Callback {

    /**
     * Negative statuses are handed to onFailure so they cannot collide with HTTP response codes.
     */
    public static final int STATUS_NORMAL_ERROR = -1;
    public static final int STATUS_CANCELED = -2;
    /**
     * Reported by haveProxy.
     */
    public static final int STATUS_HAVE_PROXY = -3;//提示有代理 直接返回错误
    /**
     * When true, a successful body is handed to onStream as an InputStream instead of being read
     * into a byte array.
     */
    private boolean isStream = false;
    private boolean isFail = false;
    private boolean isSuccess = false;
    /**
     * Extra headers sent again with every retry; set through setRequestCache.
     */
    private Header[] headers = null;
    /**
     * Same-host retry counter; it is reset to 0 only after a host switch follows exhausted
     * retries.
     */
    private int tryTimes = 0;
    /**
     * -1 means unset; onFailure resolves it on the first failure, to 2 by default or to 1 for one
     * of our own urls when several hosts exist.
     */
    private int maxTryTimes = -1;
    /**
     * Never reset, so across the handler's lifetime it allows at most urlCount() - 1 host
     * switches.
     */
    private int tryUrlTimes = 0; // 尝试别的域名次数
    public String url = null;
    public String requestKey = null;
    private String TAG = "http";
    private boolean autoCancel;

    /**
     * @param isStream  是否是流,如果是流返回 则byte[]为空,并调用onStream回调
     * @param autoCancel 是否自动取消, key 对应的request
     * @param url  请求的url,用于自动取消池子
     */
    public HttpResponseHandler(boolean isStream, boolean autoCancel, String url) {
        this.url = url;
        this.isStream = isStream;
        this.autoCancel = autoCancel;
    }

    public boolean isAutoCancel() {
        return autoCancel;
    }

    /**
     * Ignores a null call. An empty url keeps the request's current URL, while a non-empty one
     * replaces it.
     */
    private synchronized void tryCall(final Call call, String url, Header[] headers) {
        if (call == null){
            return;
        }
        String method = call.request().method();
        MLog.d("cody", "httpcaller method:" + method + " body:" + call.request().body());
        Request.Builder build = call.request().newBuilder();
        if (!TextUtils.isEmpty(url))
            build.url(url);

        // Only POST requests with a FormBody get a new body; all other requests are reissued
        // unchanged apart from the URL.
        if (TextUtils.equals(method, "POST")) {
            if (call.request().body() instanceof FormBody) {
                FormBody data = (FormBody) call.request().body();

                String name, value;
                int size = data.size();
                ArrayList<NameValuePair> params = new ArrayList<NameValuePair>(1);
                String tryNo = "";
                if (size > 0) {
                    for (int i = 0; i < size; i++) {
                        name = data.name(i);
                        value = data.value(i);

                        // These fields are dropped from the copied parameters before
                        // NUtil.post(params) runs.
                        if (TextUtils.equals(name, "dno")
                                || TextUtils.equals(name, "dno1")
                                || TextUtils.equals(name, "ckey")
                                || TextUtils.equals(name, "h")
                                || TextUtils.equals(name, "ts")) {
                            // 过滤dno等参数
                            continue;
                        } else if (TextUtils.equals(name, "try_no")) {
                            tryNo = value;
                        } else {
                            if (value != null) {
                                params.add(new NameValuePair(name, value));
                            }
                        }
                    }

                }
                // Increments the retry counter: absent gives "1", "2" gives "3", and a non-numeric
                // value falls back to "1".
                if (TextUtils.isEmpty(tryNo)) {
                    tryNo = "1";
                } else {
                    try {
                        tryNo = String.valueOf(Integer.parseInt(tryNo) + 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        tryNo = "1";
                    }
                }

                //统计网络请求重试次数
                params.add(new NameValuePair("try_no", tryNo));

                // Runs on the list after try_no is appended and before the form is rebuilt, so
                // whatever remains in params is what the new body carries.
                NUtil.post(params);

                FormBody.Builder formParams = new FormBody.Builder();
                for (NameValuePair nameValuePair : params) {
                    if (nameValuePair.getValue() == null) {
                        continue;
                    }
                    formParams.add(nameValuePair.getName(), nameValuePair.getValue());
                }
                build.post(formParams.build());
                HTTPCaller.Instance().execute(build, headers, this);
            } else {
                HTTPCaller.Instance().execute(build, headers, this);
            }
        } else {
            HTTPCaller.Instance().execute(build, headers, this);
        }

    }


    @Override
    public void onFailure(Call call, IOException e) {
        removeFromAutoCancelMap();
        // A canceled call gets no failure callback, only setCall(null).
        if (call.isCanceled()){
            MLog.i(TAG, "请求取消 canceled");

            setCall(null);
            return;
        }
        MLog.i(TAG, "请求失败:" + url);
        int status = STATUS_NORMAL_ERROR;
        // Worked example: maxTryTimes 2 means the original attempt plus two retries on the same
        // host, and only then a host switch.
        if (maxTryTimes == -1) {
            maxTryTimes = 2;//默认重试次数为2
            //如果是我们自己的域名且有多个域名 只重试一次
            if (RuntimeData.getInstance().urlManager.isOurUrl(url)
                    && RuntimeData.getInstance().urlManager.urlCount() > 1) {
                maxTryTimes = 1;
            }
            MLog.i(TAG, "tryTimes:" + maxTryTimes);
        }

        // These errors skip same-host retries. If no host switch is possible, they fall through
        // and are reported as a failure.
        if (e instanceof java.net.UnknownHostException || e instanceof javax.net.ssl.SSLException) {
            if (changeHost(call, e)) {
                return;
            }
        } else {
            if (tryTimes < maxTryTimes) {//重试
                if (MLog.debug)
                    e.printStackTrace();
                try {
                    // Blocks the thread running this callback for the pause.
                    Thread.sleep(500);
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
                tryTimes++;

                onRetry(false, RuntimeData.getInstance().urlManager.currentUrl);
                MLog.i(TAG, "出错了,重试:" + tryTimes + " ;" + RuntimeData.getInstance().urlManager.currentUrl + " reason:" + e.getMessage());
                // An empty url makes tryCall keep the URL the call already had.
                tryCall(call,"",headers);
                return;
            } else {//多次失败,换域名
                if (changeHost(call, e)) {
                    //重置次数
                    tryTimes = 0;
                    return;
                }
            }
        }
        // Set before the callbacks, so a later onResponse on this handler returns early.
        isFail = true;
        call.cancel();

        if (e == null) {
            onFailure(status, new byte[0]);
        } else {
            byte[] bs;
            String msg = e.getMessage();
            if (msg != null) {
                bs = msg.getBytes();
                // A message of exactly "Canceled" is reported as STATUS_CANCELED instead of
                // STATUS_NORMAL_ERROR.
                if (msg.equals("Canceled"))
                    status = STATUS_CANCELED;
                MLog.i(TAG, "请求失败:code=" + status + " " + e.getMessage());
            } else {
                bs = new byte[]{};
            }
            onFailure(status, bs);
        }

        setCall(null);
    }

    /**
     * Returns true only when a retry on another host was dispatched. That needs an available
     * network, a host the url manager recognises as ours, and switches left. Example: with 3
     * hosts, at most 2 switches happen before it returns false.
     */
    public boolean changeHost(Call call, IOException e) {
        if (!Util.isNetworkAvailable()) {
            MLog.i(TAG, "网络不可用，不切换域名");
            return false;
        }
        //检测请求是否是我们的域名,是则切换域名重试
        HttpUrl u = call.request().url();
        String host = u.host();
        call.request().method();
        //url中是否存在我们的域名
        if (!RuntimeData.getInstance().urlManager.isOurHost(host)) {
            return false;
        }
        // Notifies onRetry even when no host is left and the method then returns false.
        onRetry(true, u.scheme() + "://" + host);
        if (e != null && !TextUtils.isEmpty(e.getMessage()))
            HTTPCaller.Instance().addError(u.uri().toString(), -1, e.getMessage().getBytes());

        //可以尝试其他域名
        if (tryUrlTimes < RuntimeData.getInstance().urlManager.urlCount() - 1) {
            tryUrlTimes++;
            //获得下一个域名
            RuntimeData.getInstance().urlManager.getNextUrl(host);
            MLog.e(TAG, "域名出错了,老域名:" + host + " 重试域名:" + RuntimeData.getInstance().urlManager.currentUrl);
            // New URL = current base + original path + query, when a query is present; any
            // fragment is not carried over.
            url = RuntimeData.getInstance().urlManager.currentUrl + u.uri().getPath();
            if (!TextUtils.isEmpty(u.uri().getQuery()))
                url += "?" + u.uri().getQuery();
            tryCall(call, url, headers);
            return true;
        }
        return false;
    }

    public void setMaxTryTimes(int tryTimes) {
        this.maxTryTimes = tryTimes;
    }

    public void setRequestCache(Header[] cache) {
        headers = cache;
    }

    @Override
    public synchronized void onResponse(Call call, Response response) throws IOException {
        removeFromAutoCancelMap();
        // 503 and 403 are treated like an unreachable host. If no switch is possible, the response
        // is handled as a normal reply.
        if (response.code() == 503 ||   response.code() == 403 ) {
            if (changeHost(call, new UnknownHostException(url + ": unknown error " + response.code()))) {
                return;
            }
        }
        if (isFail)
            return;
        if (isSuccess)
            return;
        isSuccess = true;
        int status = response.code();
        // In stream mode, 200 first gets onSuccess with null headers and body and then onStream.
        // Codes above 299 get onFailure with a null body.
        if (isStream) {
            if (status == 200)
                onSuccess(status, null, null);
            if (status > 299) {
                onFailure(response.code(), null);
            } else
                onStream(status, response.body().byteStream());
        } else {
            // Reads the whole body into memory before choosing onSuccess or onFailure.
            byte[] body = response.body().bytes();

            if (status > 299) {
                onFailure(response.code(), body);
            } else {
                onSuccess(status, getHeaders(response.headers()), body);
            }
        }
        setCall(null);
    }


    //成功回调,子类必须实现
    public abstract void onSuccess(int status, Header[] headers, byte[] body);

    public void onStream(int status, InputStream inputStream) {
    }

    public void onRetry(boolean changeHost, String url) {
    }

    /**
     * Default failure handling records the error with HTTPCaller; subclasses that override it
     * replace this.
     */
    public void onFailure(int status, byte[] bs) {
        HTTPCaller.Instance().addError(url, status, bs);
    }

    public void onProgress(long sendlen, long totallen, float speed, float progress) {
    }

    /**
     * Hook called with null once a call finishes, fails or is canceled; empty by default.
     */
    public void setCall(Call call) {
    }

    public String getUrl() {
        return url;
    }

    /**
     * 有可能有代理
     */
    public void haveProxy() {
        onFailure(STATUS_HAVE_PROXY,"have proxy".getBytes());
    }

    /**
     * Registers under requestKey, whereas removeFromAutoCancelMap removes by url.
     */
    public void addAutoCancelMap(Call call){
        if (autoCancel) {
            HTTPCaller.Instance().add(requestKey, call);
        }
    }

    public void removeFromAutoCancelMap(){
        if (autoCancel) {
            HTTPCaller.Instance().removeRequest(url);
        }
    }

    /**
     * 把 {@link Headers} 转换为 Header 数组
     */
    public Header[] getHeaders(Headers headers) {
        // Keeps header order and repeated names as separate entries.
        Header[] hs = new Header[headers.size()];
        for (int i = 0; i < headers.size(); i++) {
            Header header = new Header(headers.name(i), headers.value(i));
            hs[i] = header;
        }
        return hs;
    }
}
