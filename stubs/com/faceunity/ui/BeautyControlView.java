package com.faceunity.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for FaceUnity's beauty control panel (not served): an empty panel, since there is no
 * renderer for its settings to drive.
 */
public class BeautyControlView extends FrameLayout {
    private boolean hideIvCompare;

    public BeautyControlView(Context context) {
        super(context);
    }

    public BeautyControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onResume() {
    }

    public void save() {
    }

    public void hideBottomLayoutAnimator() {
        setVisibility(GONE);
    }

    public void setHideIvCompare(boolean hide) {
        hideIvCompare = hide;
    }
}
