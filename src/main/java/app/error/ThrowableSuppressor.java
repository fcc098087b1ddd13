/*
 * Supplies Kotlin's platform hook for suppressed exceptions, null-checking both arguments before
 * calling Throwable.addSuppressed on the cause.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

import kotlin.internal.PlatformImplementations;

public class ThrowableSuppressor extends PlatformImplementations {
    @Override
    public void addSuppressed(Throwable cause, Throwable exception) {
        Intrinsics.checkParameterIsNotNull(cause, "cause");
        Intrinsics.checkParameterIsNotNull(exception, "exception");
        cause.addSuppressed(exception);
    }
}
