package viewanimation;

import android.os.Build;
import android.view.View;

/**
 * Views got their own transform and alpha properties in Android 3.0 (API 11); before that a proxy
 * had to fake them. The app starts at API 21, so enabled is false and animate hands back the view
 * whose properties are set.
 */
public final class AnimatorHelper {
	public static boolean enabled = Build.VERSION.SDK_INT < 11;

	public static View animate(View view) {
		return view;
	}
}
