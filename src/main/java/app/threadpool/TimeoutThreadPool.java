/*
 * Tracks each task submitted through execute with a group name and a time limit so that
 * long-running tasks can be interrupted. A task is registered before it is queued; beforeExecute
 * stamps its start time and worker thread, and afterExecute or remove discards its record. A
 * single checker thread, started on the first submission and restarted if it has ended, scans the
 * records about once a second and interrupts the workers of tasks past their limit. The record
 * map, the group map and the records' threads are changed only while holding the lock on
 * taskRecords.
 */
package app.threadpool;

import android.text.TextUtils;

import com.app.model.RuntimeData;
import com.app.util.MLog;
import com.umeng.analytics.MobclickAgent;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 超时线程池
 */
public class TimeoutThreadPool extends ThreadPoolExecutor {
    /**
     * Replaced by the constructor's timeoutMillis argument.
     */
    public long timeoutMillis = 5000;//默认5秒超时
    public Thread timeoutChecker;
    public String tag = "threadpool";
    /**
     * Keyed by the submitted Runnable instance. The executor passes that same instance to
     * beforeExecute and afterExecute, which is how the record is found again.
     */
    public HashMap<Runnable, TaskRecord> taskRecords = new HashMap<>();
    /**
     * Maps each group name to the Runnables registered under it that have not yet finished or been
     * removed.
     */
    public HashMap<String, List<Runnable>> groupTasks = new HashMap<>();
    /**
     * Scratch list used only by the checker thread, filled and emptied within one pass.
     */
    public List<TaskRecord> timedOutTasks = new ArrayList<>();

