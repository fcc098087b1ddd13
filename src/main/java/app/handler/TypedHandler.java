/*
 * Contract for a handler that reports the one class it handles.
 */
package app.handler;

public interface TypedHandler {
    Class<?> getHandledType();
}
