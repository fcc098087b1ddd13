package com.app.model.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import json.JsonUtil;
import com.app.model.RuntimeData;
import com.app.model.protocol.CoreProtocol;
import com.app.util.MLog;
import com.app.util.NUtil;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 接口请求: GET/POST(表单)到服务端,返回的json解析成协议类后回调RequestDataCallback(默认主线程)
 */
public class HTTPCaller {

    private static HTTPCaller instance = null;

    public static synchronized HTTPCaller Instance() {
        if (instance == null) {
            instance = new HTTPCaller();
        }
        return instance;
    }

    private OkHttpClient client = null;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> commonFields = new LinkedHashMap<>();
    private final Map<String, Call> requests = new HashMap<>();

    private synchronized OkHttpClient getClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(new ApiCacheInterceptor())
                    .addInterceptor(new SealedJsonInterceptor())
                    .eventListenerFactory(HttpEventListener.getFactory(FlowManager.instance().newFlow("api")));
            if (RuntimeData.getInstance().getAppConfig() != null && RuntimeData.getInstance().getAppConfig().httpdns) {
                builder.dns(OkHttpDns.getInstance(RuntimeData.getInstance().getContext()));
            }
            client = builder.build();
        }
        return client;
    }

    /**
     * 每个请求都带的参数(如lang)
     */
    public synchronized void updateCommonField(String key, String value) {
        if (value == null) {
            commonFields.remove(key);
        } else {
            commonFields.put(key, value);
        }
    }

    /**
     * 公共参数: 会话sid和updateCommonField设置的字段
     */
    public synchronized List<NameValuePair> getCommonFields() {
        List<NameValuePair> fields = new ArrayList<>();
        String sid = RuntimeData.getInstance().getSid();
        if (!TextUtils.isEmpty(sid)) {
            fields.add(new NameValuePair("sid", sid));
        }
        for (Map.Entry<String, String> entry : commonFields.entrySet()) {
            fields.add(new NameValuePair(entry.getKey(), entry.getValue()));
        }
        return fields;
    }

    private static boolean isOurUrl(String url) {
        UrlManager urlManager = RuntimeData.getInstance().urlManager;
        return urlManager != null && urlManager.isOurUrl(url);
    }

    /**
     * 把参数拼到url上; addCommonField时,我们自己域名的url再加上公共参数
     */
    public static String checkRequest(String url, List<NameValuePair> params, boolean addCommonField, HTTPCaller caller) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        List<NameValuePair> all = new ArrayList<>();
        if (params != null) {
            all.addAll(params);
        }
        if (addCommonField && isOurUrl(url)) {
            all.addAll(caller.getCommonFields());
        }
        StringBuilder sb = new StringBuilder(url);
        for (NameValuePair pair : all) {
            if (pair.getValue() == null) {
                continue;
            }
            sb.append(sb.indexOf("?") > -1 ? "&" : "?");
            try {
                sb.append(pair.getName()).append("=").append(URLEncoder.encode(pair.getValue(), "UTF-8"));
            } catch (Exception e) {
                sb.append(pair.getName()).append("=").append(pair.getValue());
            }
        }
        return sb.toString();
    }

    public <T> void get(Class<T> clazz, String url, RequestDataCallback<T> callback) {
        get(clazz, url, callback, false);
    }

    public <T> void get(Class<T> clazz, String url, RequestDataCallback<T> callback, boolean autoCancel) {
        url = checkRequest(RuntimeData.getInstance().getURL(url), null, true, this);
        execute(new Request.Builder().url(url).get(), null, new ProtocolHandler<>(clazz, callback, autoCancel, url));
    }

    public <T> void post(Class<T> clazz, String url, List<NameValuePair> params, RequestDataCallback<T> callback) {
        post(clazz, url, params, callback, false);
    }

    public <T> void post(Class<T> clazz, String url, List<NameValuePair> params, RequestDataCallback<T> callback, boolean autoCancel) {
        url = RuntimeData.getInstance().getURL(url);
        FormBody.Builder form = new FormBody.Builder();
        for (NameValuePair pair : formParams(url, params)) {
            form.add(pair.getName(), pair.getValue());
        }
        execute(new Request.Builder().url(url).post(form.build()), null, new ProtocolHandler<>(clazz, callback, autoCancel, url));
    }

    /**
     * multipart表单; 值是本地文件路径时上传该文件
     */
    public <T> void postFile(Class<T> clazz, String url, List<NameValuePair> params, RequestDataCallback<T> callback) {
        url = RuntimeData.getInstance().getURL(url);
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (NameValuePair pair : formParams(url, params)) {
            File file = new File(pair.getValue());
            if (file.isFile()) {
                body.addFormDataPart(pair.getName(), file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            } else {
                body.addFormDataPart(pair.getName(), pair.getValue());
            }
        }
        execute(new Request.Builder().url(url).post(body.build()), null, new ProtocolHandler<>(clazz, callback, false, url));
    }

    /**
     * 同步POST,不能在主线程调用; 失败返回null
     */
    public <T> T postSync(Class<T> clazz, String url, List<NameValuePair> params) {
        url = RuntimeData.getInstance().getURL(url);
        FormBody.Builder form = new FormBody.Builder();
        for (NameValuePair pair : formParams(url, params)) {
            form.add(pair.getName(), pair.getValue());
        }
        try (Response response = getClient().newCall(new Request.Builder().url(url).post(form.build()).build()).execute()) {
            if (response.code() > 299) {
                addError(url, response.code(), response.body().bytes());
                return null;
            }
            return parse(clazz, url, response.body().bytes());
        } catch (IOException e) {
            addError(url, HttpResponseHandler.STATUS_NORMAL_ERROR, String.valueOf(e.getMessage()).getBytes());
            return null;
        }
    }

    /**
     * 表单字段: 调用者的参数(去掉空值)、公共参数,再由NUtil加上设备和校验字段
     */
    private List<NameValuePair> formParams(String url, List<NameValuePair> params) {
        List<NameValuePair> all = new ArrayList<>();
        if (params != null) {
            for (NameValuePair pair : params) {
                if (pair != null && pair.getValue() != null) {
                    all.add(pair);
                }
            }
        }
        if (isOurUrl(url)) {
            all.addAll(getCommonFields());
        }
        NUtil.post(all);
        return all;
    }

    /**
     * 下载文件,断点续传时带Range
     */
    public void downloadFile(String url, DownloadFileHandler handler) {
        Request.Builder builder = new Request.Builder().url(url).get();
        if (handler.isAppend() && handler.getFileLength() > 0) {
            builder.header("Range", "bytes=" + handler.getFileLength() + "-");
        }
        execute(builder, null, handler);
    }

    public void execute(Request.Builder builder, Header[] headers, HttpResponseHandler handler) {
        if (headers != null) {
            for (Header header : headers) {
                builder.header(header.getName(), header.getValue());
            }
        }
        handler.setRequestCache(headers);
        Call call = getClient().newCall(builder.build());
        handler.setCall(call);
        handler.addAutoCancelMap(call);
        call.enqueue(handler);
    }

    /**
     * 自动取消: 同一个key的新请求取消还没返回的旧请求
     */
    public void add(String key, Call call) {
        if (key == null) {
            return;
        }
        Call old;
        synchronized (requests) {
            old = requests.put(key, call);
        }
        if (old != null && old != call) {
            old.cancel();
        }
    }

    /** Cancels every request registered for auto-cancel that has no reply yet. */
    public void cancelAll() {
        List<Call> calls;
        synchronized (requests) {
            calls = new ArrayList<>(requests.values());
            requests.clear();
        }
        for (Call call : calls) {
            call.cancel();
        }
    }

    public void removeRequest(String key) {
        if (key == null) {
            return;
        }
        synchronized (requests) {
            requests.remove(key);
        }
    }

    public void addError(String url, int status, byte[] body) {
        MLog.e("http", "request error " + status + " " + url + " " + (body == null ? "" : new String(body)));
    }

    private <T> T parse(Class<T> clazz, String url, byte[] body) {
        if (body == null || body.length == 0) {
            return null;
        }
        try {
            T result = JsonUtil.parseObject(new String(body, "UTF-8"), clazz);
            // 服务端给了过期时间的GET数据缓存起来
            if (url != null && result instanceof CoreProtocol && ((CoreProtocol) result).getExpired_at() > 0) {
                HttpCacheModel.getInstance().put(url, body, ((CoreProtocol) result).getExpired_at());
            }
            return result;
        } catch (Exception e) {
            MLog.e("http", "parse " + clazz.getSimpleName() + " failed: " + e);
            return null;
        }
    }

    /**
     * 解析返回数据并回调
     */
    private class ProtocolHandler<T> extends HttpResponseHandler {
        private final Class<T> clazz;
        private final RequestDataCallback<T> callback;
        private String method = "GET";

        ProtocolHandler(Class<T> clazz, RequestDataCallback<T> callback, boolean autoCancel, String url) {
            super(false, autoCancel, url);
            this.clazz = clazz;
            this.callback = callback;
            this.requestKey = url;
            if (callback != null && callback.getRequestTryTimes() > -1) {
                setMaxTryTimes(callback.getRequestTryTimes());
            }
        }

        @Override
        public void onSuccess(int status, Header[] headers, byte[] body) {
            T result = parse(clazz, "GET".equals(method) ? url : null, body);
            deliver(status, result, body);
        }

        @Override
        public void onFailure(int status, byte[] body) {
            super.onFailure(status, body);
            deliver(status, null, body);
        }

        @Override
        public void onRetry(boolean changeHost, String url) {
            if (callback != null) {
                mainHandler.post(() -> callback.onRetry(changeHost, url));
            }
        }

        @Override
        public void setCall(Call call) {
            if (call != null) {
                method = call.request().method();
            }
            if (callback != null) {
                callback.setCall(call);
            }
        }

        private void deliver(int status, T result, byte[] body) {
            if (callback == null) {
                return;
            }
            if (callback.isBackOnSubThread()) {
                callback.dataCallback(status, result, body);
            } else {
                mainHandler.post(() -> callback.dataCallback(status, result, body));
            }
        }
    }
}
