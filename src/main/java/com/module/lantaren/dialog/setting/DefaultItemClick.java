/*
 * Supplies the default item-click callback for the settings dialog: a one-argument Kotlin function
 * that checks the item is non-null and returns Unit without acting on it.
 */
package com.module.lantaren.dialog.setting;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.lantaren.LantaRenDetailBean;

import kotlin.Unit;

// Default click handler that does nothing with the item.
public final class DefaultItemClick extends Lambda implements Function1 {
    /**
     * Shared instance that the settings dialog uses as its initial onItemClick value.
     */
    public static final DefaultItemClick INSTANCE = new DefaultItemClick();

    public DefaultItemClick() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        onItemClicked((LantaRenDetailBean) o);
        return Unit.INSTANCE;
    }

    public final void onItemClicked(LantaRenDetailBean item) {
        Intrinsics.checkNotNullParameter(item, "item");
    }
}
