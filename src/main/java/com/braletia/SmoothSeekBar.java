/*
 * Seek bar that keeps AppCompat behaviour as it is: each constructor passes straight to the
 * superclass, and the setProgress override only delegates while keeping the method synchronized.
 */
package com.braletia;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

public class SmoothSeekBar extends AppCompatSeekBar {


    public SmoothSeekBar(Context context) {
        super(context);
    }

    public SmoothSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmoothSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
    }


}
