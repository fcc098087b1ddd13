/*
 * SingleGiftSendDialog.hidePanel attaches this listener to the count panel's fade-out.
 * onAnimationEnd throws if the animation is null and otherwise sets the stored group to GONE.
 */
package app.chat.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hides the given container once its fade-out animation ends.
 */
public final class GiftPanelHideListener extends AnimatorListenerAdapter {
    public final ViewGroup group;

    public GiftPanelHideListener(ViewGroup group) {
        this.group = group;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        this.group.setVisibility(View.GONE);
    }
}
