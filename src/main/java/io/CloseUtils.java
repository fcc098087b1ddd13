package io;

import java.io.Closeable;
import java.io.IOException;

import util.ExceptionUtils;

public final class CloseUtils {
    // Closes the resource; a failure while closing is attached to the pending throwable, if any
    public final static void closeSuppressed(Closeable closeable, Throwable throwable) throws IOException {
        // A null resource is a no-op, so callers may pass a field that was never opened.
        if (closeable == null) return;
        if (throwable == null) {
            closeable.close();
        } else {
            // With a pending throwable, a close failure must not replace it; it is recorded as
            // suppressed and the original keeps propagating.
            try {
                closeable.close();
            } catch (Throwable throwable1) {
                ExceptionUtils.addSuppressed(throwable, throwable1);
            }
        }
    }
}
