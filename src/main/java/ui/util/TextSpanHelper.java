/*
 * Builds one text from several string pieces, each styled on its own, and sets it on a TextView.
 * setStyledText appends the pieces in order and styles each from parallel arrays indexed like
 * strs: colors, bold flags and sizes in dp. Any of these arrays may be null to skip that style.
 * setColoredText is the colors-only shortcut that passes null for the other two.
 */
package ui.util;

import kotlin.jvm.internal.Intrinsics;

import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

public final class TextSpanHelper {
    public static final void setStyledText(TextView setStyledText, String[] strs, int[] colors, boolean[] bolds, int[] sizeInDps) {
        Intrinsics.checkNotNullParameter(setStyledText, "$this$setTextColor");
        Intrinsics.checkNotNullParameter(strs, "strs");
        // An empty strs is rejected before anything is built.
        if (strs.length == 0) {
            throw new ArrayIndexOutOfBoundsException("字符串集合不能为空");
        }
        // Each style array present must match strs in length, so the per-piece index cannot run
        // past it; three strings with two colors throw here.
        if (!NullCheckKt.isNull(colors) && colors.length != strs.length) {
            throw new ArrayIndexOutOfBoundsException("字体颜色数组长度 " + colors.length + " ，必须等于字符串长度 " + strs.length);
        }
        if (!NullCheckKt.isNull(bolds) && bolds.length != strs.length) {
            throw new ArrayIndexOutOfBoundsException("字体样式大小数组长度 " + bolds.length + " ，必须等于字符串长度 " + strs.length);
        }
        if (!NullCheckKt.isNull(sizeInDps) && sizeInDps.length != strs.length) {
            throw new ArrayIndexOutOfBoundsException("字体大小数组长度 " + sizeInDps.length + " ，必须等于字符串长度 " + strs.length);
        }
        SpannableStringBuilder tempItemAttr = new SpannableStringBuilder();
        int index = 0;
        for (String str : strs) {
            // Each span covers only the piece just appended: for "ab" then "cde" the second piece
            // spans offsets 2 to 5.
            int start = tempItemAttr.length();
            tempItemAttr.append(str);
            int current = index;
            int next = index + 1;
            if (!NullCheckKt.isNull(colors)) {
                // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text later inserted at a piece's
                // edges does not take its style.
                tempItemAttr.setSpan(new ForegroundColorSpan(colors[current]), start, tempItemAttr.length(), 33);
            }
            if (!NullCheckKt.isNull(bolds)) {
                StyleSpan styleSpan = new StyleSpan(bolds[current] ? 1 : 0);
                tempItemAttr.setSpan(styleSpan, start, tempItemAttr.length(), 33);
            }
            if (!NullCheckKt.isNull(sizeInDps)) {
                // The true flag makes the size count in dp rather than pixels.
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(sizeInDps[current], true);
                tempItemAttr.setSpan(absoluteSizeSpan, start, tempItemAttr.length(), 33);
            }
            index = next;
        }
        setStyledText.setText(tempItemAttr);
    }

    public static final void setColoredText(TextView setColoredText, String[] strs, int[] colors) {
        Intrinsics.checkNotNullParameter(setColoredText, "$this$setTextColor");
        Intrinsics.checkNotNullParameter(strs, "strs");
        setStyledText(setColoredText, strs, colors, null, null);
    }
}
