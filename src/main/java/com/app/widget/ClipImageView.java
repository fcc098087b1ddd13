/*
 * Image view for cropping: the user pans and zooms a picture behind a fixed, centered clip box,
 * and the box's pixels can be cut out as a bitmap. After the first layout, initBaseMatrix fits the
 * drawable to the box. Gestures then change suppMatrix, and the view always shows baseMatrix
 * followed by suppMatrix. Pinches, drags and animated zooms pass through centerImage, which pulls
 * the image edges back to the box edges.
 */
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
	public float minScale = 0.4f;
	public float midScale = 2f;
	public float maxScale = 4f;
	public boolean fitted;
	/**
	 * Clip box size in pixels: the view width minus 100, and that width times ratio, both set in
	 * initBaseMatrix.
	 */
	public int clipWidth;
	public int clipHeight;
	public final Matrix baseMatrix = new Matrix();
	public final Matrix displayMatrix = new Matrix();
	public final Matrix suppMatrix = new Matrix();
	public final RectF displayRect = new RectF();
	public final float[] matrixValues = new float[9];
	public float currentScale = 1.0F;
	/**
	 * Next zoomIn and zoomOut targets, moved by factors of 1.1 and 0.9 on each press.
	 */
	public float zoomInScale = 1.1f;
	public float zoomOutScale = 0.90f;
	/**
	 * Box height over width; ClipView draws its frame from its own ratio, so both views need the
	 * same value.
	 */
	public float ratio = 1.0F;

	public ClipImageView(Context context) {
		this(context, null);
	}

	public ClipImageView(Context context, AttributeSet attributeset) {
		this(context, attributeset, 0);
	}

	public ClipImageView(Context context, AttributeSet attributeset, int defStyle) {
		super(context, attributeset, defStyle);
		super.setScaleType(ScaleType.MATRIX);
		setOnTouchListener(this);
		gestureHandler = new GestureHandler(context);
	}

	/**
	 * Reads only suppMatrix, so 1.0 is the fitted size; index 0 is the x scale, which equals the
	 * zoom because all scaling here is uniform.
	 */
	public final float getScale() {
		suppMatrix.getValues(matrixValues);
		return matrixValues[0];
	}

	public final void postOnAnimationCompat(View view, Runnable runnable) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
			view.postOnAnimation(runnable);
		else
			view.postDelayed(runnable, 16L);
	}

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
	 * The box spans (viewHeight - clipHeight)/2 to (viewHeight + clipHeight)/2 vertically, and
	 * likewise across. Example: a view height of 1000 and a clipHeight of 600 give 200 to 800, and
	 * an image top at 250 yields deltaY -50. If the image is shorter than the box, the bottom test
	 * wins.
	 */
	public final void centerImage() {
		RectF rectf = getDisplayRect(getDisplayMatrix());
		if (rectf == null)
			return;
		if (getDrawable() == null)
			return;
		float viewWidth = getWidth();
		float viewHeight = getHeight();
		float deltaY = 0.0F;
		if (rectf.top > (viewHeight - (float) clipHeight) / 2.0F)
			deltaY = (viewHeight - (float) clipHeight) / 2.0F - rectf.top;
		if (rectf.bottom < ((float) clipHeight + viewHeight) / 2.0F)
			deltaY = ((float) clipHeight + viewHeight) / 2.0F - rectf.bottom;
		float deltaX = 0.0F;
		if (rectf.left > (viewWidth - (float) clipWidth) / 2.0F)
			deltaX = (viewWidth - (float) clipWidth) / 2.0F - rectf.left;
		if (rectf.right < ((float) clipWidth + viewWidth) / 2.0F)
			deltaX = ((float) clipWidth + viewWidth) / 2.0F - rectf.right;
		suppMatrix.postTranslate(deltaX, deltaY);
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
	 * Example: a 1080 by 1920 view with ratio 1 gives a 980 square box. A 500 by 800 drawable is
	 * narrower than that, so baseScale is 1.96, minScale is 1, and the image lands at (50, 176).
	 * Otherwise minScale is the larger box-to-drawable ratio, the least zoom that still covers the
	 * box.
	 */
	public final void initBaseMatrix() {
		super.setScaleType(ScaleType.MATRIX);
		Drawable drawable = getDrawable();
		if (drawable == null)
			return;
		float viewWidth = getWidth();
		float viewHeight = getHeight();
		int drawableWidth = drawable.getIntrinsicWidth();
		int drawableHeight = drawable.getIntrinsicHeight();
		// The 100 pixels leave a 50-pixel margin on each side, the same inset ClipView draws.
		clipWidth = (int) (viewWidth - 100F);
		clipHeight = (int) ((float) clipWidth * ratio);
		float widthScale = (float) clipWidth / (float) drawableWidth;
		float heightScale = (float) clipHeight / (float) drawableHeight;
		if (widthScale >= heightScale)
			minScale = widthScale;
		else
			minScale = heightScale;
		float baseScale = 1.0F;
		if (drawableWidth < drawableHeight) {
			if (drawableWidth < clipWidth) {
				baseMatrix.reset();
				baseScale = (float) clipWidth / (float) drawableWidth;
				baseMatrix.postScale(baseScale, baseScale);
				minScale = 1.0F;
			}
		} else if (drawableHeight < clipHeight) {
			baseMatrix.reset();
			baseScale = (float) clipHeight / (float) drawableHeight;
			baseMatrix.postScale(baseScale, baseScale);
			minScale = 1.0F;
		}
		baseMatrix.postTranslate((viewWidth - (float) drawableWidth * baseScale) / 2.0F, (viewHeight - (float) drawableHeight * baseScale) / 2.0F);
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
	 * Nothing here clears fitted, so a drawable set later keeps the first baseMatrix.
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
	 * Renders the whole view into an RGB_565 bitmap, which has no alpha, and copies out the
	 * centered box. Returns null if any Exception is thrown, for example when the view has no size
	 * yet.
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
	/**
	 * Only initBaseMatrix reads this, so it must be set before the first layout.
	 */
	public void setBili(float ratio) {
		this.ratio = ratio;
	}
	/**
	 * Example: at scale 1.0 the target is 1.1; afterwards zoomOutScale is 1.0 and the next
	 * zoomInScale is 1.21. No step is taken once the target would pass 2.0.
	 */
	public void zoomIn() {
		currentScale = getScale();
		zoomInScale = currentScale * 1.1f;
		if(zoomInScale > 2.0f)return;
		float centerX = getWidth() / 2;
		float centerY = getHeight() / 2;
		post(new ZoomRunnable(currentScale, zoomInScale , centerX, centerY));
		zoomOutScale = currentScale;
		zoomInScale = (currentScale = zoomInScale) * 1.1f;
	}

	public void zoomOut() {
		// Stops zooming out once the next target falls below 0.9 or minScale; each step multiplies by 0.9.
		if(zoomOutScale < 0.9 || zoomOutScale < minScale)return;
		// Example: after one zoomIn from 1.0, this animates back to 1.0. It sets zoomInScale to
		// the scale read here and the next zoomOutScale to 0.9.
		currentScale = getScale();
		float centerX = getWidth() / 2;
		float centerY = getHeight() / 2;
		post(new ZoomRunnable(currentScale, zoomOutScale , centerX, centerY));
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
		/**
		 * Clamps the factor so scale stays within minScale..maxScale, and scales about the view
		 * center rather than the fingers. Example: 3.8 times 1.1 would be 4.18, so the factor
		 * becomes 4/3.8, about 1.053.
		 */
		public boolean onScale(ScaleGestureDetector scalegesturedetector) {
			float scale = getScale();
			float scaleFactor = scalegesturedetector.getScaleFactor();
			if (getDrawable() != null) {
				if (scaleFactor * scale < minScale)
					scaleFactor = minScale / scale;
				if (scaleFactor * scale > maxScale)
					scaleFactor = maxScale / scale;
				suppMatrix.postScale(scaleFactor, scaleFactor, getWidth() / 2, getHeight() / 2);
				updateImageMatrix();
			}
			return true;
		}
		/**
		 * Cycles the zoom: below midScale goes to 2, from 2 up to below 4 goes to 4, and 4 or more
		 * returns to minScale.
		 */
		public boolean onDoubleTap(MotionEvent motionevent) {
			try {
				float scale = getScale();
				float centerX = getWidth() / 2;
				float centerY = getHeight() / 2;
				if (scale < midScale) {
					post(new ZoomRunnable(scale, midScale, centerX, centerY));
				} else if (scale >= midScale && scale < maxScale) {
					post(new ZoomRunnable(scale, maxScale, centerX, centerY));
				} else {
					post(new ZoomRunnable(scale, minScale, centerX, centerY));
				}
			} catch (Exception _ex) {
				return true;
			}

			return true;
		}

		public void onScaleEnd(ScaleGestureDetector scalegesturedetector) {
		}

		/**
		 * If gestureDetector reports the event handled, as for a double tap, pinch and drag never
		 * see it. Always returns true, so the view keeps receiving the touch stream.
		 */
		public boolean handleTouch(MotionEvent motionevent) {
			if (gestureDetector.onTouchEvent(motionevent))
				return true;
			scaleDetector.onTouchEvent(motionevent);
			int pointerCount = motionevent.getPointerCount();
			float focusX = 0.0F;
			float focusY = 0.0F;
			for (int index = 0; index < pointerCount; index++) {
				focusX += motionevent.getX(index);
				focusY += motionevent.getY(index);
			}

			float count = pointerCount;
			focusX /= count;
			focusY /= count;
			// A finger landing or lifting moves the averaged focus, so drag state resets and the
			// focus is re-based, which avoids a jump.
			if (count != lastPointerCount) {
				dragging = false;
				if (velocityTracker != null)
					velocityTracker.clear();
				lastFocusX = focusX;
				lastFocusY = focusY;
			}
			lastPointerCount = count;
			// getAction is unmasked, so secondary-pointer down and up events match no case; the
			// count check above handles them.
			switch (motionevent.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (velocityTracker == null)
						velocityTracker = VelocityTracker.obtain();
					else
						velocityTracker.clear();
					if (velocityTracker != null)
						velocityTracker.addMovement(motionevent);
					lastFocusX = focusX;
					lastFocusY = focusY;
					dragging = false;
					break;

				case MotionEvent.ACTION_MOVE:
					float dx = focusX - lastFocusX;
					float dy = focusY - lastFocusY;
					// Example: with a slop of 16, a move of (10, 10) is about 14.1, so no drag
					// starts yet. The last focus stays put, so the offset grows until it passes
					// the slop.
					if (!dragging)
						dragging = Math.sqrt(dx * dx + dy * dy) >= (double) touchSlop;
					if (dragging) {
						if (getDrawable() != null) {
							suppMatrix.postTranslate(dx, dy);
							updateImageMatrix();
						}
						lastFocusX = focusX;
						lastFocusY = focusY;
						if (velocityTracker != null)
							velocityTracker.addMovement(motionevent);
					}
					break;

				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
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

	/**
	 * Each frame multiplies suppMatrix by 1.07 or 0.93 about the focus until the scale passes
	 * targetScale, then applies targetScale/scale to land exactly. Example: going from 1 to 2
	 * takes eleven frames to reach about 2.105, then a final factor near 0.95.
	 */
	public class ZoomRunnable implements Runnable {
		public final float targetScale;
		public final float focusX;
		public final float focusY;
		public final float stepFactor;

		public void run() {
			suppMatrix.postScale(stepFactor, stepFactor, focusX, focusY);
			updateImageMatrix();
			float scale = getScale();
			if (stepFactor > 1.0F && scale < targetScale || stepFactor < 1.0F && targetScale < scale) {
				postOnAnimationCompat(ClipImageView.this, this);
			} else {
				float finalStep = targetScale / scale;
				suppMatrix.postScale(finalStep, finalStep, focusX, focusY);
				updateImageMatrix();
			}
		}

		public ZoomRunnable(float fromScale, float toScale, float centerX, float centerY) {
			targetScale = toScale;
			focusX = centerX;
			focusY = centerY;
			if (fromScale < toScale)
				stepFactor = 1.07F;
			else
				stepFactor = 0.93F;
		}
	}
}
