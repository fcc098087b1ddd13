/*
 * Animator callback that sets the given ViewGroup to GONE when the animation ends; WishGiftDialog
 * attaches it when collapsing its count list.
 */
package wishlist.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class HideOnAnimEndListener extends AnimatorListenerAdapter {

    public final ViewGroup group;

    public HideOnAnimEndListener(ViewGroup group) {
        this.group = group;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        group.setVisibility(View.GONE);
    }
}
