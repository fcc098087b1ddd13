package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for SVGAPlayer's SVGAImageView (served by no registry; a renderer). The member names are
 * the ones the code calls: startAnimation starts playing the SVGADrawable it shows, stopAnimation stops, stopAnimation(clear) stops
 * and clears the drawable when asked. An animation here has no frames, so playback finishes as
 * soon as it starts; the fill mode says what stays on screen then.
 */
public class SVGAImageView extends ImageView {
    public enum FillMode {
        Backward, Forward
    }

    private SVGACallback callback;
    private FillMode fillMode = FillMode.Forward;
    private boolean animating;
    private int loops;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    /**
     * How many times an animation plays (0: for ever).
     */
    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setFillMode(FillMode fillMode) {
        this.fillMode = fillMode;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void startAnimation() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof SVGADrawable)) {
            return;
        }
        animating = true;
        int frames = ((SVGADrawable) drawable).videoItem == null ? 0 : ((SVGADrawable) drawable).videoItem.getFrames();
        if (frames <= 0) {
            animating = false;
            if (fillMode == FillMode.Backward) {
                setImageDrawable(drawable);
            }
            if (callback != null) {
                callback.onFinished();
            }
        }
    }

    public void stopAnimation() {
        stopAnimation(clearsAfterStop);
    }

    public void stopAnimation(boolean clear) {
        boolean was = animating;
        animating = false;
        if (clear) {
            setImageDrawable(null);
        }
        if (was && callback != null) {
            callback.onPause();
        }
    }

    /**
     * Stops and lets go of the animation the view shows.
     */
    public void release() {
        stopAnimation(true);
    }

    private boolean autoPlay = true;
    private boolean clearsAfterStop = true;

    /**
     * Whether a loaded animation starts by itself.
     */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * Whether stopping clears what the animation shows.
     */
    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }
}
