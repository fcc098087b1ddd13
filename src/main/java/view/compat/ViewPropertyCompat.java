/*
 * Sets transform and alpha properties on a View by one of two routes. When AnimatorHelper.enabled
 * is true, each setter goes through AnimatorHelper.animate(view); otherwise ViewPropertyBase calls
 * the matching View setter directly. The flag is read on every call, so changing it affects the
 * next set.
 */
package view.compat;

import android.view.View;

import viewanimation.AnimatorHelper;

public final class ViewPropertyCompat {

	public static void setPivotX(View view, float pivotX) {
		if(AnimatorHelper.enabled)
			AnimatorHelper.animate(view).setPivotX(pivotX);
		else
			ViewPropertyBase.setPivotX(view, pivotX);
	}

	public static void setTranslationY(View view, float translationY) {
		if(AnimatorHelper.enabled)
			AnimatorHelper.animate(view).setTranslationY(translationY);
		else
			ViewPropertyBase.setTranslationY(view, translationY);
	}

	public static void setRotationY(View view, float rotationY) {
		if(AnimatorHelper.enabled)
			AnimatorHelper.animate(view).setRotationY(rotationY);
		else
			ViewPropertyBase.setRotationY(view, rotationY);
	}

	public static void setRotation(View view, float rotation) {
		if(AnimatorHelper.enabled)
			AnimatorHelper.animate(view).setRotation(rotation);
		else
			ViewPropertyBase.setRotation(view, rotation);
	}

	public static void setScaleY(View view, float scaleY) {
		if(AnimatorHelper.enabled)
			AnimatorHelper.animate(view).setScaleY(scaleY);
		else
			ViewPropertyBase.setScaleY(view, scaleY);
	}

	public static void setTranslationX(View view, float translationX) {
		if(AnimatorHelper.enabled)
			AnimatorHelper.animate(view).setTranslationX(translationX);
		else
			ViewPropertyBase.setTranslationX(view, translationX);
	}

	public static void setRotationX(View view, float rotationX) {
		if(AnimatorHelper.enabled)
			AnimatorHelper.animate(view).setRotationX(rotationX);
		else
			ViewPropertyBase.setRotationX(view, rotationX);
	}

	public static void setScaleX(View view, float scaleX) {
		if(AnimatorHelper.enabled)
			AnimatorHelper.animate(view).setScaleX(scaleX);
		else
			ViewPropertyBase.setScaleX(view, scaleX);
	}

	public static void setPivotY(View view, float pivotY) {
		if(AnimatorHelper.enabled)
			AnimatorHelper.animate(view).setPivotY(pivotY);
		else
			ViewPropertyBase.setPivotY(view, pivotY);
	}

	public static void setAlpha(View view, final float alpha) {
		if(AnimatorHelper.enabled)
			AnimatorHelper.animate(view).setAlpha(alpha);
		else
			ViewPropertyBase.setAlpha(view, alpha);
	}

	/**
	 * Direct path: each method passes its value unchanged to the View setter of the same name, so
	 * the change applies at once.
	 */
	public static final class ViewPropertyBase {

		/**
		 * Pivot is in pixels, measured from the view's left edge; rotation and scale happen around
		 * it.
		 */
		public static void setPivotX(View view, float pivotX) {
			view.setPivotX(pivotX);
		}

		/**
		 * Offset in pixels from the view's layout position; layout itself does not move.
		 */
		public static void setTranslationY(View view, float translationY) {
			view.setTranslationY(translationY);
		}

		/**
		 * Degrees around the vertical axis through the pivot.
		 */
		public static void setRotationY(View view, float rotationY) {
			view.setRotationY(rotationY);
		}

		/**
		 * Degrees around the pivot point in the screen plane.
		 */
		public static void setRotation(View view, float rotation) {
			view.setRotation(rotation);
		}

		/**
		 * A factor on the view's height, where 1 is natural size.
		 */
		public static void setScaleY(View view, float scaleY) {
			view.setScaleY(scaleY);
		}

		public static void setTranslationX(View view, float translationX) {
			view.setTranslationX(translationX);
		}

		/**
		 * Degrees around the horizontal axis through the pivot.
		 */
		public static void setRotationX(View view, float rotationX) {
			view.setRotationX(rotationX);
		}

		public static void setScaleX(View view, float scaleX) {
			view.setScaleX(scaleX);
		}

		public static void setPivotY(View view, float pivotY) {
			view.setPivotY(pivotY);
		}

		/**
		 * 0 is fully transparent and 1 is fully opaque.
		 */
		public static void setAlpha(View view, float alpha) {
			view.setAlpha(alpha);
		}

	}

}
