package app.dao.api;

/**
 * We focus on mapping
 *
 * @param <T> The key element's type
 * @param <V> The value element's type
 */
public interface Mapping<T, V> extends Lookup<T, V>, Resolvable<V> {}
