package app.error;

import checks.NullChecks;

import compat.ThrowableCompat;

/**
 * Fills the compat suppress hook using Throwable.addSuppressed; both arguments must be non-null.
 */
public class ThrowableSuppressor extends ThrowableCompat {
    @Override
    public void suppress(Throwable cause, Throwable exception) {
        NullChecks.checkParameterNotNull(cause, "cause");
        NullChecks.checkParameterNotNull(exception, "exception");
        cause.addSuppressed(exception);
    }
}
