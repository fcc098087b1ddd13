package app.dao.api;

import transform.Transformer;
import identity.Identified;

/**
 * A type of retrieval structure that returns a value via a given key
 * @param <T> The type of key
 * @param <V> The type of value
 */
public interface Lookup<T, V> extends Resolvable<V>, Transformer<T, V> {
    /**
     * Returns the value stored under the given key.
     */
    V get(T key);

    interface Builder<K, V> extends Invocable, Identified, Transformer<K, V> {
    }

    /**
     * Returns a builder keyed and valued like this lookup.
     */
    Builder<T, V> builder();
}
