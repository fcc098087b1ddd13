/*
 * Animates a text view as a loading indicator by cycling trailing dots after its captured text.
 * startLoading captures the text and starts a self-rescheduling message loop, which stopLoading or
 * detaching from the window ends.
 */
package com.bravatro.kiwi.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class LoadingTextView extends AppCompatTextView {
    public int tickCount = 0;
    public String baseText;

    public LoadingTextView(Context context) {
        this(context, null);
    }

    public LoadingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public LoadingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Appends one to three trailing dots to the base text, advancing once per second.
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The tick count runs 0, 1, 2, 3 and picks one, two, three, then one dot again.
            int mode = tickCount % 3;
            if (mode == 0) {
                setText(baseText + ".");
            }else if (mode == 1){
                setText(baseText + "..");
            }else if (mode == 2){
                setText(baseText + "...");
            }
            ++tickCount;
            // Rescheduling from inside the handler keeps the loop alive until message 1 is
            // removed.
            messageHandler.sendEmptyMessageDelayed(1, 1000);
        }
    };

    public void stopLoading() {
        messageHandler.removeMessages(1);
    }

    public void startLoading() {
        // Clearing pending messages first keeps one loop running, so a repeated start does not
        // double the rate.
        stopLoading();
        baseText = getText().toString();
        messageHandler.sendEmptyMessage(1);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        messageHandler.removeMessages(1);
    }
}
