package app.dao.api;

/**
 * The top-level star of all services.
 */
public interface Invocable<R> {
    String getName();

    /**
     * Args are untyped varargs; their meaning is up to each implementation.
     */
    R apply(Object... args);
}
