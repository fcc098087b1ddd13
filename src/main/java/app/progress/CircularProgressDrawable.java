/*
 * Draws an indeterminate spinner: a colored arc on a ring whose start and end fractions grow and
 * shrink while both the ring and the whole canvas rotate. One repeating Animation, started on the
 * host View, serves only as a per-frame tick. Its applyTransformation writes trims and rotations
 * into the inner Ring2 and into this drawable, and its repeat listener snapshots the trims and
 * advances the color. draw rotates the canvas and hands off to Ring2.drawRing. Colors must be set
 * before any sizing call, because setSizeParameters resets the color index and reads the colors
 * array.
 */
package app.progress;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import java.util.ArrayList;
import java.util.List;

public class CircularProgressDrawable extends Drawable implements Animatable {
    /**
     * The animation itself runs on the linear interpolator, so interpolatedTime equals the elapsed
     * fraction of a cycle; the material curve only eases trim growth inside each half.
     */
    public static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    public static final Interpolator MATERIAL_INTERPOLATOR = new FastOutSlowInInterpolator();
    /**
     * A single opaque color, so goToNextColor and the color blend keep producing the same value
     * until setColorSchemeColors supplies more.
     */
    public static final int[] DEFAULT_COLORS = new int[] {
            0xFF000000
    };

    /**
     * Pixel values set by setSizeParameters as dp times display density, e.g. 40 dp at density 2
     * gives 80; returned as the intrinsic size.
     */
    public float width;  // width of progress drawable
    public float height;  // height of progress drawable
    public final Ring2 ring;
    /**
     * Canvas rotation in degrees around the bounds center, applied in draw; separate from
     * Ring2.rotation, which is a fraction of a turn.
     */
    public float rotation;
    public View view;
    public Animation animation;
    public float groupRotations;  // completed rounds, modulo 5

    /**
     * Holds the single Animation created by setupAnimators; isRunning scans this list.
     */
    public final List<Animation> animators = new ArrayList<Animation>();
    /**
     * True while start() is shrinking a leftover arc at 666 ms per pass; the repeat listener
     * clears it after the first pass.
     */
    public boolean restarting;

    /**
     * The colors array is set first because setStrokeSize reaches ring.setColorIndex(0), which
     * reads colors[0]; a null array there would throw.
     */
    public CircularProgressDrawable(View view) {
        this.ring = new Ring2();
        this.view = view;
        setColorSchemeColors(DEFAULT_COLORS);
        setStrokeSize(1);
        setupAnimators();
    }

