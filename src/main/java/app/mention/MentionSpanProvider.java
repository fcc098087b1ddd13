/*
 * Turns a MentionUser into a Spannable for a bound EditText, and releases resources.
 */
package app.mention;

import android.text.Spannable;
import android.widget.EditText;

public interface MentionSpanProvider {
    Spannable createSpan(MentionUser mentionUser);

    void destroy();

    void bindEditText(EditText editText);
}
