package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * Stand-in for AndroidImageSlider's base slide (the served 1.1.5 build is made against
 * android.support and lacks the app's API): one page of a SliderLayout, whose view the subclass
 * builds.
 */
public abstract class BaseSliderView {
    private final Context context;
    private Bundle bundle;

    protected BaseSliderView(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** Keeps extra data with the slide (the library's bundle(Bundle)). */
    public BaseSliderView bundle(Bundle bundle) {
        this.bundle = bundle;
        return this;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public abstract View getView();
}
