package app.dao.api;

/**
 * An invocable that yields a value.
 *
 * @param <V> The value element's type
 */
public interface Resolvable<V> extends Invocable<V> {}
