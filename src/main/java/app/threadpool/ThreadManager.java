/*
 * Holds one lazily created set of executors: a timed background pool, a light pool, a
 * single-threaded serial pool and a main-thread executor. The same instance is the rejection
 * handler for all three pools, so a rejected task runs on the submitting thread unless its pool
 * has been shut down.
 */
package app.threadpool;

import android.os.Process;

import com.app.util.MLog;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadManager implements RejectedExecutionHandler {

    /*线程池中超过corePoolSize数目的空闲线程最大存活时间；可以allowCoreThreadTimeOut(true)使得核心线程有效时间*/
    private static final long keepAliveTime = 5;

    /*keepAliveTime的时间单位*/
    private static final TimeUnit unit = TimeUnit.SECONDS;

    public static final String className = ThreadManager.class.getName();

    /**
     * Sets the light pool's core size, so an 8-core device gets 9 core threads.
     */
    public static final int cpuCount = Runtime.getRuntime().availableProcessors();

    public static ThreadManager instance;

    public final MainThreadExecutor mainThreadExecutor;
    public final TimeoutThreadPool timedPool;
    public final ThreadPoolExecutor lightPool;
    public final ThreadPoolExecutor serialPool;

    public ThreadManager() {
        // All three factories use background priority and differ only in thread name.
        PriorityThreadFactory backFactory = new PriorityThreadFactory(Process.THREAD_PRIORITY_BACKGROUND, "back");
        PriorityThreadFactory lightFactory = new PriorityThreadFactory(Process.THREAD_PRIORITY_BACKGROUND, "light");
        PriorityThreadFactory serialFactory = new PriorityThreadFactory(Process.THREAD_PRIORITY_BACKGROUND, "serialized");
        // Core 12, maximum 64, idle threads kept for 5 seconds, and a default per-task limit of 5
        // * 1000 = 5000 ms. The limit is passed before the TimeUnit, which applies only to the
        // keep-alive time.
        timedPool = new TimeoutThreadPool(
                12,
                64,
                keepAliveTime,
                5 * 1000,
                unit,
                new LinkedBlockingQueue<Runnable>(),
                backFactory,
                this);
        lightPool = new ThreadPoolExecutor(
                cpuCount + 1,
                32,
                keepAliveTime,
                unit,
                new LinkedBlockingQueue<Runnable>(),
                lightFactory,
                this
        );
        // There is one core thread, and the LinkedBlockingQueue is created without a capacity, so
        // extra tasks wait in the queue instead of starting more threads and run one at a time in
        // submission order.
        serialPool = new ThreadPoolExecutor(
                1,
                16,
                keepAliveTime,
                unit,
                new LinkedBlockingQueue<Runnable>(),
                serialFactory,
                this
        );
        mainThreadExecutor = new MainThreadExecutor();
        // No task has been submitted yet at this point, so both logged counts are 0.
        MLog.i(className, getPoolStatus());
    }

    public static ThreadManager getInstance() {
        if (instance == null) {
            synchronized (ThreadManager.class) {
                if (instance == null) {
                    instance = new ThreadManager();
                }
            }
        }
        return instance;
    }

    public ThreadPoolExecutor getIoExecutor() {
        return lightPool;
    }

    public ThreadPoolExecutor getSerialPool() {
        return serialPool;
    }

    /**
     * Tasks handed to this pool's execute are watched against its timeout.
     */
    public TimeoutThreadPool getBackgroundExecutor() {
        return timedPool;
    }

    public MainThreadExecutor getExecutor() {
        return mainThreadExecutor;
    }

    /**
     * 获取线程池状态
     */
    public String getPoolStatus() {
        // The parts are appended without separators, as in "backTask==>activeCount:0poolSize:0".
        // Only the timed pool is reported.
        StringBuffer buffer = new StringBuffer();
        buffer.append("backTask==>");
        buffer.append("activeCount:" + timedPool.getActiveCount());
        buffer.append("poolSize:" + timedPool.getPoolSize());
        return buffer.toString();
    }

    @Override
    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        try {
            MLog.i(className, "rejectedExecution" + " CorePoolSize: " + executor.getCorePoolSize() + " ActiveCount:" + executor.getActiveCount() + " PoolSize:" + executor.getPoolSize()
                    + " TaskCount:" + executor.getTaskCount() + " LargestPoolSize:" + executor.getLargestPoolSize() + " MaximumPoolSize:" + executor.getMaximumPoolSize()
                    + " CompletedTaskCount:" + executor.getCompletedTaskCount() + " Runnable:" + r.getClass().getSimpleName() + " ThreadPoolExecutor:" + executor.isShutdown());
            if (!executor.isShutdown()) {
                r.run();
            }
        } catch (Exception e) {
            MLog.e(e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Starts a plain thread outside all pools, with no priority change and always named
     * "newCoreExecutor".
     */
    public Thread startNewThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "newCoreExecutor");
        thread.start();
        return thread;
    }
}
