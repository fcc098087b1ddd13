/*
 * Schedules a Runnable on a View for the next animation frame on API 16 and later, and otherwise
 * runs it after a 16 ms delay.
 */
package app.animation;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

public class AnimationUtil {

		@TargetApi(16)
		public static void postOnAnimationCompat(View view, Runnable runnable) {
				view.postOnAnimation(runnable);
		}

		public static void postCompat(View view, Runnable runnable) {
				if (Build.VERSION.SDK_INT >= 16) {
						postOnAnimationCompat(view, runnable);
				} else {
						view.postDelayed(runnable, 16);
				}
		}

}
