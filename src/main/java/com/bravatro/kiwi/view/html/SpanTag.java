/*
 * An HtmlTag subtype with no behavior beyond the base constructor.
 */
package com.bravatro.kiwi.view.html;

import android.content.Context;

public class SpanTag extends HtmlTag {
    public SpanTag(Context ctx) {
        super(ctx);
    }
}
