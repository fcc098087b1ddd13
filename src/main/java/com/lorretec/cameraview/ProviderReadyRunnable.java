/*
 * Listener that runs on the main executor once ProcessCameraProvider.getInstance completes. It
 * stores the provider on the CameraxView, then binds the camera to the lifecycle owner.
 */
package com.lorretec.cameraview;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

public final class ProviderReadyRunnable implements Runnable {
    public final ListenableFuture cameraProviderFuture;
    public final CameraxView cameraView;
    public final LifecycleOwner lifecycleOwner;

    @Override
    public final void run() {
        try {
            // The future is already complete when this runs, so get returns at once.
            CameraxView.setCameraProvider(this.cameraView, (ProcessCameraProvider) this.cameraProviderFuture.get());
            CameraxView.bindWhenReady(this.cameraView, this.lifecycleOwner);
        } catch (Throwable throwable) {
            // Exceptions from get or from binding are rethrown unchanged, without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    public ProviderReadyRunnable(ListenableFuture cameraProviderFuture, CameraxView cameraView, LifecycleOwner lifecycleOwner) {
        this.cameraProviderFuture = cameraProviderFuture;
        this.cameraView = cameraView;
        this.lifecycleOwner = lifecycleOwner;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
