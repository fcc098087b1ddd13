/*
 * Puts content MIME types and initial surrounding text on an EditorInfo. Newer SDKs use the
 * platform field or method, from 25 for MIME types and from 30 for surrounding text. Older ones
 * use the extras Bundle under fixed string keys. The surrounding-text path orders the selection
 * bounds and rejects out-of-range selections and password input types. It stores text of up to
 * 2048 chars whole and cuts longer text to 2048 chars around the selection.
 * putSurroundingTextInBundle writes the text with its selection head and end. getContentMimeTypes
 * reads the types back from the same place and returns an empty array instead of null.
 */
package editor.compat;

import util.Checks;

import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

public final class EditorInfoCompat {
    /**
     * A shared empty array lets readers skip null checks.
     */
    public static final String[] EMPTY_MIME_TYPES = new String[0];

    public static void setContentMimeTypes(EditorInfo editorInfo, String[] mimeTypes) {
        // On SDK 25 and above only the platform field is set, and extras are left as they are.
        if (Build.VERSION.SDK_INT >= 25) {
            editorInfo.contentMimeTypes = mimeTypes;
            return;
        }
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        // The same array is written under two keys, so a lookup by either key finds it.
        editorInfo.extras.putStringArray("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_MIME_TYPES", mimeTypes);
        editorInfo.extras.putStringArray("android.support.v13.view.inputmethod.EditorInfoCompat.CONTENT_MIME_TYPES", mimeTypes);
    }

    public static String[] getContentMimeTypes(EditorInfo editorInfo) {
        if (Build.VERSION.SDK_INT >= 25) {
            String[] contentMimeTypes = editorInfo.contentMimeTypes;
            return contentMimeTypes != null ? contentMimeTypes : EMPTY_MIME_TYPES;
        }
        Bundle bundle = editorInfo.extras;
        if (bundle == null) {
            return EMPTY_MIME_TYPES;
        }
        // The androidx key is read first, and the support key only when that is absent.
        String[] stringArray = bundle.getStringArray("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_MIME_TYPES");
        if (stringArray == null) {
            stringArray = editorInfo.extras.getStringArray(
                    "android.support.v13.view.inputmethod.EditorInfoCompat.CONTENT_MIME_TYPES");
        }
        return stringArray != null ? stringArray : EMPTY_MIME_TYPES;
    }

    public static void setInitialSurroundingText(EditorInfo editorInfo, CharSequence text) {
        if (Build.VERSION.SDK_INT >= 30) {
            Api30Impl.setSurroundingSubText(editorInfo, text, 0);
        } else {
            setInitialSurroundingTextInternal(editorInfo, text, 0);
        }
    }

    public static void setInitialSurroundingTextInternal(EditorInfo editorInfo,
            CharSequence text, int offset) {
        Checks.checkNotNull(text);
        // The check is repeated, so direct callers on SDK 30 and above also get the platform call.
        if (Build.VERSION.SDK_INT >= 30) {
            Api30Impl.setSurroundingSubText(editorInfo, text, offset);
            return;
        }
        int selStart;
        int selEnd;
        int initialSelStart = editorInfo.initialSelStart;
        int initialSelEnd = editorInfo.initialSelEnd;
        // Orders the bounds; initialSelStart 7 and initialSelEnd 3 with offset 0 give selStart 3
        // and selEnd 7.
        if (initialSelStart > initialSelEnd) {
            selStart = initialSelEnd - offset;
        } else {
            selStart = initialSelStart - offset;
        }
        if (initialSelStart > initialSelEnd) {
            selEnd = initialSelStart - offset;
        } else {
            selEnd = initialSelEnd - offset;
        }
        int length = text.length();
        // An invalid range stores null text with a 0,0 selection, which replaces any earlier
        // values.
        if (offset < 0 || selStart < 0 || selEnd > length) {
            putSurroundingTextInBundle(editorInfo, null, 0, 0);
        } else if (isPasswordInputType(editorInfo.inputType)) {
            putSurroundingTextInBundle(editorInfo, null, 0, 0);
        } else if (length <= 2048) {
            putSurroundingTextInBundle(editorInfo, text, selStart, selEnd);
        } else {
            trimLongSurroundingText(editorInfo, text, selStart, selEnd);
        }
    }

