/*
 * Declares a final utility class with one static method taking a view and a raw list.
 */
package app.recommend;

import java.util.List;

public final class RecommendUtil {
	
	public static void bindUsers(RecommendView view, List users) {
	}
	
}
