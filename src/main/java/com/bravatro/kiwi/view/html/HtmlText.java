/*
 * A text view that normalizes a limited HTML string and renders it through Html.fromHtml with a
 * custom tag handler.
 */
package com.bravatro.kiwi.view.html;

import taghandler.HtmlTagHandler;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.app.util.MLog;

public class HtmlText extends AppCompatTextView {

    public void setHtmlText(String text) {
        // Null or empty input is set as is and skips the HTML path.
        if (TextUtils.isEmpty(text)) {
            setText(text);
        } else {
            // Prefixes only when missing, so "hi" becomes "<p>hi".
            if (!text.startsWith("<p>")) {
                text = "<p>" + text;
            }
            // HTML ignores raw newlines, so each one becomes a <br> break.
            text = text.replaceAll("\\n", "<br>");
            MLog.i("devlog", "htmlStr:" + text);
            // Html.fromHtml hands tags it does not know to the tag handler, so renamed xfont tags
            // reach HtmlTagHandler.
            setText(Html.fromHtml(text.replaceAll("font", "xfont").trim(), null, new HtmlTagHandler()));
        }
    }

    public HtmlText(Context context) {
        super(context);
    }

    public HtmlText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
