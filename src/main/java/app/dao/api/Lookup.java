package app.dao.api;

import app.transform.Transformer;
import kotlin.Function;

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

    interface Builder<K, V> extends Invocable, Function, Transformer<K, V> {
    }

    /**
     * Returns a builder keyed and valued like this lookup.
     */
    Builder<T, V> builder();
}
