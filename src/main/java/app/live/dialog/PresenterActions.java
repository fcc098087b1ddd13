/*
 * Static menu hooks for the live-room menu, each taking a MoreMenuDialogKiwi action listener and
 * one also a boolean; every method returns without reading its arguments or acting.
 */
package app.live.dialog;

import k.i.w.i.m.live.dialog.MoreMenuDialogKiwi;

/**
 * 直播间内跳出的菜单显示，点击事件
 */
public final class PresenterActions {

    public static void exitRoom(MoreMenuDialogKiwi.MenuActionListener menuActionListener) {
        // do nothing
    }

    public static void showDialog(MoreMenuDialogKiwi.MenuActionListener menuActionListener) {
    }

    public static void dismissDialog(MoreMenuDialogKiwi.MenuActionListener menuActionListener) {
    }

    public static void showProgress(MoreMenuDialogKiwi.MenuActionListener menuActionListener) {
    }

    public static void setEnabled(MoreMenuDialogKiwi.MenuActionListener menuActionListener, boolean  b) {
    }
}
