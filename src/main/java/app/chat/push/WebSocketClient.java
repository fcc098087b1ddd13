/*
 * Keeps one OkHttp WebSocket session to a URL, passes incoming text (gzip-decoded when the URL
 * carries gz=1) to a MessageCallback, and reports connection state to that callback as numeric
 * status codes. open starts a session while holding both the object monitor and lock. Its
 * anonymous listener sets status to 0 on open and calls reconnect at most once per socket after an
 * unexpected close or failure. reconnect runs a ReconnectTask on the shared executor that waits a
 * second and calls open again; when the network is unusable it registers this object instead, so
 * netCallback restarts it later. open calls stop first, so each open replaces the previous
 * session, and traffic counts build up in a Flow shared with the HTTP event listener.
 */
package app.chat.push;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.internal.ws.RealWebSocket;
import okio.ByteString;

import android.text.TextUtils;

import com.app.model.RuntimeData;
import com.app.model.net.Flow;
import com.app.model.net.FlowManager;
import com.app.model.net.HttpEventListener;
import com.app.model.net.OkHttpDns;
import com.app.model.protocol.bean.ClientUrl;
import com.app.util.MLog;
import com.app.util.ZIP;
import com.app.util.zip.ZIPDecoder;

import app.update.NetCallback;
import app.threadpool.ThreadManager;

import java.util.concurrent.TimeUnit;

public class WebSocketClient implements SocketClient, NetCallback {
    public MessageCallback listener = null;
    /**
     * Monitor shared by open and stop, so that tearing down and creating a session never
     * interleave.
     */
    public Object lock = new Object();
    // 0 已连接, 1 已断开, 2 连接中, 3 重连中
    public int status = 1;
    public String url = null;
    public ReconnectTask reconnectTask = null;
    /**
     * Compared with lastOpenTime in reportReconnectState to tell whether the last successful open
     * came soon after a reconnect attempt.
     */
    public long lastReconnectTime = 0;
    public long lastOpenTime = 0;
    public int reconnectCount = 0;
    public OkHttpClient httpClient;
    public WebSocket session;
    public boolean useGzip = false;
    public ZIPDecoder decoder;// 解压器
    /**
     * Byte counters for this client, also fed by the event listener installed in the constructor
     * and by updateTrafficBytes.
     */
    public Flow flow = FlowManager.instance().newFlow("ws");
    public WebSocketClient() {
        // Ten-second read, write and connect timeouts with a ping every five seconds, using a
        // custom DNS resolver and an event listener that records into flow.
        httpClient = new OkHttpClient.Builder()
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .pingInterval(5, TimeUnit.SECONDS)
                .dns(OkHttpDns.getInstance(RuntimeData.getInstance().getContext()))
                .eventListenerFactory(HttpEventListener.getFactory(flow))
                .build();
    }

