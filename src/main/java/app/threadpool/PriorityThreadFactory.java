/*
 * Creates threads that each set their own Android thread priority to the factory's value as they
 * start, then run the task. Every thread from one factory gets the same name, the prefix.
 */
package app.threadpool;

import android.os.Process;
import android.text.TextUtils;

import java.util.concurrent.ThreadFactory;

public class PriorityThreadFactory implements ThreadFactory {

    public final int priority;

    public String namePrefix = "my-pool-thread";

    public PriorityThreadFactory(int priority, String namePrefix) {
        this.priority = priority;
        // A null or empty prefix keeps the default "my-pool-thread".
        if (!TextUtils.isEmpty(namePrefix)) {
            this.namePrefix = namePrefix;
        }
    }

    public static int getPriority(PriorityThreadFactory factory) {
        return factory.priority;
    }

    @Override
    public Thread newThread(Runnable r) {
        return new PriorityThread(r, namePrefix);
    }

    public class PriorityThread extends Thread {

        public PriorityThread(Runnable r, String name) {
            super(r, name);
        }

        @Override
        public void run() {
            // Process.setThreadPriority applies to the calling thread, so it has to run here on
            // the new thread rather than in newThread, which runs on the caller's thread.
            Process.setThreadPriority(PriorityThreadFactory.getPriority(PriorityThreadFactory.this));
            super.run();
        }
    }
}
