package bitmap.pool;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Keeps released objects for reuse, so that short-lived keys are not allocated again and again.
 * At most MAX_SIZE objects are kept; more are left to the garbage collector.
 */
public abstract class ObjectPool<T extends Poolable>
{
    public static final int MAX_SIZE = 20;
    public final Queue<T> pool = new ArrayDeque<>(MAX_SIZE);

    public abstract T create();

    /**
     * A kept object if there is one, else a new one from create().
     */
    public T acquire() {
        T result = pool.poll();
        if (result == null) {
            result = create();
        }
        return result;
    }

    public void put(T object) {
        if (pool.size() < MAX_SIZE) {
            pool.offer(object);
        }
    }
}
