package com.opensource.svgaplayer;

/**
 * Stand-in for SVGAPlayer's playback callback (served by no registry), with the member names the
 * code implements: tu0 playback finished, tT2 a loop repeated, AY1 a frame stepped (frame,
 * fraction), onPause paused. Repeats and steps are optional: some callers listen only for
 * the end.
 */
public interface SVGACallback {
    void onPause();

    void tu0();

    default void tT2() {
    }

    default void AY1(int frame, double percentage) {
    }
}
