package com.faceunity;

import android.view.SurfaceView;
import android.view.View;

import app.view.contract.CameraView;

import io.agora.rtc.mediaio.IVideoSink;

/**
 * Stand-in for FaceUnity's beauty camera (not served; the real one captures the camera and feeds
 * frames through the native renderer). It holds no camera: it offers no preview surface, and
 * reports the camera as released and not used by another app.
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
        return null;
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
