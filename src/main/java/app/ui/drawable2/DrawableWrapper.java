/*
 * Wraps another Drawable and forwards drawing, sizing, state, level, alpha, filter and tint calls
 * to it, so the wrapper can stand wherever a Drawable is expected while the inner one can be
 * swapped. It registers itself as the inner drawable's callback and passes invalidate and schedule
 * requests up to its own callback, so redraws and animations of the inner drawable reach the view
 * hosting the wrapper. Tint, hotspot and auto-mirror calls go through DrawableCompat so they
 * behave across API levels.
 */
package app.ui.drawable2;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Drawable wrapper to cater getDrawable
 */

public class DrawableWrapper extends Drawable implements Drawable.Callback {
    /**
     * Most methods dereference this without a null check, so it must be non-null whenever the
     * wrapper is drawn, measured or given state.
     */
    public Drawable drawable;

    public DrawableWrapper(Drawable drawable) {
        setDrawable(drawable);
    }

    public void setDrawable(@Nullable Drawable drawable) {
        // The old drawable is detached first so it can no longer invalidate or schedule through
        // this wrapper after being replaced.
        if (this.drawable != null) {
            this.drawable.setCallback(null);
        }

        this.drawable = drawable;

        if (drawable != null) {
            // Registering as callback lets the methods below relay the inner drawable's redraw and
            // animation requests.
            drawable.setCallback(this);
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        drawable.draw(canvas);
    }

    @Override
    public int getChangingConfigurations() {
        return drawable.getChangingConfigurations();
    }

    @Override
    public Drawable getCurrent() {
        return drawable.getCurrent();
    }

    @Override
    public int getIntrinsicHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getMinimumHeight() {
        return drawable.getMinimumHeight();
    }

    @Override
    public int getMinimumWidth() {
        return drawable.getMinimumWidth();
    }

    @Override
    public int getOpacity() {
        return drawable.getOpacity();
    }

    @Override
    public boolean getPadding(@NonNull Rect padding) {
        return drawable.getPadding(padding);
    }

    @Override
    public int[] getState() {
        return drawable.getState();
    }

    @Override
    public Region getTransparentRegion() {
        return drawable.getTransparentRegion();
    }

    @Override
    public void invalidateDrawable(@NonNull Drawable who) {
        // The argument is ignored; any request from the inner drawable becomes an invalidate of
        // the wrapper, which its host then redraws.
        invalidateSelf();
    }

    @Override
    public boolean isAutoMirrored() {
        return DrawableCompat.isAutoMirrored(drawable);
    }

    @Override
    public boolean isStateful() {
        return drawable.isStateful();
    }

    @Override
    public void jumpToCurrentState() {
        drawable.jumpToCurrentState();
    }

    /**
     * Copies the wrapper's bounds to the inner drawable so it draws in the same rectangle; without
     * this it would keep its own bounds.
     */
    @Override
    public void onBoundsChange(Rect bounds) {
        drawable.setBounds(bounds);
    }

    @Override
    public boolean onLevelChange(int level) {
        // Returning the inner result tells the base Drawable whether the level change needs a
        // redraw.
        return drawable.setLevel(level);
    }

    @Override
    public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {
        // Forwarded with the same runnable and time, so the inner drawable's frames run through
        // the wrapper's host.
        scheduleSelf(what, when);
    }

    @Override
    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    public void setAutoMirrored(boolean mirrored) {
        DrawableCompat.setAutoMirrored(drawable, mirrored);
    }

    @Override
    public void setChangingConfigurations(int configs) {
        drawable.setChangingConfigurations(configs);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        drawable.setColorFilter(cf);
    }

    @Override
    public void setDither(boolean dither) {
        drawable.setDither(dither);
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        drawable.setFilterBitmap(filter);
    }


    @Override
    public void setHotspot(float x, float y) {
        DrawableCompat.setHotspot(drawable, x, y);
    }

    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        DrawableCompat.setHotspotBounds(drawable, left, top, right, bottom);
    }

    @Override
    public boolean setState(@NonNull int[] stateSet) {
        // setState is overridden directly instead of onStateChange, so the base class never
        // records the state; getState reads it back from the inner drawable.
        return drawable.setState(stateSet);
    }

    @Override
    public void setTint(int tintColor) {
        DrawableCompat.setTint(drawable, tintColor);
    }

    @Override
    public void setTintList(ColorStateList tint) {
        DrawableCompat.setTintList(drawable, tint);
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        DrawableCompat.setTintMode(drawable, tintMode);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        return super.setVisible(visible, restart) || drawable.setVisible(visible, restart);
    }

    @Override
    public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {
        unscheduleSelf(what);
    }

    public Drawable getDrawable(){
        return drawable;
    }

}
