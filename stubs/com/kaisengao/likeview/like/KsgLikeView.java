package com.kaisengao.likeview.like;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Stand-in for KsgLikeView (served by no registry): each addFavor() floats one of the given heart
 * images up from the bottom of the view, fading out, and removes it when it is done.
 */
public class KsgLikeView extends FrameLayout {
    private final List<Integer> images = new ArrayList<>();
    private final Random random = new Random();

    public KsgLikeView(Context context) {
        super(context);
    }

    public KsgLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addLikeImages(Integer... resIds) {
        images.addAll(Arrays.asList(resIds));
    }

    public void addFavor() {
        if (images.isEmpty()) {
            return;
        }
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(images.get(random.nextInt(images.size())));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        addView(heart, lp);
        heart.animate().translationY(-getHeight()).alpha(0f).setDuration(2000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        removeView(heart);
                    }
                }).start();
    }
}
