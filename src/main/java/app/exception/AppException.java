/*
 * Checked exception carrying a message and, optionally, the exception that caused it.
 */
package app.exception;

public class AppException extends Exception {
    public AppException(String detailMessage) {
        super(detailMessage);
    }

    public AppException(String detailMessage, Exception exception) {
        super(detailMessage, exception);
    }
}
