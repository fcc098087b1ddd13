package net.nightwhistler.htmlspanner.spans;

import android.text.style.URLSpan;

/** Stand-in for HtmlSpanner's LinkSpan (not served): a link span that opens its URL when clicked. */
public class LinkSpan extends URLSpan {
    public LinkSpan(String url) {
        super(url);
    }
}
