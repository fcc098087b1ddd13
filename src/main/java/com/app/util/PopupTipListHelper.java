package com.app.util;

import java.lang.ref.WeakReference;

/**
 * 记住最近关闭的长按菜单的监听者（弱引用，不延长其所在列表的生命）
 */
public class PopupTipListHelper {
    private static WeakReference<PopupTipList.PopupListListener> lastListener;

    public static void registerListener(PopupTipList.PopupListListener listener) {
        lastListener = new WeakReference<>(listener);
    }
}
