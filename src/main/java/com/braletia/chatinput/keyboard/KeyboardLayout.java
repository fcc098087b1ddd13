package com.braletia.chatinput.keyboard;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Layout around the chat input that tells when the soft keyboard opens or closes: the part of the
 * window it no longer covers is the keyboard.
 */
public class KeyboardLayout extends FrameLayout {

    public interface KeyboardListener {
        void onKeyboardStateChanged(boolean isShowing, int keyboardHeight);
    }

    public KeyboardListener keyboardListener;
    public boolean keyboardShowing;
    public int keyboardHeight;

    public KeyboardLayout(Context context) {
        this(context, null);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void setKeyboardListener(KeyboardListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    public boolean isKeyboardShowing() {
        return keyboardShowing;
    }

    public int getKeyboardHeight() {
        return keyboardHeight;
    }

    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect visible = new Rect();
            getWindowVisibleDisplayFrame(visible);
            int screenHeight = getRootView().getHeight();
            int height = screenHeight - visible.bottom;
            // Less than a fifth of the screen is taken as system bars, not a keyboard.
            boolean showing = height > screenHeight / 5;
            if (showing != keyboardShowing) {
                keyboardShowing = showing;
                keyboardHeight = showing ? height : 0;
                if (keyboardListener != null) {
                    keyboardListener.onKeyboardStateChanged(showing, keyboardHeight);
                }
            }
        }
    };
}
