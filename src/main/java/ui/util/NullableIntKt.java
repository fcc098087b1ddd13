/*
 * Treats a missing Integer and zero alike, returning true for either.
 */
package ui.util;

public final class NullableIntKt {
    public static final boolean isNullOrZero(Integer $this$isNullOrZero) {
        return $this$isNullOrZero == null || $this$isNullOrZero.intValue() == 0;
    }
}
