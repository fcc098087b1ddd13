/*
 * Holds a static clear method taking an AgoraView, whose body is empty.
 */
package app.presenter.view;

public final class AgoraViewHelper {


		public static void clear(AgoraView presenter) {
		}
}
