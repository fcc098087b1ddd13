package com.app.model.net;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务端域名列表: 当前使用的域名(currentUrl,如 http://host:port),出错时换下一个
 */
public class UrlManager {

    private final List<String> urls = new ArrayList<>();
    public String currentUrl = "";

    public UrlManager(List<String> urls) {
        setUrls(urls);
    }

    private synchronized void setUrls(List<String> list) {
        urls.clear();
        if (list != null) {
            for (String url : list) {
                if (!TextUtils.isEmpty(url)) {
                    // 去掉结尾的"/",请求路径都以"/"开头
                    urls.add(url.endsWith("/") ? url.substring(0, url.length() - 1) : url);
                }
            }
        }
        currentUrl = urls.isEmpty() ? "" : urls.get(0);
    }

    /**
     * 服务端下发的域名列表替换本地的,为空时保留原来的
     */
    public void replaceDomain(List<String> domains) {
        if (domains == null || domains.isEmpty()) {
            return;
        }
        setUrls(domains);
    }

    public synchronized int urlCount() {
        return urls.size();
    }

    /**
     * 出错的host之后的下一个域名成为当前域名
     */
    public synchronized String getNextUrl(String host) {
        if (urls.isEmpty()) {
            return currentUrl;
        }
        int index = indexOfHost(host);
        if (index < 0) {
            index = urls.indexOf(currentUrl);
        }
        currentUrl = urls.get((index + 1) % urls.size());
        return currentUrl;
    }

    public boolean isOurHost(String host) {
        return indexOfHost(host) > -1;
    }

    public boolean isOurUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return isOurHost(Uri.parse(url).getHost());
    }

    private synchronized int indexOfHost(String host) {
        if (TextUtils.isEmpty(host)) {
            return -1;
        }
        for (int i = 0; i < urls.size(); i++) {
            if (host.equalsIgnoreCase(Uri.parse(urls.get(i)).getHost())) {
                return i;
            }
        }
        return -1;
    }
}