    public static boolean isPasswordInputType(int inputType) {
        // The mask keeps the low 12 bits, and the method is true only for the three listed values.
        int variation = inputType & 4095;
        return variation == 129 || variation == 225 || variation == 18;
    }

    // Keeps at most 2048 chars around the selection; a selection longer than 1024 chars is dropped.
    public static void trimLongSurroundingText(EditorInfo editorInfo,
            CharSequence charSequence, int selStart, int selEnd) {
        // Worked case: length 5000 with the cursor at 3000 gives afterCount 410 and beforeCount
        // 1638, keeping chars 1362 to 3409 with the cursor at 1638.
        int keptSelLength;
        int selLength = selEnd - selStart;
        if (selLength > 1024) {
            keptSelLength = 0;
        } else {
            keptSelLength = selLength;
        }
        int textAfterLength = charSequence.length() - selEnd;
        int available = 2048 - keptSelLength;
        // Up to 80% of the budget (1638 of 2048) is reserved for text before the selection, and
        // the text after gets what is left, capped by what exists.
        int afterCount = Math.min(textAfterLength, available - Math.min(selStart, (int) (((double) available) * 0.8d)));
        // Any budget the text after leaves unused goes back to the text before.
        int beforeCount = Math.min(selStart, available - afterCount);
        int start = selStart - beforeCount;
        // A low surrogate at the cut start would split a pair, so the start moves forward one
        // char.
        if (isSurrogateAt(charSequence, start, 0)) {
            start++;
            beforeCount--;
        }
        // A high surrogate as the last kept char would lose its partner, so it is dropped.
        if (isSurrogateAt(charSequence, (selEnd + afterCount) - 1, 1)) {
            afterCount--;
        }
        int totalLength = afterCount + beforeCount + keptSelLength;
        // When the selection was dropped, only the text before and after it is joined, with an
        // empty selection between them.
        if (keptSelLength != selLength) {
            charSequence = TextUtils.concat(new CharSequence[]{charSequence
                    .subSequence(start, beforeCount + start), charSequence.subSequence(selEnd, selEnd + afterCount)});
        } else {
            charSequence = charSequence.subSequence(start, totalLength + start);
        }
        // Selection offsets are relative to the kept text.
        int newSelStart = beforeCount;
        putSurroundingTextInBundle(editorInfo, charSequence, newSelStart, keptSelLength + newSelStart);
    }

    public static void putSurroundingTextInBundle(EditorInfo editorInfo, CharSequence charSequence,
            int selectionHead, int selectionEnd) {
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        SpannableStringBuilder spannableStringBuilder;
        if (charSequence != null) {
            // The text is copied into a SpannableStringBuilder, and null text is stored as null.
            spannableStringBuilder = new SpannableStringBuilder(charSequence);
        } else {
            spannableStringBuilder = null;
        }
        editorInfo.extras.putCharSequence(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT",
                spannableStringBuilder);
        editorInfo.extras.putInt(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead);
        editorInfo.extras.putInt(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd);
    }

    // mode 0 checks for a low surrogate, mode 1 for a high surrogate.
    public static boolean isSurrogateAt(CharSequence charSequence, int index, int mode) {
        if (mode != 0) {
            if (mode != 1) {
                // Any mode other than 0 or 1 returns false without reading the text.
                return false;
            }
            return Character.isHighSurrogate(charSequence.charAt(index));
        }
        return Character.isLowSurrogate(charSequence.charAt(index));
    }

    public static class Api30Impl {
        public static void setSurroundingSubText(EditorInfo editorInfo, CharSequence charSequence, int offset) {
            editorInfo.setInitialSurroundingSubText(charSequence, offset);
        }
    }
}