    public final void setupAnimators() {
        final Ring2 ring = this.ring;
        // The Transformation is left untouched, so the view itself never moves; each frame only
        // updates ring state, and the invalidate calls inside repaint the drawable.
        final Animation animation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                if (restarting) {  // shrink the remaining arc before the regular cycle
                    applyShrinkProgress(interpolatedTime, ring);
                } else {
                    // Minimum arc kept between trims; with a 5 px stroke and 17.5 px radius,
                    // 5/(17.5·2π)≈0.0455, and Math.toRadians turns that into about 0.00079.
                    final float minProgressArc = getArrowStartAngle(ring);
                    final float startingEndTrim = ring.getEndTrimPrev();
                    final float startingStartTrim = ring.getStartTrimPrev();
                    final float startingRotation = ring.getRotationStart();
                    updateArrowScale(interpolatedTime, ring);
                    if (interpolatedTime <= 0.5f) {
                        // First half: startTrim advances from its snapshot by up to 0.8 minus that
                        // minimum, eased over t/0.5, so t=0.5 gives the full amount.
                        final float startingTrim = startingStartTrim + (0.8f - minProgressArc) * MATERIAL_INTERPOLATOR.getInterpolation(interpolatedTime / 0.5f);
                        // Assigned directly without invalidating; the setStartTrim and setRotation
                        // calls later in the same frame trigger the repaint.
                        ring.startTrim = startingTrim;
                    }
                    if (interpolatedTime > 0.5f) {
                        // Second half: endTrim advances from its snapshot by the same amount, with
                        // the eased fraction starting again from 0 once t passes 0.5.
                        final float endTrim = startingEndTrim
                                + (0.8f - minProgressArc)
                                * MATERIAL_INTERPOLATOR.getInterpolation((interpolatedTime - 0.5f) / 0.5f);
                        ring.endTrim = endTrim;
                    }
                    // Despite its name, setStartTrim writes the ring's rotation fraction rather
                    // than a trim.
                    setStartTrim(startingRotation + 0.25f * interpolatedTime);  // rotate 0.25 of a circle

                    // Dividing by 5 and multiplying by 1080 adds 216 degrees per completed cycle,
                    // so t=1 of one cycle matches t=0 of the next; at groupRotations 4 and t=1 the
                    // result is 1080, a whole number of turns, matching the wrap back to 0.
                    float groupRotation = (float)groupRotations / 5;
                    setRotation((216f * interpolatedTime + 1080f * groupRotation));  // 216 degrees per round
                }
            }
        };
        // RESTART with infinite repeats replays t from 0 to 1 each cycle and calls
        // onAnimationRepeat between cycles.
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        animation.setInterpolator(LINEAR_INTERPOLATOR);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Each fresh start begins the canvas rotation sequence at 0 degrees.
                groupRotations = 0;
            }

            @Override
            public void onAnimationEnd(Animation animation) {}

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Snapshot first: the next cycle interpolates from these stored trims and
                // rotation, so startTrimPrev keeps the value from before startTrim is set to
                // endTrim.
                ring.storePreviousTrims();
                ring.goToNextColor();
                ring.setStartTrim(ring.getEndTrim());
                // After the shrink pass, switch to the regular duration and hide the arrow without
                // counting a rotation group.
                if (restarting) {
                    restarting = false;
                    animation.setDuration(1332);
                    setArrowShown(false);
                } else {
                    // Counts regular cycles modulo 5, matching the 1080/5 step in
                    // applyTransformation.
                    groupRotations = (groupRotations + 1) % 5;
                }
            }
        });
        this.animation = animation;
        animators.add(animation);
    }

    /**
     * Invalidates only on an actual change, so repeated calls with the same value cause no redraw.
     */
    public void setArrowShown(boolean show) {
        if (ring.showArrow != show) {
            ring.showArrow = show;
            invalidateSelf();
        }
    }

    /**
     * Writes Ring2.rotation, not a trim; drawRing adds this fraction to both trims before
     * converting to degrees.
     */
    public void setStartTrim(float startTrim) {
        ring.setRotation(startTrim);
        invalidateSelf();
    }

    public void setArrowScale(float scale) {
        if (ring.getArrowScale() != scale) {
            ring.setArrowScale(scale);
            invalidateSelf();
        }
    }

    /**
     * Set sizes of the indeterminate progress spinner.
     */
    public void setStrokeSize(int size) {
        // A size of 0 selects the 56 dp layout; any other value, including the constructor's 1,
        // selects 40 dp.
        if (size == 0) {
            setSizeParameters(56, 56, 12.5f, 3.0f, 12.0f, 6.0f);
        } else {
            setSizeParameters(40, 40, 8.75f, 2.5f, 10.0f, 5.0f);
        }
    }

    /**
     * Stores the caller's array itself and resets to its first entry, which also replaces any
     * half-blended current color; an empty array throws on colors[0].
     */
    public void setColorSchemeColors(int... colors) {
        ring.setColors(colors);
        ring.setColorIndex(0);
    }

    /**
     * Degrees for the whole canvas; always invalidates, even when the value is unchanged.
     */
    public void setRotation(float rotation) {
        this.rotation = rotation;
        invalidateSelf();
    }

    public final void setSizeParameters(
            int progressCircleWidth,
            int progressCircleHeight,
            float centerRadius,
            float strokeWidth,
            float arrowWidth,
            float arrowHeight) {
        // Uses the system display metrics, so sizes do not depend on the host view's context.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        final float scaleDensity = metrics.density;
        width = progressCircleWidth * scaleDensity;
        height = progressCircleHeight * scaleDensity;
        ring.setColorIndex(0);
        // The stroke width goes both to the paint used for drawing and to the ring field that
        // getArrowStartAngle and setInsets read.
        ring.getArcPaint().setStrokeWidth(strokeWidth * scaleDensity);
        ring.setStrokeWidth(strokeWidth * scaleDensity);
        ring.setCenterRadius(centerRadius * scaleDensity);
        ring.setArrowWidth((int) (arrowWidth * scaleDensity));
        ring.setArrowHeight((int) (arrowHeight * scaleDensity));
        // Must follow the stroke and radius setters, since setInsets reads them; e.g. 40 dp at
        // density 2 gives 80 px and radius 17.5 px, so the inset is 40−17.5=22.5 and the arc runs
        // on that 17.5 px radius.
        ring.setInsets((int) width, (int) height);
        invalidateSelf();
    }

    public void setStartEndTrim(float startAngle, float endAngle) {
        ring.setStartTrim(startAngle);
        ring.setEndTrim(endAngle);
        invalidateSelf();
    }

    /**
     * Despite its name it blends the arc color: in the last quarter of a pass it moves from the
     * indexed color toward the next by (t−0.75)/0.25, e.g. t=0.875 gives halfway; starting from
     * colors[colorIndex] each frame keeps blends from compounding.
     */
    public void updateArrowScale(float interpolatedTime, Ring2 ring) {
        if (interpolatedTime > 0.75f) {
            ring.setCurrentColor(interpolateColor((interpolatedTime - 0.75f) / (1.0f - 0.75f),
                ring.getCurrentColor(), ring.getNextColor()));
        }
    }

    @Override
    public void draw(Canvas canvas) {
        final Rect bounds = getBounds();
        // Saving here lets restoreToCount undo both this rotation and the extra one drawArrow
        // applies.
        int saveCount = canvas.save();
        canvas.rotate(rotation, bounds.exactCenterX(), bounds.exactCenterY());  // origin at center
        ring.drawRing(canvas, bounds);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public void setAlpha(int alpha) {
        // no need for alpha
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        ring.setColorFilter(filter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) height;
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) width;
    }

    // ===== Animatable =====

    @Override
    public boolean isRunning() {
        // True if any animation has started and not yet ended.
        final List<Animation> animators = this.animators;
        final int N = animators.size();
        for (int i = 0; i < N; i++) {
            final Animation animator = animators.get(i);
            if (animator.hasStarted() && !animator.hasEnded() ) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void start() {
        // Rewinds the animation so a second start replays from t=0 instead of resuming mid-cycle.
        animation.reset();
        // The shrink pass animates from this snapshot of the current trims and rotation.
        ring.storePreviousTrims();
        // Any nonzero arc, such as one left by a previous run or by setStartEndTrim, takes this
        // path; the listener switches to 1332 ms after the first pass.
        if (ring.getEndTrim() != ring.getStartTrim()) {
            // shrink the existing arc first, at double speed
            restarting = true;
            animation.setDuration(666);
            view.startAnimation(animation);
        } else {
            // Empty arc: the regular cycle starts from the first color with all trims zeroed.
            ring.setColorIndex(0);
            ring.resetTrims();
            animation.setDuration(1332);
            view.startAnimation(animation);
        }
    }

    @Override
    public void stop() {
        // Stops the frame ticks, then returns the ring and canvas rotation to their initial state,
        // so a later start takes the empty-arc path.
        view.clearAnimation();
        ring.setColorIndex(0);
        ring.resetTrims();
        setArrowShown(false);
        setRotation(0);
    }

    public float getArrowStartAngle(Ring2 ring) {
        // Ratio of stroke width to ring circumference, passed through Math.toRadians; it is
        // subtracted from trim travel as a minimum gap. A zero center radius divides by zero in
        // double math and yields Infinity.
        return (float) Math.toRadians((ring.getStrokeWidth()) / (ring.getCenterRadius() * Math.PI * 2));
    }

    public void applyShrinkProgress(float progress, Ring2 ring) {
        updateArrowScale(progress, ring);
        // Target rotation is the next whole number after flooring rotationStart/0.8; e.g.
        // rotationStart 0.3 gives floor(0.375)+1 = 1.0, so halfway through, the rotation is 0.65.
        final float arcStartAngleEnd = (float) (Math.floor(ring.getRotationStart() / 0.8f) + 1.0f);
        final float minArcProgressAngle = getArrowStartAngle(ring);
        // startTrim slides linearly from its snapshot to just short of endTrimPrev while endTrim
        // stays fixed; e.g. 0.1 and 0.6 at progress 0.5 give about 0.35.
        float startTrim = ring.getStartTrimPrev()
            + (ring.getEndTrimPrev() - minArcProgressAngle - ring.getStartTrimPrev()) * progress;
        setStartEndTrim(
                startTrim,
                ring.getEndTrimPrev());
        float rotation = ring.getRotationStart()
                + (arcStartAngleEnd - ring.getRotationStart()) * progress;
        setStartTrim(rotation);
    }

    /**
     * Blends each ARGB channel linearly, truncating toward zero; e.g. 0xFF000000 to 0xFFFFFFFF at
     * 0.5 gives 0xFF7F7F7F. Addition binds before the shifts, so each channel lands in its own
     * byte.
     */
    public final int interpolateColor(float interpolatedTime, int startColor, int endColor) {
        int aFrom=(startColor>>24)&0xff;
        int rFrom=(startColor>>16)&0xff;
        int gFrom=(startColor>>8)&0xff;
        int bFrom=(startColor)&0xff;

        int aTo=(endColor>>24)&0xff;
        int rTo=(endColor>>16)&0xff;
        int gTo=(endColor>>8)&0xff;
        int bTo=(endColor)&0xff;

        return (aFrom+(int)((aTo-aFrom)*interpolatedTime))<<24
                | (rFrom+(int)((rTo-rFrom)*interpolatedTime))<<16
                | (gFrom+(int)((gTo-gFrom)*interpolatedTime))<<8
                | (bFrom+(int)(interpolatedTime*(bTo-bFrom)));
    }

    /**
     * Holds the arc geometry, paints, colors and the previous-cycle snapshot; the drawable changes
     * it and asks it to paint.
     */
    public class Ring2 {
        /**
         * Reused on every draw, so no allocation happens per frame.
         */
        public final RectF arcBounds = new RectF();
        public final Paint arcPaint = new Paint();
        public final Paint arrowPaint = new Paint();

        // fractions of the ring, 0.0f~1.0f
        public float startTrim = 0.0f;
        public float endTrim = 0.0f;
        /**
         * setColorIndex and getNextColor index into this array, so it must be non-null and
         * non-empty.
         */
        public int[] colors;
        public int arrowHeight;

        // current index in the color array
        public int colorIndex;

        /**
         * The color actually painted; during the last quarter of a pass it may hold a blend
         * between two indexed colors.
         */
        public int currentColor;
        /**
         * Distance from the bounds edge to the stroke center, replaced by setInsets; 2.5 until
         * then.
         */
        public float strokeInset;

        // rotation of the arc as a fraction of a full circle
        public float rotation;
        public float strokeWidth;
        public double centerRadius;

        public boolean showArrow;
        /**
         * Scales the arrow triangle; it starts at 0, so the arrow has no size until setArrowScale
         * is called.
         */
        public float arrowScale;
        public Path arrowPath;
        public int arrowWidth;

        /**
         * Snapshot fields written by storePreviousTrims and read as animation starting points.
         */
        public float rotationStart;
        public float endTrimPrev;
        public float startTrimPrev;

        public Ring2() {
            rotation = 0.0f;
            startTrim = 0.0f;
            endTrim = 0.0f;

            // Defaults that last only until setSizeParameters writes density-scaled values.
            strokeWidth = 5.0f;
            strokeInset = 2.5f;

            arcPaint.setStrokeCap(Paint.Cap.SQUARE);  // square head
            arcPaint.setAntiAlias(true);
            arcPaint.setStyle(Paint.Style.STROKE);

            arrowPaint.setStyle(Paint.Style.FILL);
            arrowPaint.setAntiAlias(true);
        }

        public void drawRing(Canvas canvas, Rect bounds) {
            RectF arcBounds = this.arcBounds;
            arcBounds.set(bounds);
            arcBounds.inset(strokeInset, strokeInset);
            // Trims and rotation are fractions of a turn, so each sum times 360 gives degrees;
            // e.g. startTrim 0.1, endTrim 0.6 and rotation 0.25 give 126, 306 and a 180-degree
            // sweep.
            float startAngle = (startTrim + rotation) * 360;
            float endAngle = (endTrim + rotation) * 360;
            float sweepAngle = endAngle - startAngle;
            // The arc is skipped when start equals end, but drawArrow still runs.
            if (sweepAngle != 0) {
                Paint arcPaint = this.arcPaint;
                arcPaint.setColor(currentColor);
                canvas.drawArc(arcBounds, startAngle, sweepAngle, false, arcPaint);
            }
            drawArrow(canvas, startAngle, sweepAngle, bounds);
        }

        public final void drawArrow(Canvas canvas, float startAngle, float sweepAngle, Rect bounds) {
            if (!showArrow) {
                return;
            }
            Path arrowPath = this.arrowPath;
            // The path is created lazily with EVEN_ODD fill, then reset and reused on later
            // frames.
            if (arrowPath == null) {
                this.arrowPath = new Path();
                this.arrowPath.setFillType(Path.FillType.EVEN_ODD);
            } else {
                this.arrowPath.reset();
            }
            // Adjust the position of the arrow relative to the center of the drawable.
            float arrowWidth = this.arrowWidth * arrowScale;
            float arrowHeight = this.arrowHeight * arrowScale;
            // The int cast drops the fraction before integer halving; e.g. strokeInset 22.5 gives
            // 22/2=11, which is then scaled by arrowScale.
            float inset = (int)strokeInset / 2 * arrowScale;
            // cos 0 and sin 0 place the triangle at the ring's rightmost point; the canvas
            // rotation below carries it to the arc end.
            float x = (float) (centerRadius * Math.cos(0) + bounds.exactCenterX());
            float y = (float) (centerRadius * Math.sin(0) + bounds.exactCenterY());

            // Draw the arrow, pointing at 0 degrees.
            this.arrowPath.moveTo(0, 0);
            this.arrowPath.lineTo(arrowWidth, 0);
            this.arrowPath.lineTo(arrowWidth / 2, arrowHeight);
            this.arrowPath.offset(x - inset,  y);
            this.arrowPath.close();

            arrowPaint.setColor(this.currentColor);
            // Rotates to 5 degrees short of the arc's end; this rotation is not restored here and
            // relies on restoreToCount in draw.
            canvas.rotate(startAngle + sweepAngle - 5, bounds.exactCenterX(), bounds.exactCenterY());
            canvas.drawPath(this.arrowPath, arrowPaint);
        }

        public void setArrowWidth(int width) {
            this.arrowWidth = width;
        }

        public void setArrowHeight(int height) {
            arrowHeight = height;
        }

        public void setArrowScale(float arrowScale) {
            this.arrowScale = arrowScale;
        }

        public float getArrowScale() {
            return arrowScale;
        }

        public void setStrokeWidth(float width) {
            strokeWidth = width;
        }

        public void setCenterRadius(double radius) {
            centerRadius = radius;
        }

        public void setRotation(float rotation) {
            this.rotation = rotation;
        }

        public float getStartTrim() {
            return startTrim;
        }

        public void setStartTrim(float startTrim) {
            this.startTrim = startTrim;
        }

        public float getEndTrim() {
            return endTrim;
        }

        public void setEndTrim(float endTrim) {
            this.endTrim = endTrim;
        }

        public void setCurrentColor(int color) {
            this.currentColor = color;
        }

        public void setColorIndex(int index) {
            colorIndex = index;
            // Overwrites any blended color with the exact indexed one; an out-of-range index
            // throws.
            currentColor = colors[colorIndex];
        }

        public int getCurrentColor() {
            return colors[colorIndex];
        }

        public int getNextColor() {
            return colors[getNextColorIndex()];
        }

        public final int getNextColorIndex() {
            // Wraps around; e.g. three colors at index 2 give 0, and a single color always gives
            // 0.
            return (colorIndex + 1) % (colors.length);
        }

        public void goToNextColor() {
            setColorIndex(getNextColorIndex());
        }

        void setColors(int[] colors) {
            this.colors = colors;
        }

        float getStrokeWidth() {
            return strokeWidth;
        }

        double getCenterRadius() {
            return centerRadius;
        }

        float getStartTrimPrev() {
            return startTrimPrev;
        }

        float getEndTrimPrev() {
            return endTrimPrev;
        }

        float getRotationStart() {
            return rotationStart;
        }

        public void storePreviousTrims() {
            startTrimPrev = startTrim;
            endTrimPrev = endTrim;
            rotationStart = rotation;
        }

        public void resetTrims() {
            // Zeroes both the live values and the snapshots, so the next cycle grows from an empty
            // arc at no rotation.
            rotation = 0.0f;
            startTrim = 0.0f;
            endTrim = 0.0f;
            startTrimPrev = 0.0f;
            endTrimPrev = 0.0f;
            rotationStart = 0.0f;
        }

        Paint getArcPaint() {
            return arcPaint;
        }

        void setColorFilter(ColorFilter filter) {
            arcPaint.setColorFilter(filter);
        }

        public void setInsets(int width, int height) {
            // With a positive radius and a non-negative size, the inset is half the smaller side
            // minus the radius, which puts the stroke center on that radius; otherwise it is half
            // the stroke rounded up, e.g. stroke 5 gives 3.
            final float minSize = (float) Math.min(width, height);
            final double centerRadius = this.centerRadius;
            final float strokeWidth = this.strokeWidth;
            final float internInset = (float) (minSize / 2.0f - centerRadius);
            strokeInset = centerRadius <= 0 || minSize < 0 ?
                    (float) Math.ceil(strokeWidth / 2.0f) : (internInset);
        }
    }
}
