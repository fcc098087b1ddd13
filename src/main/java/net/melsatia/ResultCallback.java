/*
 * Reports a result as a success object, an ErrorInfo failure, or cancellation.
 */
package net.melsatia;

public interface ResultCallback {
    void onSuccess(Object response);

    void onError(ErrorInfo error);

    void onCancel();
}
