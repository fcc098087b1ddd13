/*
 * OkHttp Dns resolver backed by the HttpDns service, falling back to system DNS when the service
 * has no address ready. A single instance is created on the first getInstance call. Its
 * constructor configures logging, HTTPS resolution, cached and expired IP reuse, and
 * pre-resolution of the hosts listed in the app config. init applies the host list again once it
 * is non-empty.
 */
package com.app.model.net;

import okhttp3.Dns;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.alibaba.sdk.android.httpdns.ILogger;
import com.alibaba.sdk.android.httpdns.RequestIpType;
import com.alibaba.sdk.android.httpdns.log.HttpDnsLog;
import com.app.model.RuntimeData;
import com.app.util.MLog;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OkHttpDns implements Dns {

    private static final String TAG = "OkHttpDns";
    private static OkHttpDns instance;
    public static String APP_ID = "YOUR_HTTPDNS_ACCOUNT_ID";   //开发者帐号ID

    public HttpDnsService httpdns;

    private OkHttpDns(Context context) {
        HttpDnsLog.setLogger(new DnsLogger());
        HttpDnsLog.enable(true);
        httpdns = HttpDns.getService(context, APP_ID);
        MLog.i(TAG," session id " + httpdns.getSessionId());
        httpdns.setHTTPSRequestEnabled(true);
        // Pre-resolves the config hosts for both address types.
        httpdns.setPreResolveHosts(getUrls(), RequestIpType.both);
        httpdns.setCachedIPEnabled(true);
        httpdns.setExpiredIPEnabled(true);
        httpdns.setPreResolveAfterNetworkChanged(true);
        httpdns.setPreResolveAfterNetworkChanged(true);
    }

    private boolean degradation = false;

    public static OkHttpDns getInstance(Context context) {
        if (instance == null)
            instance = new OkHttpDns(context);
        return instance;
    }

    /**
     * Config entries are Base64 text; each is decoded to a host string. Returns null when the
     * config has no urls.
     */
    private ArrayList<String> getUrls() {
        String[] urls = RuntimeData.getInstance().getAppConfig().urls;
        if (urls == null) {
            return null;
        }
        ArrayList<String> urlList = new ArrayList<String>();
        for (String url : urls) {
            urlList.add(new String(Base64.decode(url, Base64.DEFAULT)));
        }
        return urlList;
    }

    public void init() {
        ArrayList<String> urlList = getUrls();
        if (urlList == null) {
            return;
        }
        if (urlList.size() > 0)
            httpdns.setPreResolveHosts(urlList);
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        String ip;
        // Async lookup returns at once with a ready IP or null. A returned IP literal is parsed by
        // getAllByName without a further DNS query, so the list holds that one address.
        if ((ip = httpdns.getIpByHostAsync(hostname)) != null) {
            return Arrays.asList(InetAddress.getAllByName(ip));
        } else {
            // 返回null代表降级处理，使用localdns
            MLog.i(TAG, "走系统DNS服务解析域名:" + hostname);
            return Dns.SYSTEM.lookup(hostname);
        }
    }

    public void setDegradation(boolean degradation) {
        this.degradation = degradation;
    }



    //遵循HttpDns解析结果日志回调协议
    public class DnsLogger implements ILogger {

        @Override
        public void log(String s) {
            //用日志接口输出SDK日志
            if (TextUtils.isEmpty(s) || !s.contains("[D]")) {
                MLog.i(TAG,"dns 解析失败 ");
            } else {
                MLog.d(TAG,s);
            }
        }
    }
}
