package net.nightwhistler.htmlspanner;

import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;

import net.nightwhistler.htmlspanner.spans.LinkSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import span.ImageSpanData;

/**
 * Stand-in for HtmlSpanner as the app's build had it (not served): turns HTML into a Spannable
 * through the platform's parser; links become LinkSpans, and each img becomes an ImageSpanData
 * placeholder (its src, and the width, height and radius attributes when given) for the view to
 * load.
 */
public class HtmlSpanner {
    private static final Pattern IMG = Pattern.compile("<img\\b[^>]*>", Pattern.CASE_INSENSITIVE);

    public Spannable fromHtml(String html) {
        List<int[]> sizes = new ArrayList<>();
        Matcher img = IMG.matcher(html);
        while (img.find()) {
            String tag = img.group();
            sizes.add(new int[]{intAttribute(tag, "width"), intAttribute(tag, "height"), intAttribute(tag, "radius")});
        }
        Spanned spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, source -> new ColorDrawable(0), null);
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        for (URLSpan url : builder.getSpans(0, builder.length(), URLSpan.class)) {
            replace(builder, url, new LinkSpan(url.getURL()));
        }
        ImageSpan[] images = builder.getSpans(0, builder.length(), ImageSpan.class);
        for (int i = 0; i < images.length; i++) {
            int[] size = i < sizes.size() ? sizes.get(i) : new int[3];
            int start = builder.getSpanStart(images[i]);
            int end = builder.getSpanEnd(images[i]);
            replace(builder, images[i], new ImageSpanData(images[i].getSource(), size[0], size[1], size[2], start, end));
        }
        return builder;
    }

    private static void replace(SpannableStringBuilder builder, Object old, Object span) {
        int start = builder.getSpanStart(old);
        int end = builder.getSpanEnd(old);
        builder.removeSpan(old);
        builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private static int intAttribute(String tag, String name) {
        Matcher m = Pattern.compile("\\b" + name + "\\s*=\\s*[\"']?(\\d+)", Pattern.CASE_INSENSITIVE).matcher(tag);
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }
}
