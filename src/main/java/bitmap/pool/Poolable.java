package bitmap.pool;

/**
 * Implemented by objects whose lifecycle is managed by a pool.
 */
public interface Poolable
{

    /**
     * Called when the object should be reset and prepared to be reused.
     */
    void release();
}
