// Stand-in for the OPPO push SDK's task executor (as the app's build named it, tasks.TaskDispatcher;
// the SDK is not served): runs the pass-through message callbacks one after another on a worker
// thread of their own.
package tasks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskDispatcher {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "push-dispatch");
        t.setDaemon(true);
        return t;
    });

    public static void dispatch(Runnable task) {
        EXECUTOR.execute(task);
    }
}
