package app.threadpool;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.task2.AppExecutors;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Work runs on the pools, results come back on the main thread, a task past its limit is stopped. */
@RunWith(RobolectricTestRunner.class)
public class ThreadingTest {

    /** Runs work on the pool; the work hands a task to main. Returns {worker thread, thread main ran on}. */
    private static Thread[] runAndDeliver(Executor pool, final Executor main) throws Exception {
        final AtomicReference<Thread> worker = new AtomicReference<>();
        final AtomicReference<Thread> delivered = new AtomicReference<>();
        final CountDownLatch posted = new CountDownLatch(1);
        pool.execute(new Runnable() {
            @Override
            public void run() {
                worker.set(Thread.currentThread());
                main.execute(new Runnable() {
                    @Override
                    public void run() {
                        delivered.set(Thread.currentThread());
                    }
                });
                posted.countDown();
            }
        });
        assertTrue(posted.await(5, SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
        return new Thread[]{worker.get(), delivered.get()};
    }

    @Test
    public void threadManagerWorksOffMainAndDeliversOnMain() throws Exception {
        ThreadManager manager = ThreadManager.getInstance();
        Thread[] threads = runAndDeliver(manager.getIoExecutor(), manager.getExecutor());
        assertNotSame(Looper.getMainLooper().getThread(), threads[0]);
        assertSame(Looper.getMainLooper().getThread(), threads[1]);
    }

    @Test
    public void appExecutorsWorkOffMainAndDeliverOnMain() throws Exception {
        Thread[] threads = runAndDeliver(AppExecutors.newBackgroundExecutor(), AppExecutors.getMainThreadExecutor());
        assertNotSame(Looper.getMainLooper().getThread(), threads[0]);
        assertSame(Looper.getMainLooper().getThread(), threads[1]);
    }

    @Test
    public void timeoutPoolInterruptsATaskRunningPastItsLimit() throws Exception {
        final CountDownLatch interrupted = new CountDownLatch(1);
        ThreadManager.getInstance().getBackgroundExecutor().executeWithTimeout(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(20000);
                } catch (InterruptedException e) {
                    interrupted.countDown();
                }
            }
        }, 100);
        assertTrue(interrupted.await(5, SECONDS));
    }
}
