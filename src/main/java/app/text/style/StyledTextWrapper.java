/*
 * Base decorator for text tag handlers: it forwards style, tag and environment calls to an
 * optional wrapped DialogHelper, so subclasses can adjust arguments and then call super. It builds
 * its own fresh Subject, but getSubject reports the wrapped handler's.
 */
package app.text.style;

import handlers.DialogHelper;

import nodes.Cursor;

import android.text.SpannableStringBuilder;

import styles.Subject;

import markup.ChatMessageBinder;

import markup.Environment;

public class StyledTextWrapper extends DialogHelper {
    public DialogHelper wrapped;

    /**
     * Creates an instance.
     *
     * @param wrapped handler that all calls will be passed. this may be null
     */
    public StyledTextWrapper(DialogHelper wrapped) {
        super(new Subject());
        this.wrapped = wrapped;

    }

    @Override
    public void applyStyle(Cursor view, SpannableStringBuilder editor, ChatMessageBinder emojiBinder) {
        // With no wrapped handler, styling and tag calls do nothing.
        if (wrapped != null) {
            wrapped.applyStyle(view, editor, emojiBinder);
        }
    }

    @Override
    public void setEnvironment(Environment emojiBinder) {
        // The environment is kept locally and also passed down the chain.
        super.setEnvironment(emojiBinder);
        if (getWrapped() != null) getWrapped().setEnvironment(emojiBinder);
    }

    @Override
    public void handleTag(Cursor view, SpannableStringBuilder editor, int start, int end,
                    Subject attributes, ChatMessageBinder emojiBinder) {
        if (wrapped != null) {
            wrapped.handleTag(view, editor, start, end, attributes, emojiBinder);
        }
    }

    public DialogHelper getWrapped() {
        return wrapped;
    }

    @Override
    public Subject getSubject() {
        return wrapped.getSubject();
    }

}
