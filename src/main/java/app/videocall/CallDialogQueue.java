/*
 * Holds call dialogs that arrived while another dialog was busy, keyed by ID in arrival order, and
 * hands them out one at a time. enqueue accepts only call actions and ignores IDs it already
 * holds. advanceQueue drops the finished dialog's ID and then removes the oldest entry and gives
 * it to the registered consumer. The holder class creates one shared instance on first access.
 */
package app.videocall;

import com.app.model.protocol.bean.AgoraDialog;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class CallDialogQueue {

    public interface DialogConsumer {
        void onNextDialog(AgoraDialog dialog);
    }

    public DialogConsumer consumer;

    // LinkedHashMap preserves insertion order
    public LinkedHashMap<String, AgoraDialog> pendingDialogs    ;

    public CallDialogQueue() {
        pendingDialogs = new LinkedHashMap<>();
    }

    public static CallDialogQueue getInstance() {
        return InstanceHolder.instance;
    }

    public void setConsumer(DialogConsumer consumer) {
        this.consumer = consumer;
    }

    /** Drop the finished call dialog and hand the oldest pending one to the consumer */
    public synchronized void advanceQueue(AgoraDialog dialog) {
        if (dialog != null) {
            // A non-call dialog neither removes nor advances anything, while a null dialog just
            // advances.
            if (!dialog.isCall()) return;
            pendingDialogs.remove(dialog.getId());
        }
        // With no consumer, pending dialogs wait until one is set and advanceQueue runs again.
        if (pendingDialogs.size() <= 0 || consumer == null) return;

        Iterator<Map.Entry<String, AgoraDialog>> it = pendingDialogs.entrySet().iterator();
        Map.Entry<String, AgoraDialog> entry = it.next();
        AgoraDialog next = entry.getValue();
        // Removed before the callback, so a consumer that queues the same ID again finds the slot
        // free.
        pendingDialogs.remove(entry.getKey());
        consumer.onNextDialog(next);
    }

    /** Enqueue a call dialog, deduplicating by ID */
    public synchronized void enqueue(AgoraDialog dialog) {
        if (dialog == null) return;
        if (!dialog.isCall()) return;
        // The first dialog for an ID wins, and later ones with the same ID are ignored.
        if (pendingDialogs.containsKey(dialog.getId())) return;
        pendingDialogs.put(dialog.getId(), dialog);
    }

    public static class InstanceHolder {
        public static CallDialogQueue instance = new CallDialogQueue();
    }
}
