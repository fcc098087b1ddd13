package app.span;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

/**
 * Builds the span a mention is inserted as: the text is the mention's markup (what gets sent),
 * shown as the rendered chip, and tagged with the user so the ids can be read back out.
 */
public final class MentionSpans {
    public static final MentionSpans instance = new MentionSpans();

    public final Spannable createHtmlSpan(String html, Object user, ImageSpan chip) {
        SpannableString spannable = new SpannableString(html);
        spannable.setSpan(chip, 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(user, 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
