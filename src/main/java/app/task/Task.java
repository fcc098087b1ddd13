/*
 * Base for named units of work that an okhttp TaskQueue runs, with subclasses supplying execute,
 * which returns a long. A task binds to at most one queue: setQueue accepts the first queue or the
 * same one again and throws on any other. The deadline starts at -1 and is only set and read by
 * callers. Persistence is fixed at construction, and toString gives the name.
 */
package app.task;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.concurrent.TaskQueue;

public abstract class Task {
    public final boolean persistent;
    public TaskQueue queue;

    public long deadline;
    public final String name;

    public final String getName() {
        return this.name;
    }

    public Task(String name, boolean persistent) {
        // Kotlin's check throws on a null name before any field is set.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.persistent = persistent;
        // -1 marks a task whose deadline has not been set yet.
        this.deadline = -1L;
    }

    // default-argument constructor: bit 2 of the mask means "persistent not given", which defaults to true
    public Task(String name, boolean persistent, int mask, DefaultConstructorMarker marker) {
        this(name, (mask & 2) != 0 ? true : persistent);
    }

    public final TaskQueue getQueue() {
        return this.queue;
    }


    public final void setQueue(TaskQueue queue) {
        Intrinsics.checkNotNullParameter(queue, "queue");
        // Passing the queue already held is a no-op, so the same queue may schedule the task
        // repeatedly.
        if (this.queue != queue) {
            if ((this.queue == null) == true) {
                this.queue = queue;
                return;
            }
            // A bound task cannot move to another queue, because setQueue only ever assigns when
            // the field is still null.
            throw new IllegalStateException("task is in multiple queues".toString());
        }
    }

    public final void setDeadline(long j) {
        this.deadline = j;
    }

    public final long getDeadline() {
        return this.deadline;
    }


    @Override
    public String toString() {
        return this.name;
    }


    public final boolean isPersistent() {
        return this.persistent;
    }

    // the task's work, implemented by subclasses
    public abstract long execute();
}