    public TimeoutThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, long timeoutMillis, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory, RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
        this.timeoutMillis = timeoutMillis;
    }


    public static void runMonitor(TimeoutThreadPool threadPool) {
        threadPool.monitorTasks();
    }

    /**
     * 监控线程，检查超时任务
     */
    public final void monitorTasks() {
        // The loop never returns. Any Exception, including an InterruptedException from sleep, is
        // printed and reported, and scanning continues. The thread sleeps 1 second when there are
        // no records or none has timed out, and goes straight to the next scan after interrupting.
        while (true) {
            try {
                if (taskRecords.size() == 0) {
                    Thread.sleep(1000);
                } else {
                    synchronized (taskRecords) {
                        for (TaskRecord record : taskRecords.values()) {
                            // Queued tasks still have startTime 0 and never count as timed out, so
                            // time spent waiting in the queue doesn't count toward the limit.
                            if (record.isTimedOut()) {
                                timedOutTasks.add(record);
                            }
                        }
                    }
                    if (timedOutTasks.size() == 0) {
                        Thread.sleep(1000);
                    } else {
                        synchronized (taskRecords) {
                            for (TaskRecord record : timedOutTasks) {
                                Thread thread = TaskRecord.getThread(record);
                                if (thread != null) {
                                    // Interruption only sets the flag and wakes blocking calls, so
                                    // a task that ignores it keeps running. Its record is found
                                    // and interrupted again on later scans until afterExecute
                                    // removes it.
                                    thread.interrupt();
                                }
                            }
                        }
                        timedOutTasks.clear();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                reportException(e);
            }
        }
    }

    public void executeInGroup(String group, Runnable command, long timeout) {
        if (TextUtils.isEmpty(group)) {
            group = "default";
        }
        // The task is registered before super.execute so that beforeExecute, which may run at once
        // on a worker, finds the record. Submitting the same Runnable again replaces its record
        // and adds it to the group list a second time.
        TaskRecord record = new TaskRecord(group, timeout);
        synchronized (taskRecords) {
            taskRecords.put(command, record);
            List<Runnable> tasks = groupTasks.get(group);
            if (tasks == null) {
                tasks = new ArrayList<>();
                groupTasks.put(group, tasks);
            }
            tasks.add(command);
        }

        if (timeoutChecker == null || !timeoutChecker.isAlive()) {
            timeoutChecker = new Thread("threadPoolTimerCheck") {
                @Override
                public void run() {
                    runMonitor(TimeoutThreadPool.this);
                }
            };
            timeoutChecker.start();
        }
        // Calls the superclass directly, because this class's execute would register the task a
        // second time.
        super.execute(command);
    }

    public void executeWithTimeout(Runnable command, long timeoutMillis) {
        executeInGroup("default", command, timeoutMillis);
    }

    @Override
    public void beforeExecute(Thread t, Runnable r) {
        synchronized (taskRecords) {
            TaskRecord record = taskRecords.get(r);
            if (record != null) {
                record.markStarted(t);
            }
        }
    }

    @Override
    public void afterExecute(Runnable r, Throwable t) {
        synchronized (taskRecords) {
            TaskRecord record = taskRecords.remove(r);
            if (record != null) {
                long time = record.getElapsed();
                MLog.i(tag, "execute time:" + time + " maxTime:" + TaskRecord.getMaxTime(record));
                // The worker is reused for later tasks. Clearing the thread means a record still
                // held in the checker's timedOutTasks yields null, and the worker is not
                // interrupted during its next task.
                record.clearThread();
                List<Runnable> tasks = groupTasks.get(TaskRecord.getGroup(record));
                if (tasks != null) {
                    if (tasks.size() > 0) {
                        tasks.remove(r);
                    } else {
                        groupTasks.remove(TaskRecord.getGroup(record));
                    }
                }
            }
        }
        // For tasks passed through submit, exceptions are captured in the Future, so t is null
        // there.
        if (t != null) {
            MLog.e(tag, t.getMessage(), t);
        }
    }

    @Override
    public void execute(Runnable command) {
        executeWithTimeout(command, timeoutMillis);
    }

    public final void reportException(Exception exception) {
        if (exception == null) {
            return;
        }
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        exception.printStackTrace(printWriter);
        StringBuilder builder = new StringBuilder();
        builder.append("超时线程-->").append(writer.toString());
        // The report is sent through MobclickAgent.reportError and logged only when RuntimeData's
        // hasShownPrivacyPolicyDialog returns true; otherwise it is dropped.
        if (RuntimeData.getInstance().hasShownPrivacyPolicyDialog()) {
            MobclickAgent.reportError(RuntimeData.getInstance().getContext(), builder.toString());
            MLog.e(tag, builder.toString());
        }
    }

    @Override
    public boolean remove(Runnable task) {
        synchronized (taskRecords) {
            TaskRecord record = taskRecords.remove(task);
            if (record != null) {
                record.clearThread();
                List<Runnable> tasks = groupTasks.get(TaskRecord.getGroup(record));
                if (tasks != null) {
                    tasks.remove(task);
                    if (tasks.size() == 0) {
                        groupTasks.remove(TaskRecord.getGroup(record));
                    }
                }
            }
        }
        return super.remove(task);
    }

    /**
     * Holds one task's limit and run state. startTime stays 0 and thread stays null until
     * markStarted.
     */
    public class TaskRecord {
        public String group;
        public long startTime;
        public long maxTime;
        public Thread thread;

        public static String getGroup(TaskRecord record) {
            return record.group;
        }

        public static Thread getThread(TaskRecord record) {
            return record.thread;
        }

        public static long getMaxTime(TaskRecord record) {
            return record.maxTime;
        }


        public TaskRecord(String group, long maxTime) {
            this.group = group;
            this.maxTime = maxTime;
        }


        public long getElapsed() {
            return System.currentTimeMillis() - startTime;
        }

        public void markStarted(Thread thread) {
            this.thread = thread;
            this.startTime = System.currentTimeMillis();
        }

        public void clearThread() {
            this.thread = null;
        }

        /**
         * The comparison is strict: with a maxTime of 5000, an elapsed time of 5000 ms is not
         * timed out, but 5001 ms is.
         */
        public boolean isTimedOut() {
            if (startTime == 0) {
                return false;
            }
            return getElapsed() > maxTime;
        }
    }
}
