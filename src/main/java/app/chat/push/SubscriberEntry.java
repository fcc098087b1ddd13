package app.chat.push;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The subscribers of one message model. A packet is prepared once (SocketManager.handleMessages),
 * its receipt ids are queued for reporting, and its messages go to every listener on the main
 * thread. A sticky model keeps a packet that found no listener for a while (the timeout), for the
 * next one that subscribes; with isRemove it is dropped once delivered.
 */
public class SubscriberEntry {

    public String key;
    public SocketManager manager;
    public boolean sticky;
    public boolean isRemove;
    private final List<MessageListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private List heldMessages = null;
    private long heldAt = 0;

    public SubscriberEntry(boolean sticky, boolean isRemove) {
        this.sticky = sticky;
        this.isRemove = isRemove;
    }

    public synchronized void addListener(MessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        if (heldMessages != null) {
            deliver(listener, heldMessages);
            if (isRemove) {
                heldMessages = null;
            }
        }
    }

    public synchronized void removeListener(MessageListener listener) {
        listeners.remove(listener);
    }

    public synchronized void post(Object packet, int timeout) {
        Object data = manager.extractMessages(packet);
        List messages = data instanceof List ? (List) data : null;
        manager.handleMessages(key, messages);
        String report = manager.extractReportUrl(packet);
        if (!TextUtils.isEmpty(report)) {
            manager.enqueueReports(Arrays.asList(report.split(",")));
        }
        if (listeners.isEmpty()) {
            if (sticky) {
                heldMessages = messages;
                heldAt = System.currentTimeMillis();
            }
            return;
        }
        for (MessageListener listener : new ArrayList<>(listeners)) {
            deliver(listener, messages);
        }
    }

    /**
     * Drops a held packet that waited longer than timeout (ms).
     */
    public synchronized void checkTimeout(int timeout) {
        if (heldMessages != null && System.currentTimeMillis() - heldAt > timeout) {
            heldMessages = null;
        }
    }

    private void deliver(final MessageListener listener, final List messages) {
        mainHandler.post(() -> listener.onMessage(key, messages));
    }
}
