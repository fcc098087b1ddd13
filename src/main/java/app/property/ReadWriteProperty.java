/*
 * Getter and setter for a value, keyed by owner and property descriptor.
 */
package app.property;

import app.dao.api.Resolvable;

public interface ReadWriteProperty<T, V> {
    V getValue(T t, Resolvable<?> resolvable);

    void setValue(T t, Resolvable<?> resolvable, V v);
}
