/*
 * Runs submitted tasks one at a time, in submission order, on a single background thread.
 */
package app.prefs;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskRunner
{

    public ExecutorService executor;
    public TaskRunner()
    {
        executor = null;

        executor = Executors.newSingleThreadExecutor();
    }

    public final void execute(Runnable runable) {
        executor.execute(runable);
    }
}
