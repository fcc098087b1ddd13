/*
 * Holds one value that must be set before it is read. setValue rejects a null property or value,
 * and getValue returns the stored value or throws IllegalStateException naming the property.
 */
package app.property;

import kotlin.jvm.internal.Intrinsics;

import app.dao.api.Resolvable;

public final class NotNullVar<T> implements ReadWriteProperty<Object, T> {
    public T value;

    @Override
    public void setValue(Object thisRef, Resolvable<?> property, T value) {
        Intrinsics.checkNotNullParameter(property, "property");
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public T getValue(Object o, Resolvable<?> resolvable) {
        Intrinsics.checkNotNullParameter(resolvable, "property");
        T t = this.value;
        if (t != null) {
            return t;
        }
        throw new IllegalStateException("Property " + resolvable.getName() + " should be initialized before get.");
    }
}
