/*
 * Exposes a static follow-click hook that takes an exit-dialog callback and performs no action.
 */
package app.live.dialog;

/**
 * 退出直播间dialog 相关协助方法
 */
public final class ExitDialogHelper {
    public static void onFollowClick(ExitLiveDialog.Callback callback) {
    }
}
