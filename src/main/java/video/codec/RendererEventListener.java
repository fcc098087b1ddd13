/*
 * Callbacks for the decoded video size with its rotation and pixel aspect ratio, for the surface
 * size, and for the first rendered frame.
 */
package video.codec;

public interface RendererEventListener {

    void onVideoSizeChanged(
            int width,
            int height,
            int unappliedRotationDegrees,
            float pixelWidthHeightRatio);

    void onSurfaceSizeChanged(int width, int height);

    void onRenderedFirstFrame();
}
