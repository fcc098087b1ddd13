package com.dorderix.view;

import span.ImageSpanData;

import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import bitmaploader.ImageLoaderAdapter;

import net.nightwhistler.htmlspanner.spans.LinkSpan;

import net.nightwhistler.htmlspanner.HtmlSpanner;

import movement.LinkMovementFactory;

/**
 * 支持 {@link ImageSpanData}
 * 支持链接的点击事件
 */

public class SpanTextView extends AppCompatTextView {

    private static final String TAG = SpanTextView.class.getSimpleName();

    private HtmlSpanner htmlSpanner = new HtmlSpanner();

    /**
     * One Handler shared by all instances; it is bound to the looper of the thread that first
     * loads this class, which is expected to be the main thread.
     */
    static final Handler handler = new Handler();

    /**
     * Package-visible so ImageSpanLoader can fill in a default loader when none was set.
     */
    ImageLoaderAdapter adapter;

    /**
     * The loader of the latest setHtmlText call; a loader that a later call replaced sets no text.
     */
    ImageSpanLoader loader;

    private LinkClickListener callback;

    public SpanTextView(Context context) {
        super(context);
        init();
    }

    public SpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SpanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private boolean hasValidLink(Spannable spanned) {
        LinkSpan[] linkSpans = spanned.getSpans(0, spanned.length(), LinkSpan.class);
        if (linkSpans != null) {
            for (LinkSpan span : linkSpans) {
                if (!TextUtils.isEmpty(span.getURL())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 将 autoLinkMask 和 highlightColor 置为0
     */
    private void init() {
        // Auto-linking would add its own link spans on top of the LinkSpans from the HTML.
        setAutoLinkMask(0);
        // Zero clears the highlight drawn behind a pressed link.
        setHighlightColor(0);
    }

    /**
     * 链接点击的回调，转发给 callback
     *
     * @param url 点击的 url
     */
    public void onLinkClick(String url) {
        Log.d("test link", this + " url :" + url);
        if (callback != null) {
            callback.onClick(this, url);
        }
    }

    public void setAdapter(ImageLoaderAdapter adapter) {
        this.adapter = adapter;
    }

    public void setCallback(LinkClickListener callback) {
        this.callback = callback;
    }

    /**
     * @param html html文本
     * @see #setHtmlText(String, int, int, int)
     */
    public void setHtmlText(String html) {
        // Zero sizes and radius mean each image falls back to the size and radius carried by its
        // own span.
        setHtmlText(html, 0, 0, 0);
    }

    /**
     * 为 textview 设置 html 支持
     *
     * @param html   html文本
     * @param width  ImageSpan 的宽
     * @param height ImageSpan 的高
     * @param radius ImageSpan 的圆角矩形的弧度
     */
    public void setHtmlText(String html, int width, int height, int radius) {
        // Null or empty input leaves the current text unchanged rather than clearing it.
        if (TextUtils.isEmpty(html)) {
            return;
        }

        Spannable spannable = htmlSpanner.fromHtml(html);

        spannable = onSpannable(spannable);

        // The movement method is installed only when at least one LinkSpan has a non-empty URL, so
        // plain text keeps the default touch handling.
        if (hasValidLink(spannable)) {
            if (callback == null) {
                Log.e(TAG, "存在a标签，但没有设置 ClickCallback 或 在 setHtmlText 前没有设置点击回调");
            }
            setMovementMethod(LinkMovementFactory.getInstance());
        }

        ImageSpanData[] spans = spannable.getSpans(0, spannable.length(), ImageSpanData.class);

        // getSpans returns an array, possibly empty, so the loader path is taken even when there
        // are no images; the text is then set through the handler after the thread finishes.
        if (spans != null) {
            // A new thread starts on every call; only the latest one sets the text, so an older
            // load that finishes later leaves the newer text in place.
            loader = new ImageSpanLoader(this, spans, radius, width, height, spannable);
            loader.start();

        } else {
            setText(spannable);
        }
    }

    /**
     * 此时 spannable 中的图片 span 以及相关设置尚未设置
     */
    public Spannable onSpannable(Spannable spannable) {

        return spannable;
    }

    public interface LinkClickListener {
        void onClick(View view, String url);
    }
}
