package com.warkiz.widget;

/** Stand-in for IndicatorSeekBar's OnSeekChangeListener (not served). */
public interface OnSeekChangeListener {
    void onProgressChanged(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
