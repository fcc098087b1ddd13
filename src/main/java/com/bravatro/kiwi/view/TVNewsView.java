/*
 * Shows a one-line broadcast banner that plays queued Televisions items one at a time. enqueue
 * adds an item and calls showNextItem, which does nothing while animating is set; otherwise it
 * takes the head of the queue, builds the layout on first use and fills either the headline text
 * or the plain text. A headline waits for its background animation to download before the enter
 * animation runs, while a plain item enters at once. When the enter animation ends, a per-second
 * countdown on timerHandler starts; at zero the exit animation runs and, when it ends, clears
 * animating and shows the next queued item. Links in the text go through linkListener to
 * handleUrl, which passes group and family links to NewsCallback and opens any other URL through
 * the app host.
 */
package com.bravatro.kiwi.view;

import svga.SvgaCallback;

import android.content.Context;
import android.graphics.Outline;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.analytics.ApiFacade;

import com.app.model.CustomerCallback;
import com.app.model.protocol.bean.ClientUrl;
import com.app.model.protocol.bean.Televisions;
import com.app.svga.SVGAImageView;
import com.app.util.DisplayHelper;
import com.app.util.DownloadUtil;
import com.app.views.HtmlTextView;
import com.bravatro.kiwi.R;

import app.callback.ChatCallbacks;
import app.span.LinkClickMovementMethod;

import callback.DownloadCallback;
import com.alibaba.fastjson.JSONObject;
import app.common.DownloadResult;
import app.threadpool.ThreadManager;

import java.util.LinkedList;

public class TVNewsView extends FrameLayout {

    public TextView lockText;
    public ScrollTextView tvContent, newsContent;
    public SVGAImageView newsSvga;

    /**
     * Static, so the 600 ms click window is shared by every TVNewsView instance.
     */
    public static long lastClickTime;

