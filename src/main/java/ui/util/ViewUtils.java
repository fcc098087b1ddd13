/*
 * Visibility shortcuts for a View and an inflater for the child item views of a ViewGroup.
 */
package ui.util;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewUtils {
    public static final void hide(View $this$hide) {
        Intrinsics.checkNotNullParameter($this$hide, "$this$hide");
        // 8 is View.GONE: hidden and taking no layout space.
        $this$hide.setVisibility(8);
    }

    public static final void show(View $this$show) {
        Intrinsics.checkNotNullParameter($this$show, "$this$show");
        // 0 is View.VISIBLE.
        $this$show.setVisibility(0);
    }

    public static final void invisible(View $this$invisible) {
        Intrinsics.checkNotNullParameter($this$invisible, "$this$invisible");
        // 4 is View.INVISIBLE: hidden but still taking its layout space.
        $this$invisible.setVisibility(4);
    }

    public static final View inflateItemView(ViewGroup $this$getItemView, int layoutResId) {
        Intrinsics.checkNotNullParameter($this$getItemView, "$this$getItemView");
        // Inflating against the parent with attachToRoot false gives the view the parent's layout
        // params without adding it; the caller must attach it.
        View view = LayoutInflater.from($this$getItemView.getContext()).inflate(layoutResId, $this$getItemView, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(this…layoutResId, this, false)");
        return view;
    }
}
