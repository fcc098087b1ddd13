package app.chat.push;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands results to their callback on the main thread, each under a code the receiver obtained.
 */
public class MessageSender {

    private static final MessageSender instance = new MessageSender();
    private final AtomicInteger nextWhat = new AtomicInteger(1);
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static MessageSender getInstance() {
        return instance;
    }

    /**
     * A code no other receiver uses.
     */
    public int obtainWhat() {
        return nextWhat.getAndIncrement();
    }

    public void sendMessage(final int what, final ResultCallback callback) {
        handler.post(() -> callback.onResult(what, null));
    }
}
