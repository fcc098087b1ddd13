/*
 * Camera control contract, separate from BaseView. It has start, stop and two switch calls, and
 * feeds a Faceunity preview into an Agora IVideoSink with width, mirror, camera index and a
 * preview SurfaceView. It also creates the local SurfaceView and reports readiness, permission
 * retry results and whether another app holds the camera.
 */
package app.view.contract;

import android.view.SurfaceView;
import android.view.View;

import io.agora.rtc.mediaio.IVideoSink;

public interface CameraView {
    void start();

    void stop();

    void switchFacingFont();

    void switchBeautyCamera();

    void setFaceunityPreview(IVideoSink sink, int width, boolean mirror, final SurfaceView previewSurfaceView,
                             int mirrorMode, int cameraIndex);

    void setOnFUControlListener(View fuControlView);

    SurfaceView createLocalSurfaceview();

    boolean faceunityCameraIsReadyRelease();

    boolean cameraReTryPermissions(boolean checkDinied);

    boolean isCameraUsedByOtherApp();
}
