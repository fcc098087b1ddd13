package com.app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

/**
 * 內部裁剪类
 */
public class ClipImageView extends ImageView implements View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {
	public GestureHandler gestureHandler;
	/**
	 * Overwritten in initBaseMatrix so the image can never shrink below the crop frame.
	 */
	public float minScale = 0.4f;
	public float midScale = 2f;
	public float maxScale = 4f;
	public boolean fitted;
	public int clipWidth;
	public int clipHeight;
	public final Matrix baseMatrix = new Matrix();
	public final Matrix displayMatrix = new Matrix();
	public final Matrix suppMatrix = new Matrix();
	public final RectF displayRect = new RectF();
	public final float[] matrixValues = new float[9];
	public float currentScale = 1.0F;
	public float zoomInScale = 1.1f;
	public float zoomOutScale = 0.90f;
	/**
	 * Crop height over width; must match the ClipView ratio so the frame and the cut agree.
	 */
	public float ratio = 1.0F;

	public ClipImageView(Context context) {
		this(context, null);
	}

	public ClipImageView(Context context, AttributeSet attributeset) {
		this(context, attributeset, 0);
	}

	public ClipImageView(Context context, AttributeSet attributeset, int i) {
		super(context, attributeset, i);
		super.setScaleType(ScaleType.MATRIX);
		setOnTouchListener(this);
		gestureHandler = new GestureHandler(context);
	}

	/**
	 * Scale of the user matrix only, read from its first value, so 1.0 means the fitted base size.
	 */
	public final float getScale() {
		suppMatrix.getValues(matrixValues);
		return matrixValues[0];
	}

	public final void postOnAnimationCompat(View view, Runnable runnable) {
		if (Build.VERSION.SDK_INT >= 16)
			view.postOnAnimation(runnable);
		else
			view.postDelayed(runnable, 16L);
	}

	/**
	 * Clears user zoom and pan, leaving only the base fit.
	 */
	public final void applyMatrix() {
		if (suppMatrix == null)
			return;
		else {
			suppMatrix.reset();
			setImageMatrix(getDisplayMatrix());
			return;
		}
	}

	public Matrix getDisplayMatrix() {
		displayMatrix.set(baseMatrix);
		displayMatrix.postConcat(suppMatrix);
		return displayMatrix;
	}

	/**
	 * Shifts the image so it covers the crop frame; if the image is smaller than the frame on an
	 * axis, the bottom or right check wins.
	 */
	public final void centerImage() {
		RectF rectf = getDisplayRect(getDisplayMatrix());
		if (rectf == null)
			return;
		if (getDrawable() == null)
			return;
		float f = getWidth();
		float f1 = getHeight();
		float f2 = 0.0F;
		if (rectf.top > (f1 - (float) clipHeight) / 2.0F)
			f2 = (f1 - (float) clipHeight) / 2.0F - rectf.top;
		if (rectf.bottom < ((float) clipHeight + f1) / 2.0F)
			f2 = ((float) clipHeight + f1) / 2.0F - rectf.bottom;
		float f3 = 0.0F;
		if (rectf.left > (f - (float) clipWidth) / 2.0F)
			f3 = (f - (float) clipWidth) / 2.0F - rectf.left;
		if (rectf.right < ((float) clipWidth + f) / 2.0F)
			f3 = ((float) clipWidth + f) / 2.0F - rectf.right;
		suppMatrix.postTranslate(f3, f2);
	}

