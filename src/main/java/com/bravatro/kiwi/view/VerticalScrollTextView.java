/*
 * Rotates a list of HTML text lines through a TextSwitcher, sliding each new line in from the
 * bottom. A Handler drives it: message 0 shows the next line and re-posts itself after
 * scrollInterval, 1 cancels the pending tick, and 2 cancels and ticks at once. startScrolling and
 * stopScrolling only post these messages. Detaching clears the queue while remembering whether
 * scrolling was active, so reattaching resumes it. Clicks on a line or its links go to the
 * optional ClickCallback.
 */
package com.bravatro.kiwi.view;

import app.callback.ChatCallbacks;
import click.NormalClickListener;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.ViewSwitcher;

import com.app.views.HtmlTextView;
import com.bravatro.kiwi.R;

import java.util.ArrayList;
import java.util.List;

public class VerticalScrollTextView extends TextSwitcher implements
        ViewSwitcher.ViewFactory {


    public int scrollInterval;
    public int padding;
    public int textColor;
    public Context context;

    public int sleepTime;
    /**
     * Starts at -1 so the first tick advances to index 0.
     */
    public int currentIndex;
    public ArrayList<String> textList;
    public Handler handler;
    public float textSize = 15;

    public HtmlTextView currentView;
    public ClickCallback clickCallback;
    public int gravity = Gravity.CENTER;
    public int maxLines = 1;
    public boolean singleLine;

    public VerticalScrollTextView(Context context) {
        this(context, null);
    }


    public VerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.scrollInterval = 3000;
        this.padding = 5;
        this.sleepTime = 1000;

        this.currentIndex = -1;
        this.context = context;
        // The no-argument Handler binds to the looper of the thread running the constructor, so
        // every tick runs on that thread.
        this.handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {

                    case 0:
                        // Example: with three lines the ticks show indices 0, 1, 2, 0 through the
                        // modulo; an empty list shows nothing but still re-posts, so it keeps
                        // polling until lines are added.
                        if (textList.size() > 0) {
                            currentIndex++;
                            setText(textList.get(currentIndex % textList.size()));
                        }
                        handler.sendEmptyMessageDelayed(0, scrollInterval);
                        break;
                    case 1:
                        handler.removeMessages(0);
                        break;
                    // Clearing first keeps two tick chains from running together when
                    // startScrolling is called while already scrolling.
                    case 2:
                        handler.removeMessages(0);
                        handler.sendEmptyMessageDelayed(0, 0);
                        break;

                }
            }
        };

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.VerticalScrollTextView);
        sleepTime = ta.getInt(R.styleable.VerticalScrollTextView_vst_sleepTime, sleepTime);
        // The interval is read from the vst_scrollOrientation attribute and defaults to 3000 ms.
        scrollInterval = ta.getInt(R.styleable.VerticalScrollTextView_vst_scrollOrientation, scrollInterval);
        // The default 15 is taken as sp and converted to pixels, while an attribute value already
        // comes back in pixels; either way textSize holds px, matching the COMPLEX_UNIT_PX used
        // when it is applied.
        textSize = ta.getDimensionPixelSize(
                R.styleable.VerticalScrollTextView_vst_textSize,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics()));
        textColor = ta.getColor(R.styleable.VerticalScrollTextView_vst_textColor, Color.WHITE);
        singleLine = ta.getBoolean(R.styleable.VerticalScrollTextView_vst_singleLine, false);
        ta.recycle();

        textList = new ArrayList<String>();

        initAnimations();
    }

    public void initAnimations() {
        // setFactory calls makeView at once for both child views, so they take the settings
        // present in the constructor; later setGravity or setMaxLines calls reach only views made
        // afterwards, though setText reapplies gravity, colour and size.
        setFactory(this);
        Animation in = AnimationUtils.loadAnimation(getContext(),
                R.anim.scrolltextview_bottom_enter);

        Animation out = AnimationUtils.loadAnimation(getContext(),
                R.anim.scrolltextview_bottom_exit);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void stopScrolling() {
        handler.sendEmptyMessage(1);
    }

    private boolean resumeOnAttach;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resuming posts a restart, so the next line appears at once rather than after a full
        // interval.
        if (resumeOnAttach) {
            resumeOnAttach = false;
            startScrolling();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Scrolling counts as active if a tick or a restart is queued; removing every message
        // keeps ticks from updating a detached view.
        resumeOnAttach = handler.hasMessages(0) || handler.hasMessages(2);
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    @Override
    public View makeView() {

        currentView = new HtmlTextView(context);

        currentView.setGravity(gravity);
        currentView.setMaxLines(maxLines);
        currentView.setSingleLine(singleLine);
        currentView.setPadding(padding, padding, padding, padding);
        currentView.setTextColor(textColor);
        currentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        // During construction clickCallback is still null, so link handling is attached later by
        // setText.
        if (clickCallback != null) {
            currentView.setCallback(htmlCallback);
        }
        return currentView;
    }

    public void startScrolling() {

        handler.sendEmptyMessage(2);
    }

    public void setClicViewCallback(ClickCallback clickCallback) {

        this.clickCallback = clickCallback;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setMaxLines(int max) {
        this.maxLines = max;
    }

    public void setText(String content) {

        // getNextView returns the hidden child; it is filled first and showNext then animates it
        // in.
        currentView = (HtmlTextView) getNextView();
        if (currentView == null)
            return;
        currentView.setGravity(gravity);
        currentView.setTextColor(textColor);
        currentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        currentView.setHtmlText(content);
        // Every shown line gets the same listener, which forwards only if a callback is set at
        // click time.
        currentView.setOnClickListener(itemClickListener);

        if (clickCallback != null) {
            currentView.setCallback(htmlCallback);
        }
        showNext();
    }

    public void setTextColor(int color) {

        this.textColor = color;
    }

    /**
     * Appends only non-empty strings and does not restart scrolling; the next tick picks the new
     * line up through the modulo.
     */
    public void setTextList(String content) {
        if (!TextUtils.isEmpty(content)) {
            textList.add(content);
        }
    }

    public NormalClickListener itemClickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (clickCallback != null) {
                clickCallback.onClick();
            }
        }
    };

    public HtmlTextView.LinkCallback htmlCallback = new HtmlTextView.LinkCallback() {
        @Override
        public void onEmptyLink() {
            ChatCallbacks.onEmptyLink(this);
        }

        @Override
        public void onLinkClick(View view, String value) {
            if (clickCallback != null) {
                clickCallback.onUrlClick(value);
            }
        }
    };

    public void setTextList(List<String> texts) {
        // A null or empty list leaves the current lines in place instead of clearing them.
        if (texts != null && texts.size() > 0) {
            textList.clear();
            textList.addAll(texts);
        }
    }

    public interface ClickCallback {
        public void onClick();

        public void onUrlClick(String url);
    }
}
