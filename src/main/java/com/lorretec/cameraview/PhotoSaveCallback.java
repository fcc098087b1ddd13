/*
 * Receives CameraX's result for a photo started by CameraxView.takePhoto and forwards it to the
 * view's CaptureCallback, read at delivery time. Failures are logged and passed to onError. On
 * success the file path is reported. With the front lens and mirrorFront set, a background thread
 * first flips, rotates and re-encodes the image into a new file, deletes the original and reports
 * the new path, routing any error through onError.
 */
package com.lorretec.cameraview;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCaptureException;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Log;

import androidx.camera.core.ImageCapture;

import com.app.util.MLog;

import java.io.File;
import java.io.FileOutputStream;

import capture.CaptureCallback;

import androidx.camera.core.impl.utils.Exif;

public final class PhotoSaveCallback implements ImageCapture.OnImageSavedCallback {
    public final File photoFile;
    public final File directory;
    public final CameraxView cameraView;

    public PhotoSaveCallback(ImageCapture imageCapture, ImageCapture.OutputFileOptions outputOptions, File photoFile, File directory, CameraxView cameraView) {
        this.photoFile = photoFile;
        this.directory = directory;
        this.cameraView = cameraView;
    }

    @Override
    public void onError(ImageCaptureException exc) {
        Log.e("CameraxView", "Photo capture failed: " + exc.getMessage(), exc);
        // Runs on the camera executor, or on the worker thread below, so the callback is called
        // off the main thread.
        CaptureCallback callback = cameraView.getCallback();
        if (callback != null) {

            callback.onError(exc);
        }
        MLog.e("cameraxview", exc.getMessage());
    }

    @SuppressLint({"RestrictedApi"})
    @Override
    public void onImageSaved(ImageCapture.OutputFileResults output) {
        Uri savedUri = output.getSavedUri();
        // When the saved URI is null, the target file's URI is used instead, and it only appears
        // in the log.
        if (savedUri == null) {
            savedUri = Uri.fromFile(photoFile);
        }
        Log.d("CameraxView", "Photo capture succeeded: ".concat(String.valueOf(savedUri)));
        // Mirroring needs both the front lens and mirrorFront; every other photo is reported at
        // its original path.
        if (cameraView.getLensFacing() == CameraSelector.LENS_FACING_FRONT && cameraView.getMirrorFront()) {
            // 前置摄像头镜像：翻转并按 Exif 旋转后另存为新文件，再删除原文件
            new Thread(() -> {
                try {
                    Bitmap map;
                    Bitmap dstBitmap;
                    File dstFile;
                    Exif exifHelper = Exif.createFromFile(photoFile);
                    Matrix mirror = new Matrix();
                    // Scale (1, -1) negates y, flipping the image top to bottom. Followed by a
                    // 90-degree Exif rotation, this gives a left-right mirror of the upright
                    // image.
                    mirror.setScale(1.0f, -1.0f);
                    map = BitmapFactory.decodeFile(photoFile.getAbsolutePath());
                    dstBitmap = Bitmap.createBitmap(map, 0, 0, map.getWidth(), map.getHeight(), mirror, true);
                    Matrix rotate = new Matrix();
                    // The pixels are rotated by the Exif angle here, which is why the new file's
                    // orientation tag is set to 0 afterwards, so viewers do not rotate it again.
                    rotate.setRotate(exifHelper.getRotation());
                    dstBitmap = Bitmap.createBitmap(dstBitmap, 0, 0, dstBitmap.getWidth(), dstBitmap.getHeight(), rotate, true);
                    dstFile = CameraxView.FileNamer.buildFile(CameraxView.namer, directory, ".jpg");
                    if (!dstFile.exists()) {
                        dstFile.createNewFile();
                    }
                    FileOutputStream fos = new FileOutputStream(dstFile);
                    // Re-encodes at JPEG quality 100. The stream is closed before Exif reopens the
                    // new file.
                    dstBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    fos.close();
                    dstBitmap.recycle();
                    map.recycle();
                    // The original is deleted only after the new file is written, so an earlier
                    // failure leaves the original in place.
                    photoFile.delete();
                    Exif exif = Exif.createFromFile(dstFile);
                    exif.setOrientation(0);
                    exif.save();
                    CaptureCallback callback = cameraView.getCallback();
                    if (callback != null) {
                        callback.onSaved(dstFile.getAbsolutePath());
                    }
                } catch (Throwable throwable) {
                    // An error here is reported to the callback through onError.
                    onError(new ImageCaptureException(ImageCapture.ERROR_FILE_IO, String.valueOf(throwable.getMessage()), throwable));
                }
            }).start();
            // Returns so the callback is not also told about the deleted original.
            return;
        }
        CaptureCallback callback = cameraView.getCallback();
        if (callback != null) {
            callback.onSaved(photoFile.getAbsolutePath());
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