	public final RectF getDisplayRect(Matrix matrix) {
		Drawable drawable = getDrawable();
		if (drawable != null) {
			displayRect.set(0.0F, 0.0F, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			matrix.mapRect(displayRect);
			return displayRect;
		} else {
			return null;
		}
	}

	/**
	 * Runs once after first layout; needs a drawable and a measured size.
	 */
	public final void initBaseMatrix() {
		super.setScaleType(ScaleType.MATRIX);
		Drawable drawable = getDrawable();
		if (drawable == null)
			return;
		float f = getWidth();
		float f1 = getHeight();
		int i = drawable.getIntrinsicWidth();
		int j = drawable.getIntrinsicHeight();
		// Crop frame is the view width minus 50 px per side; e.g. a 1080 px view gives 980 wide,
		// 980 * ratio high.
		clipWidth = (int) (f - 100F);
		clipHeight = (int) ((float) clipWidth * ratio);
		float f2 = (float) clipWidth / (float) i;
		float f3 = (float) clipHeight / (float) j;
		// Larger of the two fits so both frame sides are covered; e.g. 980/500 = 1.96 against
		// 980/2000 = 0.49 gives 1.96.
		if (f2 >= f3)
			minScale = f2;
		else
			minScale = f3;
		float f4 = 1.0F;
		// When the base matrix already enlarges the short side to the frame, user scale can rest
		// at 1.0.
		if (i < j) {
			if (i < clipWidth) {
				baseMatrix.reset();
				f4 = (float) clipWidth / (float) i;
				baseMatrix.postScale(f4, f4);
				minScale = 1.0F;
			}
		} else if (j < clipHeight) {
			baseMatrix.reset();
			f4 = (float) clipHeight / (float) j;
			baseMatrix.postScale(f4, f4);
			minScale = 1.0F;
		}
		// Centres the base-scaled image in the view.
		baseMatrix.postTranslate((f - (float) i * f4) / 2.0F, (f1 - (float) j * f4) / 2.0F);
		applyMatrix();
		fitted = true;
	}

	public final void updateImageMatrix() {
		centerImage();
		setImageMatrix(getDisplayMatrix());
	}

	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		getViewTreeObserver().addOnGlobalLayoutListener(this);
	}

	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}

	/**
	 * fitted stops repeat fits on later layouts; a drawable set afterwards stays unfitted while
	 * fitted is true.
	 */
	public void onGlobalLayout() {
		if (fitted)
			return;
		else {
			initBaseMatrix();
			return;
		}
	}

	public boolean onTouch(View view, MotionEvent motionevent) {
		return gestureHandler.handleTouch(motionevent);
	}

	/**
	 * Renders the whole view and cuts the centred frame; returns null if allocation or cropping
	 * throws.
	 */
	public Bitmap getClippedBitmap() {
		System.gc();
		Bitmap bitmap = null;
		try {
			Bitmap fullBitmap = Bitmap.createBitmap(getWidth(), getHeight(), android.graphics.Bitmap.Config.RGB_565);
			Canvas canvas = new Canvas(fullBitmap);
			draw(canvas);
			bitmap = Bitmap.createBitmap(fullBitmap, (getWidth() - clipWidth) / 2, (getHeight() - clipHeight) / 2, clipWidth,
					clipHeight);
			fullBitmap.recycle();
		} catch (Exception exception) {
			System.gc();
		}
		return bitmap;
	}
	public void setBili(float ratio) {
		this.ratio = ratio;
	}
	public void zoomIn() {
		// Stepwise zoom is capped once the next step passes 2.0; each step multiplies by 1.1.
		currentScale = getScale();
		zoomInScale = currentScale * 1.1f;
		if(zoomInScale > 2.0f)return;
		float f = getWidth() / 2;
		float f1 = getHeight() / 2;
		post(new ZoomRunnable(currentScale, zoomInScale , f, f1));
		zoomOutScale = currentScale;
		zoomInScale = (currentScale = zoomInScale) * 1.1f;
	}

	public void zoomOut() {
		// Stops zooming out once the next target falls below 0.9 or minScale; each step multiplies by 0.9.
		if(zoomOutScale < 0.9 || zoomOutScale < minScale)return;
		currentScale = getScale();
		float f = getWidth() / 2;
		float f1 = getHeight() / 2;
		post(new ZoomRunnable(currentScale, zoomOutScale , f, f1));
		zoomInScale = currentScale;
		zoomOutScale = (currentScale = zoomOutScale) * 0.9f;
	}

	public class GestureHandler extends GestureDetector.SimpleOnGestureListener implements ScaleGestureDetector.OnScaleGestureListener {
		public final ScaleGestureDetector scaleDetector;
		public final GestureDetector gestureDetector;
		public VelocityTracker velocityTracker;
		public final float touchSlop;
		public boolean dragging;
		public float lastFocusX;
		public float lastFocusY;
		public float lastPointerCount;
		public boolean onScale(ScaleGestureDetector scalegesturedetector) {
			float f = getScale();
			float f1 = scalegesturedetector.getScaleFactor();
			if (getDrawable() != null) {
				// Clamps the pinch so user scale stays within minScale and maxScale.
				if (f1 * f < minScale)
					f1 = minScale / f;
				if (f1 * f > maxScale)
					f1 = maxScale / f;
				suppMatrix.postScale(f1, f1, getWidth() / 2, getHeight() / 2);
				updateImageMatrix();
			}
			return true;
		}
		public boolean onDoubleTap(MotionEvent motionevent) {
			try {
				float f = getScale();
				float f1 = getWidth() / 2;
				float f2 = getHeight() / 2;
				// Double tap cycles to mid, then max, then back to min scale.
				if (f < midScale) {
					post(new ZoomRunnable(f, midScale, f1, f2));
				} else if (f >= midScale && f < maxScale) {
					post(new ZoomRunnable(f, maxScale, f1, f2));
				} else {
					post(new ZoomRunnable(f, minScale, f1, f2));
				}
			} catch (Exception _ex) {
				return true;
			}

			return true;
		}

		public void onScaleEnd(ScaleGestureDetector scalegesturedetector) {
		}

		public boolean handleTouch(MotionEvent motionevent) {
			// Taps and double taps handled by the gesture detector skip pinch and drag handling.
			if (gestureDetector.onTouchEvent(motionevent))
				return true;
			scaleDetector.onTouchEvent(motionevent);
			int i = motionevent.getPointerCount();
			float f = 0.0F;
			float f1 = 0.0F;
			for (int j = 0; j < i; j++) {
				f += motionevent.getX(j);
				f1 += motionevent.getY(j);
			}

			float f2 = i;
			f /= f2;
			f1 /= f2;
			// A changed finger count resets the drag anchor so the focus jump is not applied as a
			// pan.
			if (f2 != lastPointerCount) {
				dragging = false;
				if (velocityTracker != null)
					velocityTracker.clear();
				lastFocusX = f;
				lastFocusY = f1;
			}
			lastPointerCount = f2;
			switch (motionevent.getAction()) {
				case 0:
					if (velocityTracker == null)
						velocityTracker = VelocityTracker.obtain();
					else
						velocityTracker.clear();
					if (velocityTracker != null)
						velocityTracker.addMovement(motionevent);
					lastFocusX = f;
					lastFocusY = f1;
					dragging = false;
					break;

				case 2:
					float f3 = f - lastFocusX;
					float f4 = f1 - lastFocusY;
					if (!dragging)
						dragging = Math.sqrt(f3 * f3 + f4 * f4) >= (double) touchSlop;
					if (dragging) {
						if (getDrawable() != null) {
							suppMatrix.postTranslate(f3, f4);
							updateImageMatrix();
						}
						lastFocusX = f;
						lastFocusY = f1;
						if (velocityTracker != null)
							velocityTracker.addMovement(motionevent);
					}
					break;

				case 1:
				case 3:
					lastPointerCount = 0.0F;
					if (velocityTracker != null) {
						velocityTracker.recycle();
						velocityTracker = null;
					}
					break;
			}
			return true;
		}

		public boolean onScaleBegin(ScaleGestureDetector scalegesturedetector) {
			return true;
		}

		public GestureHandler(Context context) {
			scaleDetector = new ScaleGestureDetector(context, this);
			gestureDetector = new GestureDetector(context, this);
			gestureDetector.setOnDoubleTapListener(this);
			ViewConfiguration viewconfiguration = ViewConfiguration.get(context);
			touchSlop = viewconfiguration.getScaledTouchSlop();
		}
	}

	public class ZoomRunnable implements Runnable {
		public final float targetScale;
		public final float focusX;
		public final float focusY;
		public final float stepFactor;

		public void run() {
			suppMatrix.postScale(stepFactor, stepFactor, focusX, focusY);
			updateImageMatrix();
			float f = getScale();
			// Steps 7% per frame toward the target, then one final scale lands on it exactly.
			if (stepFactor > 1.0F && f < targetScale || stepFactor < 1.0F && targetScale < f) {
				postOnAnimationCompat(ClipImageView.this, this);
			} else {
				float f1 = targetScale / f;
				suppMatrix.postScale(f1, f1, focusX, focusY);
				updateImageMatrix();
			}
		}

		public ZoomRunnable(float f, float f1, float f2, float f3) {
			targetScale = f1;
			focusX = f2;
			focusY = f3;
			if (f < f1)
				stepFactor = 1.07F;
			else
				stepFactor = 0.93F;
		}
	}
}
