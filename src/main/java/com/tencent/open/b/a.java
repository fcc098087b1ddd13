/*
 * Detects whether the soft keyboard is showing by comparing, on each measure pass, the window's
 * visible frame with the screen height, and reports the result to the NZ5 listener. The view's
 * context must be an Activity, because it is cast to one.
 */
package com.tencent.open.b;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public class a extends RelativeLayout {

    public android.graphics.Rect oU4 = null;
    public tu0_2 NZ5 = null;

    public a(Context context) {
        super(context);
        oU4 = new android.graphics.Rect();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int newHeight = MeasureSpec.getSize(heightMeasureSpec);
        Activity activity = (Activity) getContext();

        View curView = activity.getWindow().getDecorView();
        curView.getWindowVisibleDisplayFrame(oU4);

        int displayTop = oU4.top;
        int dispalyHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
        // Screen height minus the visible frame's top minus the offered height; e.g. 1920 - 72 -
        // 1000 = 848, which passes the test.
        int displayedHeight = (dispalyHeight - displayTop) - newHeight;

        // Nothing is reported when no listener is set or the height spec is zero.
        if (null != NZ5 && newHeight != 0) {
            // A gap of more than 100px below the layout means the soft keyboard is shown
            if (displayedHeight > 100) {
                // Reports the visible frame's height less this view's vertical padding.
                NZ5.a(Math.abs(oU4.height())
                        - getPaddingBottom() - getPaddingTop());
            } else {
                NZ5.a();
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    public interface tu0_2 {
        void a(int keyboardHeight);

        void a();
    }
}
