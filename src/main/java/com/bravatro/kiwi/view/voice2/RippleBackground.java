/*
 * Draws concentric colored circles centered in this layout that grow and fade in a repeating,
 * staggered wave. init reads the styled attributes, adds one RippleCircle child per ripple with
 * three infinite animators each (scale X, scale Y, alpha), and gathers them all in one
 * AnimatorSet. startRippleAnimation shows the circles and starts the set, stopRippleAnimation ends
 * it, and the running flag makes repeated calls to either do nothing.
 */
package com.bravatro.kiwi.view.voice2;

import androidx.core.content.ContextCompat;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import com.bravatro.kiwi.R;

import java.util.ArrayList;

public class RippleBackground extends RelativeLayout {


    /**
     * An inner class, so onDraw reads the outer radius, strokeWidth and paint; every circle stays
     * invisible until the animation is started.
     */
    public class RippleCircle extends View {

        public RippleCircle(Context context) {
            super(context);
            setVisibility(View.INVISIBLE);
        }

        @Override
        public void onDraw(Canvas canvas) {
            // The drawn radius is radius minus strokeWidth; for the fill type strokeWidth is 0, so
            // the circle fills exactly radius.
            canvas.drawCircle(radius, radius, radius - strokeWidth, paint);
        }
    }

    /**
     * Set only by the start and stop methods.
     */
    public boolean running = false;
    public float strokeWidth;
    public float radius;
    public Paint paint;
    public AnimatorSet animatorSet;
    public ArrayList<RippleCircle> circles = new ArrayList<>();


    public RippleBackground(Context context) {
        this(context, null);
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        // In the layout editor nothing is built, so paint and animatorSet stay null there.
        if (isInEditMode()) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RippleBackground);
        int rippleColor = typedArray.getColor(R.styleable.RippleBackground_rb_color, ContextCompat.getColor(context, R.color.ripple_color));
        strokeWidth = typedArray.getDimension(R.styleable.RippleBackground_rb_strokeWidth, getResources().getDimension(R.dimen.rippleStrokeWidth));
        radius = typedArray.getDimension(R.styleable.RippleBackground_rb_radius, getResources().getDimension(R.dimen.rippleRadius));
        // Defaults are 3000 ms per ripple, the duration spread evenly between circle starts, 6
        // circles, and growth to 2x.
        int rippleDuration = typedArray.getInt(R.styleable.RippleBackground_rb_duration, 3000);
        int rippleAmount = typedArray.getInt(R.styleable.RippleBackground_rb_rippleAmount, 6);
        // Math.max keeps the default from dividing by zero when rippleAmount is 0; with the
        // defaults, 3000 / 6 gives 500 ms.
        int delay = typedArray.getInt(R.styleable.RippleBackground_rb_delay, rippleDuration / Math.max(rippleAmount, 1));
        float scale = typedArray.getFloat(R.styleable.RippleBackground_rb_scale, 2.0f);
        // Type 0 draws filled circles; any other value draws stroked rings.
        int rippleType = typedArray.getInt(R.styleable.RippleBackground_rb_type, 0);

        // All reads are done before this; the TypedArray must not be used after recycling.
        typedArray.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        if (rippleType == 0) {
            // Zeroing strokeWidth for the fill type also shrinks the child size computed below.
            strokeWidth = 0;
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setStyle(Paint.Style.STROKE);
        }
        paint.setColor(rippleColor);

        // Each child is square, 2 * (radius + strokeWidth) on a side: radius 50 and stroke 4 give
        // 108 px, truncated to int.
        LayoutParams rippleParams = new LayoutParams((int) (2 * (radius + strokeWidth)),
                (int) (2 * (radius + strokeWidth)));
        rippleParams.addRule(RelativeLayout.CENTER_IN_PARENT, TRUE);

        animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());

        ObjectAnimator scaleXAnimator;
        ObjectAnimator scaleYAnimator;
        ObjectAnimator alphaAnimator;
        ArrayList<Animator> animatorList = new ArrayList<>();
        // A rippleAmount of 0 or less adds no children, leaving an empty set that animates
        // nothing.
        for (int i = 0; i < rippleAmount; i++) {
            RippleCircle rippleCircle = new RippleCircle(context);
            // Every circle shares one LayoutParams, so all stack at the same center.
            addView(rippleCircle, rippleParams);
            circles.add(rippleCircle);
            scaleXAnimator = ObjectAnimator.ofFloat(rippleCircle, View.SCALE_X, 1.0F, scale);
            // RESTART jumps back to scale 1 at each cycle instead of shrinking back.
            scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            scaleXAnimator.setRepeatMode(ObjectAnimator.RESTART);
            // Circle i starts i*delay ms late: with the defaults, circle 5 first appears after
            // 2500 ms. After that each circle restarts every rippleDuration ms.
            scaleXAnimator.setStartDelay(i * delay);
            scaleXAnimator.setDuration(rippleDuration);
            scaleXAnimator.setInterpolator(new AccelerateInterpolator());
            animatorList.add(scaleXAnimator);
            scaleYAnimator = ObjectAnimator.ofFloat(rippleCircle, View.SCALE_Y, 1.0F, scale);
            scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            scaleYAnimator.setRepeatMode(ObjectAnimator.RESTART);
            scaleYAnimator.setStartDelay(i * delay);
            scaleYAnimator.setDuration(rippleDuration);
            scaleXAnimator.setInterpolator(new AccelerateInterpolator());
            animatorList.add(scaleYAnimator);

            // Alpha runs from 1 to 0 with the same duration and delay, so each ring fades out just
            // as it reaches full scale.
            alphaAnimator = ObjectAnimator.ofFloat(rippleCircle, View.ALPHA, 1.0F, 0.0F);
            alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            alphaAnimator.setRepeatMode(ObjectAnimator.RESTART);
            alphaAnimator.setStartDelay(i * delay);
            alphaAnimator.setDuration(rippleDuration);
            scaleXAnimator.setInterpolator(new AccelerateInterpolator());
            animatorList.add(alphaAnimator);
        }
        // playTogether starts every animator at once; the stagger comes only from each one's start
        // delay.
        animatorSet.playTogether(animatorList);
    }

    public boolean isRunning() {
        return running;
    }

    public void startRippleAnimation() {
        if (!isRunning()) {
            for (RippleCircle rippleCircle : circles) {
                // Needed because every RippleCircle is created INVISIBLE.
                rippleCircle.setVisibility(VISIBLE);
            }
            animatorSet.start();
            running = true;
        }
    }

    public void stopRippleAnimation() {
        if (isRunning()) {
            // The circles keep their visibility after stopping; only start changes it.
            animatorSet.end();
            running = false;
        }
    }


}
