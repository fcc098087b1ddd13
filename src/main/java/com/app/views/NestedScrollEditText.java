/*
 * Edit text that keeps vertical drags for its own scrolling inside a scrolling parent and hands
 * them back once it reaches an edge. A touch listener blocks parent interception on press. On each
 * later event it compares the new Y with the stored one and releases the parent when the content
 * cannot scroll further in that direction.
 */
package com.app.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.braletia.shape.AnsenEditText;

import java.util.Arrays;

@SuppressLint("ClickableViewAccessibility")
public final class NestedScrollEditText extends AnsenEditText {
    /**
     * Single-element array holding the last touch Y; the listener updates it and getTouchY returns
     * this same array.
     */
    public final float[] touchY = new float[1]; // last touch Y position

    public NestedScrollEditText(Context context) {
        this(context, null, android.R.attr.editTextStyle);
    }
    public NestedScrollEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }
    public NestedScrollEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Arrays.fill(touchY, 0.0F);
        this.setOnTouchListener((OnTouchListener)(new OnTouchListener() {
            public final boolean onTouch(View view, MotionEvent event) {
                // Masking with 255 (0xFF) drops the pointer index bits, leaving the action: 0 is
                // down, 1 is up, and moves or any other action fall to default.
                int motionevent = event.getAction() & 255;
                switch(motionevent) {
                    case 0:
                        getParent().requestDisallowInterceptTouchEvent(true);
                        touchY[0] = event.getY();
                        break;
                    case 1:
                        getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    default:
                        // A finger moving up (e.g. from Y 300 to 280) scrolls content down, so at
                        // the bottom edge the parent is allowed to take the gesture.
                        if (event.getY() < touchY[0]) {
                            if ( !canScrollVertically(1)) {
                                getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        } else {
                            if (event.getY() > touchY[0]) {
                                if ( !canScrollVertically(-1)) {
                                    getParent().requestDisallowInterceptTouchEvent(false);
                                }
                            }
                        }

                        touchY[0] = event.getY();
                }

                // Returning false lets the EditText still handle the event itself.
                return false;
            }
        }));

    }

    public final float[] getTouchY() {
        return touchY;
    }
}
