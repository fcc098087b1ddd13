/*
 * Maintains one socket connection and turns the raw JSON payloads it delivers into typed messages
 * for subscribers, while acknowledging received ids back to the server. Each non-empty payload
 * handed to onFailure is queued in messageQueue. A worker thread started by startWorkers drains
 * that queue in processMessages, using the subclass hooks parseMessage, getType and getCode, and
 * routes each message by type through dispatchMessage to a SubscriberEntry. Listeners are indexed
 * twice: per message key in subscriberMap for delivery, and per subscriber name in callbackMap so
 * that unsubscribeByName can detach them. Ids passed to enqueueReports collect in reportQueue and
 * leave either as a socket message (flushReports) or through the subclass's reportData
 * (flushReportsIfDue). A 500 ms timer also drives flushReportsIfDue and checkTimeouts.
 */
package app.chat.push;

import android.text.TextUtils;

import com.app.model.RuntimeData;
import com.app.model.form.NotificationForm;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.bean.ReportMsgModel;
import com.app.util.MLog;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import json.JsonUtil;
import app.update.NotificationHelper;
import app.threadpool.ThreadManager;

public abstract class SocketManager implements MessageCallback, ConnectionStatusListener {

    /**
     * Stays null until connect first runs, so every method that uses it checks for null first.
     */
    public SocketClient connection = null;
    /**
     * Raw JSON strings waiting for processMessages. Adds and removals lock on the list itself.
     */
    public LinkedList<String> messageQueue = null;
    /**
     * Ids waiting to be acknowledged. enqueueReports and requeueReport skip an id that is already
     * queued, so the queue holds no duplicates.
     */
    public LinkedList<String> reportQueue = null;
    /**
     * Maps a subscriber name (a class name when added through subscribe) to a map of message key
     * to listener.
     */
    public HashMap<String, HashMap<String, MessageListener>> callbackMap = null;
    /**
     * Maps a message key, which is the type string from getType, to the entry that delivers it to
     * that key's listeners.
     */
    public HashMap<String, SubscriberEntry> subscriberMap = null;

    /**
     * Created once by flushReports and then reused; only its chat ids change between sends.
     */
    public ReportMsgModel reportModel;
    public Timer reportTimer = null;
    public Thread workerThread = null;
    /**
     * Time in milliseconds of the last due check that passed in flushReportsIfDue. At 0, the first
     * check is always due.
     */
    public long lastReportTime = 0;
    public StringBuffer logBuffer = null;
    public boolean reportImmediately = false;

    public SocketManager() {
        messageQueue = new LinkedList<String>();
        reportQueue = new LinkedList<String>();
        callbackMap = new HashMap<String, HashMap<String, MessageListener>>();
        subscriberMap = new HashMap<String, SubscriberEntry>();
    }

    @Override
    public void onFailure(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        synchronized (messageQueue) {
            // The logged size is the count before this add.
            MLog.d("msg", messageQueue.size() + " push");
            messageQueue.add(json);
        }
    }

