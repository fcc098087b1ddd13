package com.faceunity;

import android.view.SurfaceView;
import android.view.View;

import app.view.contract.CameraView;

import com.app.model.RuntimeData;

import io.agora.rtc.mediaio.AgoraSurfaceView;
import io.agora.rtc.mediaio.IVideoSink;

/**
 * Stand-in for FaceUnity's beauty camera (not served; the real one captures the camera and feeds
 * frames through the native renderer). It holds no camera: its preview surface shows nothing, and
 * it reports the camera as released and not used by another app.
 */
public class BeautyImp implements CameraView {
    private boolean started;

    @Override
    public void start() {
        started = true;
    }

    @Override
    public void stop() {
        started = false;
    }

    @Override
    public void switchFacingFont() {
    }

    @Override
    public void switchBeautyCamera() {
    }

    @Override
    public void setFaceunityPreview(IVideoSink sink, int width, boolean mirror, SurfaceView previewSurfaceView,
                                    int mirrorMode, int cameraIndex) {
    }

    @Override
    public void setOnFUControlListener(View fuControlView) {
    }

    @Override
    public SurfaceView createLocalSurfaceview() {
        // the callers feed it to the renderer as its sink
        return new AgoraSurfaceView(RuntimeData.getInstance().getContext());
    }

    @Override
    public boolean faceunityCameraIsReadyRelease() {
        return !started;
    }

    @Override
    public boolean cameraReTryPermissions(boolean checkDinied) {
        return false;
    }

    @Override
    public boolean isCameraUsedByOtherApp() {
        return false;
    }
}
