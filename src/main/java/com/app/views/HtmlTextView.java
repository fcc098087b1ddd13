/*
 * Renders HTML or plain text with emoticons, inline images and tappable links. setHtmlText runs
 * toSpannable, which builds images through HtmlImageGetter using the configured size, corner and
 * offsets, and turns each link into a ClickableSpan. setHtmlText then adds emoticons, sets the
 * link movement method and decides underlining. Links whose URL contains underline=1 are recorded
 * in underlineRanges and underlined afterwards; if none are recorded, the whole text is marked not
 * underlined. A tapped link goes to LinkCallback when set, otherwise to the app host's openUrl;
 * the setters must run before setHtmlText to affect it.
 */
package com.app.views;

import app.analytics.ApiFacade;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.app.model.protocol.bean.Emoticon;
import com.app.util.EmoticonUtil;
import com.app.util.HtmlImageGetter;
import com.app.util.MLog;

import app.span.LinkClickMovementMethod;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Deprecated
public class HtmlTextView extends AppCompatTextView {
    /**
     * Null means setHtmlText shows the HTML without emoticon replacement.
     */
    public Map<String, Emoticon> emoticonMap;

    /**
     * Values of 0 or less make toSpannable use 12.
     */
    public int imageWidth = 0;
    public int imageHeight = 0; //设置图片的宽高

    /**
     * Passed unchanged to HtmlImageGetter, for inline images and for images inside links.
     */
    public int[] drawableOffset = {10, -12, 12, -10};
    public int[] urlDrawableOffset = {10, -25, 22, -5};
    public LinkCallback linkCallback;
    public int roundPx = 0;
    /**
     * Link ranges to underline. setHtmlText creates or clears it before toSpannable, and
     * replaceUrlSpan adds to it, so it must exist before any link is converted.
     */
    public List<int[]> underlineRanges;

    public HtmlTextView(Context context) {
        this(context, null);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setAutoLinkMask(0); //需要设置 0， 使用自定义的 LinkMovementMethod 方法处理 link click 事件
    }

    /**
     * 设置图片大小，不设置时默认为 12
     */
    public void setImageSize(int width, int height) {
        this.imageWidth = width;
        this.imageHeight = height;
    }

    /**
     * 设置链接点击回调，未设置时由默认方式打开链接
     */
    public void setCallback(LinkCallback linkCallback) {
        this.linkCallback = linkCallback;
    }

    /**
     * 设置图片上的偏移量
     */
    public void setDrawableOffsets(int[] drawableOffset, int[] urlDrawableOffset) {
        this.drawableOffset = drawableOffset;
        this.urlDrawableOffset = urlDrawableOffset;
    }

    /**
     * 设置图片圆角
     */
    public void setImageCorner(int imageCorner) {
        this.roundPx = imageCorner;
    }

    /**
     * 非html 直接设置文字内容
     */
    public void setContent(String content) {
        if (emoticonMap == null) {
            new RuntimeException("emoticonMap is not null");
        }

        // Plain text is not parsed as HTML; emoticon codes become images at size 20.
        setText(EmoticonUtil.toEmoticonText(getContext(), content, emoticonMap, 20));
    }

