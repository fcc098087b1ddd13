package svga;

import com.opensource.svgaplayer.SVGACallback;

/**
 * The app's SVGA playback callback: SVGAImageView's callback, whose implementations also handle each
 * repeat and step.
 */
public interface SvgaCallback extends SVGACallback {

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
