/*
 * Boolean null tests for any reference; TextSpanHelper uses isNull to skip absent arrays.
 */
package ui.util;

public final class NullCheckKt {
    public static final boolean isNull(Object $this$isNull) {
        return $this$isNull == null;
    }

    public static final boolean isNotNull(Object $this$isNotNull) {
        return $this$isNotNull != null;
    }
}
