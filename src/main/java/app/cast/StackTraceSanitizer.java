package app.cast;

import java.util.ArrayList;
import java.util.List;

/**
 * Removes the frames of one class from a throwable's stack trace, so the trace starts at the caller.
 */
public class StackTraceSanitizer {
    public static <T extends Throwable> T sanitize(T throwable, String className) {
        List<StackTraceElement> kept = new ArrayList<>();
        for (StackTraceElement element : throwable.getStackTrace()) {
            if (!className.equals(element.getClassName())) {
                kept.add(element);
            }
        }
        throwable.setStackTrace(kept.toArray(new StackTraceElement[0]));
        return throwable;
    }
}
