/*
 * Shares one HttpProxyCache among all socket requests for a single URL and counts the requests in
 * flight. processRequest creates the proxy on demand, runs the request, then releases it. The last
 * release shuts the proxy down and clears it, so the next request builds a new one over the same
 * cache file. Cache progress from the proxy goes to a main-looper handler, which relays it to
 * every registered listener.
 */
package com.danikula.videocache;

import filecache.DiskCache;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import proxycache.CacheListener;
import proxycache.ProxyCacheException;
import proxycache.ProxyCacheUtils;
import proxycache.SourceInfo;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class ProxyCacheClients {

    public final String url;
    public final SourceInfo sourceInfo;
    /**
     * Number of requests being served right now; when release brings it to zero, the proxy is torn
     * down.
     */
    public final AtomicInteger clientsCount = new AtomicInteger(0);
    /**
     * Copy-on-write, so the public list can change while the handler iterates over it on the main
     * thread.
     */
    public final List<CacheListener> listeners = new CopyOnWriteArrayList<>();
    public final CacheListener cacheListener;

    public volatile HttpProxyCache proxy;

    public ProxyCacheClients(String url, SourceInfo sourceInfo) {
        this.url = ProxyCacheUtils.checkNotNull(url);
        this.sourceInfo = ProxyCacheUtils.checkNotNull(sourceInfo);
        this.cacheListener = new CacheAvailabilityHandler(url, listeners);
    }

    /**
     * 当前视频资源被连接数量
     *
     * @return int
     */
    public int getClientsCount() {
        return clientsCount.get();
    }

    public void processRequest(GetRequest request, Socket socket) throws ProxyCacheException, IOException {
        // The proxy is created and the counter goes up under one lock, so a release on another
        // thread cannot shut it down and set it to null before it is used here.
        HttpProxyCache currentProxy;
        synchronized (this) {
            ensureProxy();
            clientsCount.incrementAndGet();
            currentProxy = proxy;
        }
        try {
            currentProxy.processRequest(request, socket);
        } finally {
            // Runs even when the request throws, so each request that raised the count lowers it
            // again.
            release();
        }
    }

    public final synchronized void ensureProxy() throws ProxyCacheException {
        proxy = proxy == null ? createProxy() : proxy;
    }

    /**
     * 创建 HttpProxyCache 实例
     */
    public final HttpProxyCache createProxy() throws ProxyCacheException {
        HttpUrlSource source = new HttpUrlSource(url, sourceInfo.mime, sourceInfo.length);
        DiskCache cache = new DiskCache(sourceInfo.getCacheFile(url), sourceInfo.cacheSize);
        HttpProxyCache httpProxyCache = new HttpProxyCache(source, cache);
        httpProxyCache.registerCacheListener(cacheListener);
        return httpProxyCache;
    }

    public final synchronized void release() {
        // Example: two running requests give a count of 2. The first release leaves 1 and keeps
        // the proxy; the second drops it to 0 and shuts it down.
        if (clientsCount.decrementAndGet() <= 0) {
            proxy.shutdown();
            proxy = null;
        }
    }

    public static final class CacheAvailabilityHandler extends Handler implements CacheListener {

        public final String url;
        public final List<CacheListener> listeners;

        public CacheAvailabilityHandler(String url, List<CacheListener> listeners) {
            super(Looper.getMainLooper());
            this.url = url;
            this.listeners = listeners;
        }

        @Override
        public void handleMessage(Message msg) {
            for (CacheListener cacheListener : listeners) {
                cacheListener.onCacheAvailable((File) msg.obj, url, msg.arg1);
            }
        }

        @Override
        public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
            // Progress is reported on the proxy's thread. Sending a message moves the listener
            // calls onto the main looper, with the percentage in arg1 and the file in obj.
            Message message = obtainMessage();
            message.arg1 = percentsAvailable;
            message.obj = cacheFile;
            sendMessage(message);
        }
    }
}
