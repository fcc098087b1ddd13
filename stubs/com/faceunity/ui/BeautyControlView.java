// Stand-in for FaceUnity's beauty control panel (com.faceunity.ui.BeautyControlView, the SDK's UI
// module; no registry serves it): a plain panel that shows its title. There is no FaceUnity
// renderer here, so it adjusts no effect and saves no parameters.
package com.faceunity.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class BeautyControlView extends TextView {
    public BeautyControlView(Context context) {
        this(context, null);
    }

    public BeautyControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText("美颜");
    }

    /** The panel has no before/after compare button to hide. */
    public void setHideIvCompare(boolean hide) {
    }

    public void onResume() {
    }

    public void save() {
    }

    public void hideBottomLayoutAnimator() {
        setVisibility(GONE);
    }
}
