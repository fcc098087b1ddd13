package svga;

import com.opensource.svgaplayer.SVGACallback;

/**
 * The app's SVGA playback callback: SVGAImageView's callback under the names the app implements.
 */
public interface SvgaCallback extends SVGACallback {

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);

    @Override
    default void tu0() {
        onFinished();
    }

    @Override
    default void tT2() {
        onRepeat();
    }

    @Override
    default void AY1(int frame, double percentage) {
        onStep(frame, percentage);
    }
}