    /**
     * Only an accepted click moves lastClickTime, so taps at 0, 400 and 700 ms give accepted,
     * rejected (400 < 600), then accepted (700 - 0 ≥ 600).
     */
    public boolean isClickTooFrequent() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 600) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public View infoLayout, rootView;

    /**
     * Seconds left for the shown item, loaded from getSeconds in showNextItem and lowered by one
     * on each timer tick.
     */
    public int countdown;

    /**
     * Items waiting to be shown, in arrival order: enqueue offers at the tail and showNextItem
     * polls from the head.
     */
    public LinkedList<Televisions> queue = new LinkedList<>();
    /**
     * True from the start of the enter animation until the exit animation ends. While it is
     * set, showNextItem does nothing and queued items wait.
     */
    public boolean animating = false;

    public TVNewsView(Context context) {
        super(context);
    }

    public TVNewsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewsCallback callBack;

    public void setCallBack(NewsCallback callBack) {
        this.callBack = callBack;
    }

    public void reset() {
        queue.clear();
        if (newsSvga != null) {
            newsSvga.stopAnimation(true);
            newsSvga.setAnimation(null);
            newsSvga.setImageDrawable(null);
            // Tag 2 marks the animation view as reset, so a background load still running in
            // playSvga stops its animation when it completes; the tag returns to 0 after 100 ms.
            newsSvga.setTag(2);
            newsSvga.setVisibility(GONE);
            newsSvga.postDelayed(new Runnable() {
                @Override
                public void run() {
                    newsSvga.setTag(0);
                }
            }, 100);
        }
        // Drops the inflated layout, but rootView and the child fields keep their references.
        // initViews attaches the kept layout again for the next item.
        timerHandler.removeCallbacksAndMessages(null);
        animating = false;
        removeAllViews();
    }

    /**
     * Message 0 times plain items and message 1 times headlines, which also refreshes the seconds
     * shown in lockText on each tick.
     */
    public Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // With countdown 3, ticks one, two and three seconds after the enter animation
                    // ends give 2, 1 and 0, so the exit starts on the third tick.
                    countdown--;
                    // The check also covers an item with 0 seconds, which starts at 0 and goes
                    // to -1 on the first tick.
                    if (countdown <= 0) {
                        timerHandler.removeMessages(0);
                        // Keeps showNextItem from starting another item during the exit; the exit
                        // animation's end listener clears it.
                        animating = true;
                        startExitAnimation();
                    } else {
                        timerHandler.sendEmptyMessageDelayed(0, 1000);
                    }
                    break;
                case 1:
                    countdown--;
                    if (countdown <= 0) {
                        lockText.setText(0 + "s");
                        lockText.setVisibility(View.GONE);
                        timerHandler.removeMessages(1);
                        animating = true;
                        startExitAnimation();
                    } else {
                        lockText.setText(countdown + "s");
                        Message message = timerHandler.obtainMessage(1);
                        timerHandler.sendMessageDelayed(message, 1000);
                    }

                    break;
            }
        }
    };

    public HtmlTextView.LinkCallback linkListener = new HtmlTextView.LinkCallback() {
        @Override
        public void onLinkClick(View view, String url) {
            if (!isClickTooFrequent())
                handleUrl(url);
        }

        @Override
        public void onEmptyLink() {
            ChatCallbacks.onEmptyLink(this);
        }
    };


    public Televisions currentTelevision;

    /**
     * Does nothing while an item is on screen or the queue is empty, so enqueue can call it freely
     * and the exit listener picks up waiting items later.
     */
    public void showNextItem() {
        if (animating) {
            return;
        }
        Televisions display = queue.poll();
        if (display == null) return;
        currentTelevision = display;
        initViews();
        countdown = display.getSeconds();
        // The banner stays hidden until its content is ready: a plain item shows it right away, a
        // headline only once playSvga has its load result.
        rootView.setVisibility(GONE);
        newsContent.setImageSize(21, 17);
        int[] withNoble = new int[]{0, -10, 5, -10};
        int[] noNoble = new int[]{0, -12, 5, -10};
        newsContent.setDrawableOffsets(withNoble, noNoble);
        tvContent.setVisibility(GONE);
        newsContent.setVisibility(GONE);
        newsSvga.setVisibility(View.GONE);
        // Headline names are HTML-escaped; an anonymous sender gets grey text without a link,
        // others get purple text linking to their profile with user_id. The content is then
        // appended as HTML without escaping.
        if (display.isHeadLines()) {
            String name = "";
            if (display.isAnonymous()) {
                name = "<font color='#838383'>" + htmlEncodeText(display.getNickname()) + "</font><img src='" + display.getNoble_icon_url() + "'>";
            } else {
                name = "<font color='#9543FE'><a href='app://users/profile?user_id=" + display.getUser_id() + "'>" + htmlEncodeText(display.getNickname()) + " </font> <img src='" + display.getNoble_icon_url() + "'>";
            }
            name = name + display.getContent();
            newsContent.setHtmlText(name);
            newsContent.setVisibility(VISIBLE);
            lockText.setVisibility(VISIBLE);
            lockText.setText(countdown + "s");

            // The enter animation and timer start from playSvga's load callback. If the download
            // gives an empty URL the banner stays hidden, no timer starts and animating stays
            // false, so the next enqueue shows the following item.
            loadBackgroundUrl(display);//加载动画
        } else {
            tvContent.setVisibility(VISIBLE);
            tvContent.setHtmlText(display.getContent());
            rootView.setVisibility(VISIBLE);
            startEnterAnimation();
        }
        tvContent.setMovementMethod(LinkClickMovementMethod.getInstance());
        newsContent.setMovementMethod(LinkClickMovementMethod.getInstance());
    }

    /**
     * Null-safe escape: a missing nickname becomes an empty string instead of reaching
     * TextUtils.htmlEncode.
     */
    private static String htmlEncodeText(String text) {
        return text == null ? "" : TextUtils.htmlEncode(text);
    }

    public final void loadBackgroundUrl(final Televisions selected) {
        DownloadUtil.load(selected.getBg_url(), new DownloadCallback() {
            @Override
            public void onResult(String url, JSONObject downloadResult) {
                if (!TextUtils.isEmpty(url)) {
                    // Playback is posted to the view's message queue before touching the animation
                    // view.
                    TVNewsView.this.post(new Runnable() {
                        @Override
                        public void run() {
                            if (newsSvga != null) {
                                newsSvga.setVisibility(View.GONE);
                                playSvga(newsSvga, url);
                            }
                        }
                    });
                } else {
                    if (rootView != null) {
                        rootView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Tags the animation view 1 while loading and 0 once playback finishes or loading fails.
     * Either way the load result shows the banner and starts the enter animation, so a failed
     * background still shows the text, just without the animation behind it.
     */
    public void playSvga(final SVGAImageView svgaImageView, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        svgaImageView.setCallback(new SvgaCallback() {

            @Override
            public void onRepeat() {

            }

            @Override
            public void onFinished() {
                svgaImageView.setTag(0);
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onStep(int frame, double percentage) {

            }
        });
        svgaImageView.setTag(1);
        svgaImageView.setImageDrawable(null);
        svgaImageView.loadFromNetwork(url, new CustomerCallback() {
            @Override
            public void customerCallback(final int code) {
                TVNewsView.this.post(new Runnable() {
                    @Override
                    public void run() {
                        // A code of -1 is treated as failure: the animation view stays hidden and
                        // its tag goes back to 0.
                        if (code == -1) {
                            svgaImageView.setTag(0);
                        } else {
                            svgaImageView.setVisibility(View.VISIBLE);
                        }
                        rootView.setVisibility(VISIBLE);
                        startEnterAnimation();

                        // Tag 2 means reset ran while the load was pending, so the fresh animation
                        // is stopped and cleared.
                        if (svgaImageView.getTag() != null && (int) svgaImageView.getTag() == 2) {
                            svgaImageView.stopAnimation(true);
                            svgaImageView.setAnimation(null);
                            svgaImageView.setTag(0);
                        }
                    }
                });
            }
        });
    }


    /**
     * Adds the item and tries to show it; if one is already animating, it waits in the queue.
     */
    public void enqueue(Televisions televisions) {
        queue.offer(televisions);
        showNextItem();
    }

    /**
     * clearAnimation drops any animation still running on the root before animating is set for
     * this item.
     */
    public void startEnterAnimation() {
        rootView.clearAnimation();
        animating = true;
        Animation enterAnim = AnimationUtils.loadAnimation(getContext(), R.anim.televisions_anim_enter);
        enterAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (timerHandler == null) return;
                // The marquee starts 300 ms after the enter animation ends, and the first
                // countdown tick comes one second after it; message 1 for headlines, message 0
                // otherwise.
                if (currentTelevision.isHeadLines()) {
                    newsContent.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            newsContent.setMarquee();
                        }
                    }, 300);
                    timerHandler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    tvContent.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tvContent.setMarquee();
                        }
                    }, 300);
                    timerHandler.sendEmptyMessageDelayed(0, 1000);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rootView.startAnimation(enterAnim);
    }

    public void startExitAnimation() {
        Animation exitAnim = AnimationUtils.loadAnimation(getContext(), R.anim.televisions_anim_out);
        exitAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            // animating stays set through the exit and is cleared here so that the
            // next item starts only after the exit has finished.
            @Override
            public void onAnimationEnd(Animation animation) {
                rootView.setVisibility(View.GONE);
                animating = false;
                // Chains straight into the next queued item; with an empty queue the banner just
                // stays hidden until the next enqueue.
                if (queue.size() > 0) {
                    showNextItem();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rootView.startAnimation(exitAnim);
    }

    /**
     * Inflates and wires the layout once. Later calls only attach the same layout again when reset
     * has detached it, so the child view fields stay valid.
     */
    public final void initViews() {
        if (rootView != null) {
            if (rootView.getParent() == null) addView(rootView);
            return;
        }
        // Inflated without a parent and added with addView below, so rootView keeps the layout
        // across reset.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_tv_news, null);
        infoLayout = rootView.findViewById(R.id.fl_info);
        newsSvga = rootView.findViewById(R.id.iv_news_svga);
        lockText = rootView.findViewById(R.id.tv_lock);
        tvContent = rootView.findViewById(R.id.tv_tv_content);
        newsContent = rootView.findViewById(R.id.tv_news_content);
        newsContent.setCallback(linkListener);
        tvContent.setCallback(linkListener);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) infoLayout.getLayoutParams();
        // The info area is 32 dp tall and the screen width minus 30 dp; the animation view gets
        // the same size so it covers the info area.
        params.height = DisplayHelper.dp2px(32);
        params.width = DisplayHelper.getWidthPixels() - DisplayHelper.dp2px(30);
        infoLayout.setLayoutParams(params);

        RelativeLayout.LayoutParams svgaParams = (RelativeLayout.LayoutParams) newsSvga.getLayoutParams();
        svgaParams.height = DisplayHelper.dp2px(32);
        svgaParams.width = DisplayHelper.getWidthPixels() - DisplayHelper.dp2px(30);
        newsSvga.setLayoutParams(svgaParams);
        newsSvga.post(new Runnable() {
            @Override
            public void run() {
                // Rounds the animation view's corners with a 15 dp radius, nearly half its 32 dp
                // height, and clips the content to that shape.
                newsSvga.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DisplayHelper.dp2px(15));
                    }
                });
            }
        });
        newsSvga.setClipToOutline(true);
        addView(rootView);
    }


    /**
     * Matching is by prefix. A group link passes its id and red_packet_id query values to
     * onGroupEnter; a family link passes family_id and red_packet_id to onGalnoRio. Nothing
     * happens for these two when no callback is set.
     */
    public void handleUrl(String url) {
        if (url.startsWith("app://groups/enter")) {//进入群聊
            ClientUrl clientUrl = new ClientUrl(url);
            String id = clientUrl.getQuery("id");
            String red_packet_id = clientUrl.getQuery("red_packet_id");
            if (callBack != null) {
                callBack.onGroupEnter(id, red_packet_id);
            }
        } else if (url.startsWith("app://family/chats")) {
            ClientUrl clientUrl = new ClientUrl(url);
            String id = clientUrl.getQuery("family_id");
            String red_packet_id = clientUrl.getQuery("red_packet_id");
            if (callBack != null) {
                callBack.onGalnoRio(id, red_packet_id);
            }
        } else {
            ApiFacade.getAppHost().openUrl(url);
        }
    }

    /**
     * Receives the two in-app link kinds that handleUrl does not open itself.
     */
    public interface NewsCallback {
        void onGroupEnter(String id, String red_packet_id);

        void onGalnoRio(String id, String red_packet_id);
    }
}
