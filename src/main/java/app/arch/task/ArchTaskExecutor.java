/*
 * Keeps one shared executor that forwards main-thread checks, main-thread posting and disk-IO work
 * to a delegate TaskExecutor, which starts out as a DefaultTaskExecutor. getInstance builds the
 * singleton lazily with double-checked locking on the volatile instance field.
 */
package app.arch.task;

import java.util.concurrent.Executor;

/**
 * 框架内主线程与子线程的切换方案实现
 */

public class ArchTaskExecutor extends TaskExecutor {
    public static volatile ArchTaskExecutor instance;
    public static ArchTaskExecutor getInstance() {
        // Fast path with no lock once the singleton exists; volatile makes a fully built instance
        // visible here.
        if (instance != null) {
            return instance;
        }
        synchronized (ArchTaskExecutor.class) {
            // Checked again inside the lock so two threads racing past the first check create only
            // one instance.
            if (instance == null) {
                instance = new ArchTaskExecutor();
            }
        }
        return instance;
    }

    public TaskExecutor defaultExecutor;
    public TaskExecutor delegate;

    public ArchTaskExecutor() {
        // Both fields point at the same DefaultTaskExecutor, so every forwarding call below uses
        // it unless delegate is reassigned.
        delegate = defaultExecutor = new DefaultTaskExecutor();
    }

    @Override
    public boolean isMainThread() {
        return delegate.isMainThread();
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        delegate.postToMainThread(runnable);
    }

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        delegate.executeOnDiskIO(runnable);
    }

    static {
        // Adapts postToMainThread to the Executor interface, looking up the singleton on each
        // execute call.
        new Executor() {
            @Override
            public void execute(Runnable command) {
                getInstance().postToMainThread(command);
            }
        };

        new Executor() {
            @Override
            public void execute(Runnable command) {
                getInstance().executeOnDiskIO(command);
            }
        };
    }
}
