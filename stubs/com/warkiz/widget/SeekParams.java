package com.warkiz.widget;

/** Stand-in for IndicatorSeekBar's SeekParams (not served): the state of one progress change. */
public class SeekParams {
    public IndicatorSeekBar seekBar;
    public int progress;
    public float progressFloat;
    public boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
