/*
 * Static helpers that take the category view together with banners or a user list.
 */
package app.video.category;

import com.app.model.protocol.UserListP;

import java.util.List;

public final class VideoCategoryViewsKt {
   public static void handleBanners(VideoCategoryView view, List banners) {
   }

   public static void handleUserList(VideoCategoryView view, UserListP result) {
   }
}
