/*
 * Applies alpha, rotation, scale, pivot and translation to a view by attaching itself as the
 * view's zero-length, fill-after animation, so the framework calls applyTransformation when
 * drawing and keeps the result. getTransformer hands out one instance per view through a
 * weak-keyed cache. Each geometric setter first captures the view's transformed bounds in parent
 * coordinates, then changes one field, then recomputes the bounds and invalidates the parent over
 * the union of old and new areas. This repaints both the vacated pixels and the newly covered
 * ones. computeMatrix builds the matrix for both drawing and bounds.
 */
package animation3;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class ViewTransformer extends Animation {
    public static final boolean PRE_HONEYCOMB = Integer.valueOf(Build.VERSION.SDK).intValue() < 11;
    /**
     * Keys are held weakly, and the transformer reaches its view only through viewRef, so a cached
     * value does not keep its own key alive.
     */
    public static final WeakHashMap<View, ViewTransformer> transformerCache = new WeakHashMap<>();
    public float alpha = 1.0f;
    /**
     * Last area captured by invalidateBounds, in parent coordinates; tmpBounds holds the new area
     * during invalidateTransformed.
     */
    public final RectF bounds = new RectF();
    public final Camera camera = new Camera();
    /**
     * False until a pivot setter runs, and until then computeMatrix pivots on the view centre.
     * Once it is set, both pivot fields are used, so setting only pivotX leaves pivotY at 0, the
     * top edge.
     */
    public boolean hasPivot;
    public final Matrix matrix = new Matrix();
    public float pivotX;
    public float pivotY;
    public float rotationX;
    public float rotationY;
    public float rotationZ;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public final RectF tmpBounds = new RectF();
    public float translationX;
    public float translationY;
    public final WeakReference<View> viewRef;

    public ViewTransformer(View view) {
        // Zero duration with fill-after makes the transformation hold instead of playing once and
        // ending.
        setDuration(0);
        setFillAfter(true);
        // Replaces any animation already on the view, which getTransformer checks to detect that
        // another animation has taken over.
        view.setAnimation(this);
        this.viewRef = new WeakReference<>(view);
    }

    public static ViewTransformer getTransformer(View view) {
        ViewTransformer transformer = transformerCache.get(view);
        // A cached instance is reused only while it is still the view's current animation.
        // Otherwise a fresh one is attached and cached, and the earlier property values are not
        // carried over.
        if (transformer != null && transformer == view.getAnimation()) {
            return transformer;
        }
        ViewTransformer transformer2 = new ViewTransformer(view);
        transformerCache.put(view, transformer2);
        return transformer2;
    }

    // Stores the current on-screen bounds before a property changes.
    public final void invalidateBounds() {
        View view = this.viewRef.get();
        if (view != null) {
            calculateBounds(this.bounds, view);
        }
    }

    // Invalidates the parent over the union of the old and the new bounds.
    public final void invalidateTransformed() {
        View view = this.viewRef.get();
        // Without a parent there is nothing to invalidate, and the captured bounds are left as
        // they are.
        if (view != null && view.getParent() != null) {
            RectF tmpBounds = this.tmpBounds;
            calculateBounds(tmpBounds, view);
            // The union is then rounded outward with floor and ceil, so partly covered pixels are
            // repainted: for example 10.4..20.6 invalidates 10..21.
            tmpBounds.union(this.bounds);
            ((View) view.getParent()).invalidate((int) Math.floor((double) tmpBounds.left), (int) Math.floor((double) tmpBounds.top), (int) Math.ceil((double) tmpBounds.right), (int) Math.ceil((double) tmpBounds.bottom));
        }
    }

    public final void calculateBounds(RectF rectF, View view) {
        // Starts from the untransformed local rectangle, maps it through the drawing matrix, then
        // shifts it by left and top into parent coordinates.
        rectF.set(0.0f, 0.0f, (float) view.getWidth(), (float) view.getHeight());
        Matrix matrix = this.matrix;
        // The reset is needed because computeMatrix overwrites the matrix only when a rotation is
        // set; otherwise it appends to the current contents.
        matrix.reset();
        computeMatrix(matrix, view);
        matrix.mapRect(rectF);
        rectF.offset((float) view.getLeft(), (float) view.getTop());
        // Orders the edges so that union and the outward rounding get left <= right and top <=
        // bottom.
        if (rectF.right < rectF.left) {
            float f = rectF.right;
            rectF.right = rectF.left;
            rectF.left = f;
        }
        if (rectF.bottom < rectF.top) {
            float f2 = rectF.top;
            rectF.top = rectF.bottom;
            rectF.bottom = f2;
        }
    }

    // Rotation around the pivot, then scaling about the pivot, then translation.
    public final void computeMatrix(Matrix matrix, View view) {
        float width = (float) view.getWidth();
        float height = (float) view.getHeight();
        // With no explicit pivot the centre is used; for example, a 100x50 view pivots at (50,
        // 25).
        float f = this.hasPivot ? this.pivotX : width / 2.0f;
        float f2 = this.hasPivot ? this.pivotY : height / 2.0f;
        float f3 = this.rotationX;
        float f4 = this.rotationY;
        float f5 = this.rotationZ;
        // When all three rotations are zero the camera is skipped and the incoming matrix is kept.
        if (!(f3 == 0.0f && f4 == 0.0f && f5 == 0.0f)) {
            Camera camera = this.camera;
            // save and restore stop the shared camera's state from building up across calls.
            camera.save();
            camera.rotateX(f3);
            camera.rotateY(f4);
            camera.rotateZ(-f5);
            camera.getMatrix(matrix);
            camera.restore();
            // The camera rotates about the origin, so shifting by minus the pivot first and back
            // afterwards moves the centre of rotation onto the pivot.
            matrix.preTranslate(-f, -f2);
            matrix.postTranslate(f, f2);
        }
        float f6 = this.scaleX;
        float f7 = this.scaleY;
        if (f6 != 1.0f || f7 != 1.0f) {
            matrix.postScale(f6, f7);
            // Keeps the pivot fixed under scaling: with width 100, pivotX 50 and scaleX 2 the
            // shift is -(0.5 * (200 - 100)) = -50, so 0..100 becomes -50..150, centred on 50.
            matrix.postTranslate(-((f / width) * ((width * f6) - width)), -((f2 / height) * ((height * f7) - height)));
        }
        // Translation comes last, so it is neither scaled nor rotated.
        matrix.postTranslate(this.translationX, this.translationY);
    }

    @Override
    public void applyTransformation(float f, Transformation transformation) {
        View view = this.viewRef.get();
        if (view != null) {
            // The interpolated time is ignored because the setters hold the state directly.
            transformation.setAlpha(this.alpha);
            computeMatrix(transformation.getMatrix(), view);
        }
    }

    public void setAlpha(float f) {
        // Alpha leaves the bounds unchanged, so only the view itself is invalidated and no bounds
        // are captured.
        if (this.alpha != f) {
            this.alpha = f;
            View view = this.viewRef.get();
            if (view != null) {
                view.invalidate();
            }
        }
    }

    public void setPivotX(float f) {
        // The first call runs even when the value matches the default, because it switches from
        // centre pivoting to explicit pivots.
        if (!this.hasPivot || this.pivotX != f) {
            // Bounds are captured before the field changes so the old area is recorded. Swapping
            // the order would leave stale pixels where the view used to be.
            invalidateBounds();
            this.hasPivot = true;
            this.pivotX = f;
            invalidateTransformed();
        }
    }

    public void setPivotY(float f) {
        if (!this.hasPivot || this.pivotY != f) {
            invalidateBounds();
            this.hasPivot = true;
            this.pivotY = f;
            invalidateTransformed();
        }
    }

    public void setTranslationX(float f) {
        // An equal value does nothing; every geometric setter below follows the same capture,
        // change and invalidate order.
        if (this.translationX != f) {
            invalidateBounds();
            this.translationX = f;
            invalidateTransformed();
        }
    }

    public void setTranslationY(float f) {
        if (this.translationY != f) {
            invalidateBounds();
            this.translationY = f;
            invalidateTransformed();
        }
    }

    public void setRotationX(float f) {
        if (this.rotationX != f) {
            invalidateBounds();
            this.rotationX = f;
            invalidateTransformed();
        }
    }

    public void setRotationY(float f) {
        if (this.rotationY != f) {
            invalidateBounds();
            this.rotationY = f;
            invalidateTransformed();
        }
    }

    public void setRotationZ(float f) {
        if (this.rotationZ != f) {
            invalidateBounds();
            this.rotationZ = f;
            invalidateTransformed();
        }
    }

    public void setScaleX(float f) {
        if (this.scaleX != f) {
            invalidateBounds();
            this.scaleX = f;
            invalidateTransformed();
        }
    }

    public void setScaleY(float f) {
        if (this.scaleY != f) {
            invalidateBounds();
            this.scaleY = f;
            invalidateTransformed();
        }
    }
}
