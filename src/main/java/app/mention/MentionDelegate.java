/*
 * Forwards each MentionSpanProvider call to a provider set with setProvider, so the concrete
 * renderer can be swapped. createSpan throws NullPointerException when no provider is set or the
 * provider returns null, while bindEditText then does nothing. destroy destroys the provider and
 * unsets it, so a new one must be set before next use.
 */
package app.mention;

import kotlin.jvm.internal.Intrinsics;

import android.text.Spannable;
import android.widget.EditText;

public final class MentionDelegate implements MentionSpanProvider {
    public MentionSpanProvider provider;

    @Override
    public Spannable createSpan(MentionUser mentionUser) {
        Intrinsics.checkNotNullParameter(mentionUser, "user");
        MentionSpanProvider mentionSpanProvider = this.provider;
        if (mentionSpanProvider != null) {
            Spannable createSpan = mentionSpanProvider.createSpan(mentionUser);
            if (createSpan != null) {
                return createSpan;
            }
        }
        throw new NullPointerException("method: null");
    }

    @Override
    public void destroy() {
        MentionSpanProvider mentionSpanProvider = this.provider;
        if (mentionSpanProvider != null) {
            mentionSpanProvider.destroy();
        }
        this.provider = null;
    }

    public final void setProvider(MentionSpanProvider mentionSpanProvider) {
        this.provider = mentionSpanProvider;
    }

    @Override
    public void bindEditText(EditText editText) {
        Intrinsics.checkNotNullParameter(editText, "editText");
        MentionSpanProvider mentionSpanProvider = this.provider;
        if (mentionSpanProvider != null) {
            mentionSpanProvider.bindEditText(editText);
        }
    }
}
