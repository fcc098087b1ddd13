package exitdialog;

import k.i.w.i.m.live.dialog.MoreMenuDialogKiwi;

/**
 * {@code MoreMenuDialogKiwi.MenuActionListener} 的默认实现: 什么都不做
 */
public final class MoreMenuDefaults {

    public static void onReportClicked(MoreMenuDialogKiwi.MenuActionListener listener) {
    }
}
