/*
 * Default TaskExecutor: disk-IO runnables run on a fixed pool of four worker threads, and
 * main-thread runnables are posted through a Handler bound to the main Looper. That Handler is
 * created lazily on the first post, guarded by lock, and reused afterwards. isMainThread compares
 * the calling thread with the main Looper's thread, and createHandler picks a Handler construction
 * path by API level.
 */
package app.arch.task;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class DefaultTaskExecutor extends TaskExecutor {

    public final Object lock = new Object();

    public final ExecutorService diskIO = Executors.newFixedThreadPool(4,
        new ThreadFactory() {

            // Counter per factory starting at 0, so threads are named arch_disk_io_0,
            // arch_disk_io_1 and so on as the pool creates them.
            public final AtomicInteger threadCount = new AtomicInteger(0);

            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r);
                thread.setName(String.format("arch_disk_io_%d", threadCount.getAndIncrement()));
                return thread;
            }
        });


    @Override
    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        // Double-checked creation: the unlocked check skips locking after the first post, and the
        // check inside the lock stops two first posts from each building a Handler.
        if (mainHandler == null) {
            synchronized (lock) {
                if (mainHandler == null) {
                    mainHandler = createHandler(Looper.getMainLooper());
                }
            }
        }
        mainHandler.post(runnable);
    }

    /**
     * Volatile so a thread that sees a non-null value outside the lock also sees a fully
     * constructed Handler.
     */
    public volatile Handler mainHandler;

    // 优先创建异步 Handler，失败时退回普通 Handler
    public static Handler createHandler(Looper looper) {
        // From API 28 the public async factory is used directly.
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler.createAsync(looper);
        }
        if (Build.VERSION.SDK_INT >= 16) {
            try {
                // Looks up Handler's (Looper, Callback, boolean) constructor by reflection and
                // passes true for the async flag with no callback.
                return Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class,
                    boolean.class).newInstance(looper, null, true);
            } catch (IllegalAccessException ignored) {
            } catch (InstantiationException ignored) {
            } catch (NoSuchMethodException ignored) {
            } catch (InvocationTargetException e) {
                // Illegal-access, instantiation and missing-constructor failures are swallowed and
                // fall through to the plain Handler at the end, so every path still returns a
                // usable Handler.
                return new Handler(looper);
            }
        }
        return new Handler(looper);
    }

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        diskIO.execute(runnable);
    }
}
