/*
 * Singleton whose notNull returns a new NotNullVar on every call.
 */
package app.property;

public final class Delegates {
    public static final Delegates INSTANCE = new Delegates();

    public final <T> ReadWriteProperty<Object, T> notNull() {
        return new NotNullVar<>();
    }
}