    /**
     * 设置 html 文字内容
     */
    public void setHtmlText(String htmlText) {
        SpannableStringBuilder spannableStringBuilder;
        // Reset before toSpannable so ranges from earlier text are not reapplied.
        if (this.underlineRanges == null) {
            this.underlineRanges = new ArrayList<>();
        } else {
            this.underlineRanges.clear();
        }

        spannableStringBuilder = toSpannable(htmlText);
        if (emoticonMap != null) {
            setText(EmoticonUtil.applyEmoticons(getContext(), spannableStringBuilder, emoticonMap, 20));
        } else {
            setText(spannableStringBuilder);
        }

        // Needed for ClickableSpan taps. It also makes the TextView keep its text as a Spannable,
        // which the cast below relies on.
        setMovementMethod(LinkClickMovementMethod.getInstance());

        Spannable spannable = (Spannable) getText();
        if (TextUtils.isEmpty(spannable)) {
            return;
        }

        // Example: a link containing underline=1 that covers characters 4 to 9 gets an underlined
        // span there. With no such link, the whole text gets a span that turns underlining off.
        if (this.underlineRanges != null && !this.underlineRanges.isEmpty()) {
            for (int[] range : this.underlineRanges) {
                spannable.setSpan(new NoUnderlineSpan(true), range[0], range[1], Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } else {
            spannable.setSpan(new NoUnderlineSpan(false), 0, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    public SpannableStringBuilder toSpannable(String htmlText) {
        // Empty or null input yields an empty builder with no spans.
        if (TextUtils.isEmpty(htmlText)) {
            return new SpannableStringBuilder("");
        }

        HtmlImageGetter imageGetter = new HtmlImageGetter(HtmlTextView.this,
                imageWidth > 0 ? imageWidth : 12, imageHeight > 0 ? imageHeight : 12);
        imageGetter.setRoundPx(roundPx);
        imageGetter.setDrawableOffset(drawableOffset);
        imageGetter.setUrlDrawableOffset(urlDrawableOffset);

        // No tag handler is given, so only tags that Html handles itself are kept.
        Spanned span = Html.fromHtml(htmlText, imageGetter, null);
        SpannableStringBuilder spannable = new SpannableStringBuilder(span);

        // Each link is replaced in place, so the builder ends with ClickableSpans and no URLSpans.
        URLSpan[] urlSpans = spannable.getSpans(0, span.length(), URLSpan.class);
        for (URLSpan urlSpan : urlSpans) {
            replaceUrlSpan(spannable, urlSpan);
        }

        // Turns underlining off over the whole parsed text; setHtmlText may later add underline
        // spans on the marked ranges.
        spannable.setSpan(new NoUnderlineSpan(false), 0, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public void setEmoticonMap(Map<String, Emoticon> emoticonMap) {
        this.emoticonMap = emoticonMap;
    }

    /**
     * The ClickableSpan takes the same start, end and flags as the URLSpan it replaces. The
     * underline=1 test matches anywhere in the URL.
     */
    public void replaceUrlSpan(SpannableStringBuilder spannable, URLSpan urlSpan) {
        int start = spannable.getSpanStart(urlSpan);
        int end = spannable.getSpanEnd(urlSpan);
        int flags = spannable.getSpanFlags(urlSpan);
        if (urlSpan.getURL().contains("underline=1")) {
            underlineRanges.add(new int[]{start, end});
        }

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (TextUtils.isEmpty(urlSpan.getURL())) {
                    MLog.i("ansen", "onClick url is null");
                    if (linkCallback != null) {
                        linkCallback.onEmptyLink();
                    }
                } else {
                    MLog.i("ansen", "onClick url:" + urlSpan.getURL() + " callback:" + linkCallback);
                    MLog.i("snn", "onClick url:" + urlSpan.getURL() + " underline :  " + urlSpan.getURL().contains("underline=1"));
                    if (linkCallback == null) {
                        ApiFacade.getAppHost().openUrl(urlSpan.getURL());
                    } else {
                        linkCallback.onLinkClick(widget, urlSpan.getURL());
                    }
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spannable.setSpan(clickableSpan, start, end, flags);
        spannable.removeSpan(urlSpan);
    }

    public interface LinkCallback {
        void onEmptyLink();

        void onLinkClick(View widget, String link);
    }

    /**
     * UnderlineSpan whose flag decides whether the covered text is drawn underlined or explicitly
     * not underlined.
     */
    public class NoUnderlineSpan extends UnderlineSpan {
        public boolean underline = false;

        public NoUnderlineSpan(boolean underline) {
            this.underline = underline;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(underline);
        }
    }
}
