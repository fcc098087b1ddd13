/*
 * After the view's next layout, loads the drawable at the measured size with no crop or rounding,
 * and passes it to a PlainBackgroundTarget.
 */
package app.ui.background;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;

public final class PlainBackgroundListener implements View.OnLayoutChangeListener {

    public final View view;
    public final Drawable drawable;

    public PlainBackgroundListener(View view, Drawable drawable){

        this.view = view;
        this.drawable = drawable;

    }

    // Loads the drawable once the view has been laid out and has a size.
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Unregistering before the load means only the first layout change starts a request.
        view.removeOnLayoutChangeListener(this);
        Glide
                .with(view)
                .load(drawable)
                .override(view.getMeasuredWidth(),view.getMeasuredHeight())
                .into(new PlainBackgroundTarget(this));
    }
}