    @Override
    public synchronized boolean open(String url) {
        // Without a listener there is nowhere to report status, so no session is started.
        if (null == listener) {
            return false;
        }

        // Only a fully disconnected client or one that is reconnecting may open; a call while
        // connected or connecting is rejected and logged.
        if (status != 1 && status != 3) {
            logAndNotifyStatus("开始连接时的状态错误:" + status);
            return false;
        }
        if (TextUtils.isEmpty(url)) {
            logAndNotifyStatus("开始连接时url为空");
            return false;
        }
        synchronized (lock) {
            // stop clears url and sets status to 1, so url and status must be assigned after this
            // call.
            stop();
            this.url = url;
            useGzip = isGzipUrl(url);
            if (useGzip) {// 要解压， 解压器没有初始化，要做初始化
                if (decoder == null) {
                    decoder = new ZIPDecoder();
                }
            }

            // Status is set to connecting before the socket is created, so a second open arriving
            // meanwhile is rejected by the check above.
            status = 2;
            reportReconnectState();
            logAndNotifyStatus("WebSocketClient开始链接:" + url);
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            session = httpClient.newWebSocket(request, new WebSocketListener() {
                // Belongs to this socket's listener only, so onClosed and onFailure on the same
                // socket trigger at most one reconnect between them.
                public boolean reconnected = false;

                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    logAndNotifyStatus("WebSocketClient链接成功:" + url.toString());
                    status = 0;
                    // A successful open resets the escalation that reportReconnectState bases on
                    // reconnectCount.
                    reconnectCount = 0;
                    lastOpenTime = System.currentTimeMillis();
                    if (null != listener) {
                        listener.onStatus(0);
                    }
                }

                @Override
                public void onMessage(WebSocket webSocket, ByteString bytes) {
                    try {
                        // Binary frames are handled only when the URL asked for gzip; otherwise
                        // they are ignored. Each frame is counted as its payload size plus 6
                        // bytes.
                        if (useGzip) {
                            flow.downBytes += (bytes.size() + 6);
                            String s = "";
                            if (MLog.debug) {
                                // decoder is non-null here because open creates it whenever
                                // useGzip is true.
                                s = decoder.decoder(bytes);
                                if (MLog.debug)MLog.d("ws 解压的数据", "len:" + s.length() + "  " + s);
                            } else {
                                byte[] data = bytes.toByteArray();
                                s = ZIP.gzipDecode(data, "");
                                MLog.d("ws 解压前", "len:" + data.length + " " + s);
                            }
                            if (null != listener) {
                                // The decoded text reaches the listener through onFailure, the
                                // same method used for text frames.
                                listener.onFailure(s);
                            }
                        }
                    } catch (Exception e) {
                        MLog.e("ws", e.getMessage());
                    }
                }


                @Override
                public void onMessage(WebSocket webSocket, String s) {
                    if (MLog.debug) MLog.i("ws", s);
                    flow.downBytes += (s.length() + 6);
                    if (null != listener) {
                        listener.onFailure(s);
                    }
                }

                /**
                 * @Description:也许  发生连接问题
                 */
                @Override
                public void onClosed(WebSocket webSocket, int code, String reason) {
                    logAndNotifyStatus("WebSocketClient断开了 onClose code:" + code + "---reason:" + reason);
                    updateTrafficBytes();
                    // Status 1 here means stop ran before the close arrived, so no reconnect is
                    // attempted.
                    if (status == 1) {
                        logAndNotifyStatus("自己手动断开");
                    } else {
                        handleDisconnect(webSocket);
                    }
                }

                public final void handleDisconnect(WebSocket webSocket) {
                    if (reconnected) {
                        logAndNotifyStatus("hasReconnect");
                    } else {
                        reconnected = true;
                        reconnect(webSocket);
                    }

                }

                /**
                 * @Description:也许  发生连接问题
                 */
                @Override
                public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                    if (null != t) {
                        logAndNotifyStatus("WebSocketClient链接异常:" + t.getMessage());
                    }
                    updateTrafficBytes();
                    // Failure takes the same single-reconnect path as an unexpected close, after
                    // the ping and pong totals are added to flow.
                    handleDisconnect(webSocket);
                }
            });
            return true;
        }
    }

    public final void logAndNotifyStatus(String s) {
        if (null != listener) {
            listener.onEvent(s);
        }
        MLog.i("ws", s);
    }

    /**
     * Example: a URL with query gz=1 gives true; gz=0, an empty value or a missing gz parameter
     * gives false.
     */
    public final boolean isGzipUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        ClientUrl u = new ClientUrl(url);
        String v  = u.getQuery("gz");
        if (TextUtils.isEmpty(v)) {
            return false;
        } else {
            return "1".equals(v);
        }
    }

    /**
     * 根据网络与连接状态通知监听器
     */
    @Override
    public void checkStatus() {
        // An unusable network is reported as status 3 whatever the socket state is. When status is
        // 1, nothing is reported.
        if (!RuntimeData.getInstance().isNetUsable) {
            if (null != listener) listener.onStatus(3);
            return;
        }
        if (status == 0) {
            if (null != listener) listener.onStatus(0);
        } else if (status == 2) {
            reportReconnectState();
        } else if (status == 3) {
            reportReconnectState();
        }
    }

    /**
     * 是否已经连接 ws
     */
    @Override
    public boolean connect() {
        // Returns true only when already connected. Otherwise it starts an open if a URL is known
        // and returns false, so callers must check again later.
        if (isConnected()) {
            return true;
        } else {
            if (TextUtils.isEmpty(url)) {
                return false;
            } else {
                open(url);
                return false;
            }
        }
    }

    @Override
    public boolean isConnected() {
        return status == 0;
    }

    /**
     * ws 是否在连接中
     */
    @Override
    public boolean isRunning() {
        // True while connected, connecting or reconnecting.
        boolean r = (status != 1);
        logAndNotifyStatus("isRunning()=" + r + " status:" + status);
        return r;
    }

    @Override
    public void netCallback() {
        // A network-restored callback restarts escalation from zero. Passing the current session
        // makes the identity check in reconnect pass.
        reconnectCount = 0;
        reconnect(session);//立即重连
    }

    public int retryCount = 0;

    /**
     * Example: reconnectCount 4 reports 6, and reconnectCount 2 or 3 reports 5. At 0 or 1, with
     * the last open under three minutes after the last reconnect, successive calls report 7, 7,
     * then 5 as retryCount climbs from 0; if the gap is longer, it reports 4 and resets
     * retryCount.
     */
    public final void reportReconnectState() {
        if (reconnectCount > 3) {// 重连次数 大于3次
            retryCount = 0;
            if (null != listener) listener.onStatus(6);
        } else if (reconnectCount > 1) {
            retryCount = 0;
            if (null != listener) listener.onStatus(5);
        } else {
            if ((lastOpenTime - lastReconnectTime) < 3 * 60 * 1000) {//上次连接小于三分钟
                if (retryCount > 1) {
                    if (null != listener) listener.onStatus(5);
                } else {
                    if (null != listener) listener.onStatus(7);
                }
                retryCount++;
            } else {
                retryCount = 0;
                if (null != listener) listener.onStatus(4);
            }
        }
    }

    /**
     * 直接断开ws
     */
    @Override
    public void stop() {
        logAndNotifyStatus("stop");
        synchronized (lock) {
            if (null != reconnectTask) {
                reconnectTask.cancel();
                reconnectTask = null;
            }
            // Status becomes 1 before the close, so the listener's onClosed treats the close as
            // manual and does not reconnect.
            status = 1;
            // Cancels every in-flight call on this client, including a handshake that has not yet
            // completed.
            httpClient.dispatcher().cancelAll();
            if (null != session) {
                // 1000 is the normal-closure code. A false return is only logged, and session is
                // cleared either way.
                if (!session.close(1000, "")) {
                    logAndNotifyStatus("服务器连接失败");
                }
                session = null;
            }
            logAndNotifyStatus("断开:" + url);
            url = null;
        }
    }


    /**
     * 设置ws 链接监听器
     */
    @Override
    public void setListener(MessageCallback listener) {
        this.listener = listener;
    }


    @Override
    public void send(String msg) {
        if (MLog.debug) MLog.d("cody", "ws send message " + msg);
        // Messages are dropped without notice when there is no session or the text is empty;
        // status is not checked.
        if (null != session && !TextUtils.isEmpty(msg)) {
            session.send(msg);
        }
    }

    public synchronized void reconnect(WebSocket webSocket) {
        logAndNotifyStatus("reConnect");
        // Callbacks from a socket that has been replaced, or cleared by stop, are ignored so that
        // they cannot restart a newer session.
        if (webSocket != session) {
            logAndNotifyStatus("实例变化");
            return;
        }
        // Only one reconnect task may be pending; stop cancels it and the task clears the field
        // itself before reopening.
        if (reconnectTask != null) {
            logAndNotifyStatus("重连已运行");
            return;
        }

        status = 3;
        reconnectTask = new ReconnectTask() {
            @Override
            public void run() {
                if (cancelled) {
                    return;
                }
                // Incremented before reportReconnectState runs, so the first attempt is reported
                // with a count of at least 1.
                reconnectCount++;
                lastReconnectTime = System.currentTimeMillis();
                logAndNotifyStatus("重连 status:" + status + ":" + url);
                if (RuntimeData.getInstance().isNetUsable) {
                    reportReconnectState();
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Checked again after the one-second pause because stop may have run during
                    // it.
                    if (cancelled) {
                        logAndNotifyStatus("重连 cancel");
                        return;
                    }
                    // Cleared before open so that open's call to stop does not cancel this task
                    // and later reconnects are not blocked.
                    reconnectTask = null;
                    open(url);
                } else {
                    logAndNotifyStatus("重连 status:网络不可用");
                    reconnectTask = null;
                    if (listener != null) {
                        listener.onStatus(3);
                    }
                    // The network callback registered here as "WS" resumes through netCallback
                    // once the network is usable.
                    RuntimeData.getInstance().registerNetCallback("WS", WebSocketClient.this);
                }
            }
        };
        ThreadManager.getInstance().getExecutor().execute(reconnectTask);
    }

    /**
     * cancel only sets a flag; a task that is already running stops at its next check of
     * cancelled.
     */
    public abstract class ReconnectTask implements Runnable {
        public boolean cancelled = false;

        public void cancel() {
            cancelled = true;
        }
    }


    /**
     * Adds 6 bytes per ping and pong received and per ping sent, using the session's running
     * totals; the cast assumes OkHttp's RealWebSocket implementation.
     */
    public final void updateTrafficBytes() {
        if (session!=null){
            RealWebSocket ws = (RealWebSocket) session;
            flow.downBytes += (ws.receivedPingCount()*(6));
            flow.downBytes += (ws.receivedPongCount()*(6));
            flow.upBytes += (ws.sentPingCount() * (6));
        }
    }
}