    @Override
    public void onStatus(final int status) {
        // Runs the listeners on the shared executor instead of the connection's calling thread.
        ThreadManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                synchronized (callbackMap) {
                    for (Map.Entry<String, HashMap<String, MessageListener>> mapEntry : callbackMap.entrySet()) {
                        HashMap<String, MessageListener> value = mapEntry.getValue();
                        // Only one listener per subscriber name is told about the status:
                        // whichever entry the inner HashMap's iterator returns first.
                        MessageListener listener = value.entrySet().iterator().next().getValue();
                        if (listener != null) {
                            listener.onStatusChanged(status);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onEvent(String text) {
        if (logBuffer == null) {
            logBuffer = new StringBuffer();
        }
        synchronized (logBuffer) {
            // Once the buffer passes 5120 chars, its oldest 2560 chars are dropped before
            // appending. The buffer can therefore go over 5120 by the length of one line.
            if (logBuffer.length() >  1024 * 5) {
                logBuffer.delete(0, 1024 * 5 / 2);
            }
            long nowMillis = System.currentTimeMillis();
            // Each line takes the form "14:03:09->text" followed by CRLF.
            SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
            String nowTime = df.format(nowMillis);
            logBuffer.append(nowTime);
            logBuffer.append("->");
            logBuffer.append(text);
            logBuffer.append("\r\n");
        }
    }

    public void setReportImmediately(boolean reportImmediately) {
        this.reportImmediately = reportImmediately;
    }

    /**
     * The subscriber name is the class's fully qualified name, so unsubscribe called with the same
     * class removes these listeners.
     */
    public void subscribe(Class name, String key, boolean sticky, boolean isRemove, MessageListener listener) {
        addSubscriber(name.getName(), key, sticky, isRemove, listener);
    }

    /**
     * Same as the five-argument form with isRemove set to true.
     */
    public void subscribe(Class name, String key, boolean sticky, MessageListener listener) {
        addSubscriber(name.getName(), key, sticky, true, listener);
    }

    public void unsubscribe(Class name) {
        unsubscribeByName(name.getName());
    }

    public final void dispatchMessage(String key, Object obj) {
        int TIMEOUT = 500;
        synchronized (subscriberMap) {
            // A message whose type has no entry is silently dropped.
            SubscriberEntry entry = subscriberMap.get(key);
            if (entry == null) {
                return;
            }
            // Passes 500 as the timeout, the same value checkTimeouts gives to every entry.
            entry.post(obj, TIMEOUT);
        }
    }

    /**
     * 取消订阅
     *
     * @param name 订阅者名字
     */
    public final void unsubscribeByName(String name) {
        synchronized (callbackMap) {
            // Locks are nested in the order callbackMap, then subscriberMap. No method in this
            // class takes them in the reverse order.
            HashMap<String, MessageListener> elMap = callbackMap.remove(name);
            if (elMap == null) {
                return;
            }

            synchronized (subscriberMap) {
                for (Map.Entry<String, MessageListener> entry : elMap.entrySet()) {
                    String key = entry.getKey();
                    SubscriberEntry subEntry = subscriberMap.get(key);
                    // The entry stays in subscriberMap even after its last listener is removed.
                    if (subEntry != null) {
                        subEntry.removeListener(entry.getValue());
                    }
                }
            }
        }
    }

    public void showNotification(NotificationForm form) {
        NotificationHelper instance = NotificationHelper.getInstance(RuntimeData.getInstance().getContext());
        instance.showNotificationWithImage(form);
    }

    /**
     * The check is due when more than 5000 ms have passed since lastReportTime or more than 100
     * ids are queued. The timestamp is reset even when the queue turns out to be empty.
     */
    public void flushReportsIfDue() {
        int REPORT_TIMEOUT = 5000;
        long nowMillis = System.currentTimeMillis();
        int lim = 100;
        if (System.currentTimeMillis() - lastReportTime > REPORT_TIMEOUT || reportQueue.size() > lim){
            lastReportTime = nowMillis;
            if (reportQueue.size() == 0) {
                return;
            }
            final StringBuffer reports = new StringBuffer();
            synchronized (reportQueue) {
                while (reportQueue.size() != 0) {
                    String uuid = reportQueue.removeFirst();
                    reports.append(uuid);
                    reports.append(",");
                }
            }
            if (reports.length() == 0) {
                return;
            }
            // Strips the trailing comma, so "a,b," becomes "a,b".
            String reportStr = reports.substring(0, reports.length() - 1);
            MLog.i("ws", "report=> " + reportStr);

            reportData(reportStr, new RequestDataCallback<GeneralResultP>(true) {
                @Override
                public void dataCallback(GeneralResultP generalResultP) {
                    // The buffer still ends with a comma, but split drops the trailing empty
                    // string. "a,b," therefore yields the two ids a and b.
                    String[] list = reports.toString().split(",");
                    // On a null result or a non-zero error, each id goes back into the queue, and
                    // each requeue calls scheduleReport again.
                    if (generalResultP == null || generalResultP.getError() != 0) {
                        for (int i = 0; i < list.length; i++) {
                            requeueReport(list[i]);
                        }
                    }
                }
            });
        }
    }

    /**
     * Sends the comma-separated ids. It must invoke the callback so that failed ids can be
     * requeued.
     */
    public abstract void reportData(String reportStr, RequestDataCallback<GeneralResultP> requestDataCallback);

    //<editor-fold desc="添加订阅者">

    public final void addSubscriber(String transName, String key, Boolean isSticky, boolean isRemove, MessageListener listener) {
        synchronized(callbackMap) {
            HashMap<String, MessageListener> elMap = callbackMap.get(transName);
            if (elMap == null) {
                elMap = new HashMap<>();
                callbackMap.put(transName, elMap);
            }

            elMap.put(key, listener);
        }
        synchronized (subscriberMap) {
            SubscriberEntry entry = subscriberMap.get(key);
            if (entry == null) {
                // isRemove only takes effect when the entry for a key is first created. Later
                // subscribers to that key cannot change it.
                entry = new SubscriberEntry(isSticky, isRemove);
                entry.key = key;
                entry.manager = this;
                subscriberMap.put(key, entry);
            }
            // Stickiness can only be switched on: once any subscriber asks for it, the entry stays
            // sticky.
            if (!entry.sticky) {
                entry.sticky = isSticky;
            }
            entry.addListener(listener);
        }


    }
    //</editor-fold>

    public boolean isConnected() {
        if (connection != null) {
            return connection.isConnected();
        } else {
            return false;
        }
    }

    /**
     * 建立Channel通道
     */
    public boolean connect(String url) {

        // On the very first call the connection is still null here, so startWorkers skips
        // connection.connect().
        startWorkers();
        if (connection == null) {
            connection = new WebSocketClient();
        }

        if (connection.isRunning()) {
            stopConnection();
        }

        connection.setListener(this);
        return connection.open(url);
    }

    /**
     * 启动工作者
     */
    public synchronized void startWorkers() {
        if (connection != null) {
            connection.connect();
        }
        // While the worker is alive, the timer is left as it is and only the connection call above
        // runs.
        if (workerThread != null && workerThread.isAlive()) {
            return;
        }


        final int INTERVAL = 500;
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                flushReportsIfDue();
                checkTimeouts();

            }
        };
        // Cancels any old timer so that only one periodic task runs.
        if (reportTimer != null) {
            reportTimer.cancel();
            reportTimer.purge();
        }

        reportTimer = new Timer();
        // The first run comes after 500 ms, and runs repeat every 500 ms after that.
        reportTimer.schedule(task, INTERVAL, INTERVAL);

        workerThread = new Thread(new Runnable() {
            @Override
            public void run() {
                processMessages();
            }
        });
        workerThread.start();
    }

    /**
     * Never returns. While the queue is empty it sleeps 500 ms between checks.
     */
    public final void processMessages() {
        while (true){
            try {
                if (messageQueue.size() == 0) {
                    Thread.sleep(500);
                    continue;
                }
                String msg = null;

                synchronized (messageQueue) {
                    msg = messageQueue.removeFirst();
                }
                // In debug builds every pop is logged. Otherwise a warning is logged only when the
                // backlog exceeds 100.
                if (MLog.debug) {
                    MLog.d("msg", messageQueue.size() + " pop");
                } else if (messageQueue.size() > 100) {
                    MLog.w("msg", "msgQueue to large:" + messageQueue.size());
                }
                if(TextUtils.isEmpty(msg))
                    continue;
                Object obj = parseMessage(msg);
                if (obj == null)
                    continue;
                String type = getType(obj);
                if (TextUtils.isEmpty(type)) {
                    continue;
                }

                // A status message with code -403 stops the connection and reports status 2 to
                // listeners instead of being dispatched.
                if (type.equals("status")) {
                    if (getCode(obj) == -403){
                        MLog.e("ws", "403");
                        connection.stop();
                        onStatus(2);
                        MLog.e("ws", "403 End");
                        continue;
                    }
                }
                dispatchMessage(type, obj);

            } catch (Exception e) {
                MLog.i("ws", "出现异常：" +e.getMessage());

                e.printStackTrace();
                // 出错后重新进入消息循环
                continue;
            }
        }
    }

    public abstract int getCode(Object obj);

    public abstract Object extractMessages(Object packet);

    public abstract String extractReportUrl(Object packet);

    /**
     * Prepares the messages of a packet on the worker thread, before they reach the subscribers.
     */
    public abstract void handleMessages(String type, Object data);

    /**
     * Returning null makes processMessages skip the payload.
     */
    public abstract Object parseMessage(String json);

    /**
     * Called from the timer thread every 500 ms.
     */
    public final void checkTimeouts() {
        int TIMEOUT = 500;
        synchronized (subscriberMap) {
            for (Map.Entry<String, SubscriberEntry> entry : subscriberMap.entrySet()) {
                entry.getValue().checkTimeout(TIMEOUT);
            }
        }
    }

    /**
     * Returning null or an empty string makes processMessages skip the message.
     */
    public abstract String getType(Object obj);

    public void stopConnection() {
        if (connection != null) {
            MLog.i("ws", "stop");
            connection.stop();
        }
    }

    /**
     * reportImmediately chooses between an unconditional socket send and the time- or size-gated
     * reportData path.
     */
    public void scheduleReport() {
        if (reportImmediately){
            flushReports();
        }else {
            flushReportsIfDue();
        }
    }

    /**
     * Drains the whole queue into one comma-separated list and sends it over the socket as the
     * JSON of reportModel.
     */
    public void flushReports() {
        if(reportQueue.size() == 0)
            return;
        final StringBuffer reports = new StringBuffer();
        synchronized(reportQueue) {
            while(reportQueue.size() != 0) {
                String uuid = reportQueue.removeFirst();
                reports.append(uuid);
                reports.append(",");
            }
        }
        if(reports.length() == 0)
            return;
        String reportStr = reports.substring(0, reports.length()-1);
        MLog.d("ws", "ws report=> " + reportStr);
        if (reportModel == null) {
            reportModel = new ReportMsgModel();
            reportModel.setModel("chat");
            reportModel.setAction("received");
        }
        reportModel.setChat_ids(reportStr);

        if (connection != null) {
            try {
                connection.send(JsonUtil.toJSONString(reportModel));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public void sendPing() {
        if (connection != null) {
            connection.checkStatus();
        }
    }

    @Override
    public void enqueueReports(List<String> uuids) {
        if(uuids == null) {
            return;
        }
        synchronized(reportQueue) {
            for(int i=0; i<uuids.size(); i++ ) {
                String uuid = uuids.get(i);
                if(!reportQueue.contains(uuid)) {
                    reportQueue.add(uuid);
                }
            }
        }
        scheduleReport();
    }

    /**
     * Returns the accumulated event log and empties it. Returns "" if no event has been logged
     * yet.
     */
    public String drainLog(boolean drain) {
        String log = "";

        if (logBuffer == null || logBuffer.length() == 0) {
            if (connection != null && connection.isRunning()) {
            }
        }

        if (logBuffer != null) {
            synchronized (logBuffer) {
                log = logBuffer.toString();
                logBuffer.setLength(0);
            }
        }

        return log;
    }

    /**
     * Reading the log also clears it.
     */
    public String readLog() {
        return drainLog(true);
    }

    /**
     * 重新上报队列
     *
     * @param uuid 获得的uuid
     */
    public void requeueReport(String uuid) {
        if (TextUtils.isEmpty(uuid)) {
            return;
        }
        synchronized(reportQueue) {
            if(!reportQueue.contains(uuid)) {
                reportQueue.add(uuid);
            }
        }
        scheduleReport();
    }

}
