package com.app.dialog;

/**
 * {@code GeneralDialog.ButtonListener} 取消和关闭回调的默认实现: 什么都不做
 */
public final class GeneralDialogDefaults {

    public static void onCancel(GeneralDialog.ButtonListener listener, String content) {
    }

    public static void onClose(GeneralDialog.ButtonListener listener, String content) {
    }
}
