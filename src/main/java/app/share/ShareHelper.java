package app.share;

/**
 * Description 该类提供一些分享相关的帮助方法
 */

public final class ShareHelper {

    // Currently does nothing.
    public static void dismissShare(SharePosterView presenter) {
    }

}
