package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for AndroidImageSlider's base slide (the served 1.1.5 build is made against
 * android.support and lacks the app's API): one page of a SliderLayout, whose view the subclass
 * builds.
 */
public abstract class BaseSliderView {
    private final Context context;

    protected BaseSliderView(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public abstract View getView();
}
