package app.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A Future that can also register a runnable to run on a given executor.
 */
public interface ExecutableFuture<V> extends Future<V> {
    void execute(Runnable runnable, Executor executor);
}
