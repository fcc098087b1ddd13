/*
 * Single-method callback with no arguments and no result, used to signal an event.
 */
package app.update;

public interface NetCallback {
    void netCallback();
}
