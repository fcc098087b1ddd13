/*
 * Parses a color string such as "#RRGGBB" into a packed color int, rejecting null first.
 */
package ui.util;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Color;

public final class ColorParser {
    public static final int toColorInt(String $this$asColor) {
        Intrinsics.checkNotNullParameter($this$asColor, "$this$asColor");
        return Color.parseColor($this$asColor);
    }
}
