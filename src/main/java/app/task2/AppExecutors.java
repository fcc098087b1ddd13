package app.task2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AppExecutors {


    public static final AppExecutors INSTANCE=new AppExecutors();

    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * For example, 4 processors give 5 core threads and a maximum of 9.
     */
    public static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    public static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;

    public final Executor mainThreadExecutor;

    public AppExecutors() {
        this.mainThreadExecutor = new MainThreadExecutor();
    }

    /**
     * Gets the instance which used to dispatch runnable to main thread
     *
     * @return the executor that posts to the main thread
     */
    public static Executor getMainThreadExecutor() {
        return INSTANCE.mainThreadExecutor;
    }

    /**
     * Creates a new background executor service
     *
     * @return a new background executor
     */
    public static ExecutorService newBackgroundExecutor() {
        // With an unbounded queue the pool never grows past the core size, so MAX_POOL_SIZE has no
        // effect.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                CORE_POOL_SIZE,
                MAX_POOL_SIZE,
                1,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>()
        );
        // Idle threads, core ones included, exit after one second, so an unused pool holds no
        // threads.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    public static final class MainThreadExecutor implements Executor {

        @Override
        public final void execute( Runnable runnable) {
            // Always posts, even from the main thread, so the runnable runs later and never
            // inline.
            new Handler(Looper.getMainLooper()).post(runnable);
        }

    }

}
