/*
 * Runs tasks on the Android main thread by posting them to a Handler bound to the main Looper;
 * execute returns at once and the task runs later on that thread.
 */
package app.threadpool;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        mainHandler.post(command);
    }

    public void executeDelayed(Runnable command, long delayMillis) {
        mainHandler.postDelayed(command, delayMillis);
    }
}
