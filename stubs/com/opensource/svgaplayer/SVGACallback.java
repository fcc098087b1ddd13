package com.opensource.svgaplayer;

/**
 * Stand-in for SVGAPlayer's playback callback (served by no registry), with the member names the
 * code implements: onFinished playback finished, onRepeat a loop repeated, onStep a frame stepped (frame,
 * fraction), onPause paused. Repeats and steps are optional: some callers listen only for
 * the end.
 */
public interface SVGACallback {
    void onPause();

    void onFinished();

    default void onRepeat() {
    }

    default void onStep(int frame, double percentage) {
    }
}
