/*
 * Reads a tag's align attribute and applies right, center or left alignment to the attributes
 * before passing the tag on to the wrapped handler.
 */
package app.text.style;

import handlers.DialogHelper;

import nodes.Cursor;

import android.text.SpannableStringBuilder;

import styles.Subject;

import markup.ChatMessageBinder;

public class AlignmentStyle extends StyledTextWrapper {

    public AlignmentStyle(DialogHelper wrapped) {
        super(wrapped);
    }

    @Override
    public void handleTag(Cursor view, SpannableStringBuilder editor, int start, int end,
                    Subject attributes, ChatMessageBinder emojiBinder) {
        String align = view.getAttribute("align");
        // Matching ignores case, so align="Center" gives CENTER; a missing or other value passes
        // the attributes through unchanged.
        if ("right".equalsIgnoreCase(align)) {
            attributes = attributes.withAlignment(Subject.Alignment.RIGHT);
        } else if ("center".equalsIgnoreCase(align)) {
            attributes = attributes.withAlignment(Subject.Alignment.CENTER);
        } else if ("left".equalsIgnoreCase(align)) {
            attributes = attributes.withAlignment(Subject.Alignment.LEFT);
        }
        super.handleTag(view, editor, start, end, attributes, emojiBinder);
    }
}
