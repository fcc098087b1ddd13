/*
 * A ConstraintLayout that inflates a PreviewView and drives CameraX. startCamera requests the
 * process camera provider asynchronously. ProviderReadyRunnable then stores the provider and calls
 * bindCamera on the main thread, which builds preview, capture and analysis use cases for
 * lensFacing and binds them to the lifecycle owner. Each analysis frame becomes a Bitmap handed to
 * the CaptureCallback, and takePhoto writes a timestamped JPEG whose outcome PhotoSaveCallback
 * reports. The single-thread cameraExecutor runs both analysis and capture callbacks, and release
 * shuts it down.
 */
package com.lorretec.cameraview;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;

import androidx.camera.core.AspectRatio;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;

import com.app.util.FileUtil;
import com.app.util.MLog;

import imaging.Converter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;

import capture.CaptureCallback;


/**
 * 基于 CameraX 的相机视图：
 * - 使用 PreviewView 显示预览
 * - 使用 ImageCapture 拍摄并保存照片
 * - 使用 ImageAnalysis 分析每一帧并通过回调给出 Bitmap
 */

public class CameraxView extends ConstraintLayout {
    /**
     * Shared by takePhoto and PhotoSaveCallback, so every file they create is named image_
     * followed by the current milliseconds and the suffix.
     */
    public static final FileNamer namer = new FileNamer();

    public ProcessCameraProvider cameraProvider;
    public ImageCapture imageCapture;
    public Preview preview;
    public ImageAnalysis analysis;
    public Camera camera;
    public ExecutorService cameraExecutor;
    public PreviewView previewView;
    /**
     * Set only after bindToLifecycle succeeds. Once it is true, startCamera returns early and a
     * second start does nothing.
     */
    public boolean isBound;

    /**
     * Analysis gets a copy of this at bind time, while PhotoSaveCallback reads it through
     * getCallback on every result.
     */
    public CaptureCallback callback;
    /**
     * Read only when bindCamera runs, so changing it later has no effect until the next bind.
     */
    public int lensFacing;
    /**
     * Consulted only by PhotoSaveCallback, and only for the front lens.
     */
    public boolean mirrorFront;

    public CameraxView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Static entry points used by ProviderReadyRunnable once the provider future completes.
     */
    public static final void setCameraProvider(CameraxView view, ProcessCameraProvider provider) {
        view.cameraProvider = provider;
    }

    public static final void bindWhenReady(CameraxView view, LifecycleOwner lifecycleOwner) {
        view.bindCamera(lifecycleOwner);
    }

    /**
     * Each frame is converted to bytes by Converter, decoded into a Bitmap and passed to
     * deliverBitmap. Frames that fail to convert or decode reach no callback.
     */
    public static final class ImageAnalyzer implements ImageAnalysis.Analyzer {
        public CaptureCallback callback;

        public ImageAnalyzer(Function1<? super Double, Unit> listener) {
            // 监听器只放入局部列表，不会被调用
            List<Function1<? super Double, Unit>> listeners = new ArrayList<>();
            if (listener != null) {
                listeners.add(listener);
            }
        }

        public final void setCallback(CaptureCallback callback) {
            this.callback = callback;
        }

        public void deliverBitmap(Bitmap bitmap) {

            // 在这里添加帧处理逻辑
            if (callback != null) {
                callback.onBitmap(bitmap);
            }
            MLog.d("cameraview", "bitmap:" + bitmap);
        }

        @Override
        public void analyze(ImageProxy image) {
            try {

                byte[] bs = Converter.toBytes(image);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = false;
                // decodeByteArray returns null when the bytes are not a decodable image, so such
                // frames are dropped silently.
                Bitmap bitmap = BitmapFactory.decodeByteArray(bs, 0, bs.length, options);
                if (bitmap != null) {
                    deliverBitmap(bitmap);
                }


            } catch (Exception ignored) {

            }

            // The frame must be closed before CameraX hands over the next one. This call sits
            // outside the try so it runs even when conversion throws.
            image.close();

        }
    }


    public CameraxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CameraxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The listener runs on the main executor once the future completes, and a null owner means
     * nothing happens. isBound only turns true after binding, so repeated calls before then each
     * queue a bind.
     */
    public final void startCamera(LifecycleOwner lifecycleOwner) {
        if (this.isBound)
            return;

        if (lifecycleOwner != null) {
            ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(getContext());
            cameraProviderFuture.addListener(new ProviderReadyRunnable(cameraProviderFuture, this, lifecycleOwner), ContextCompat.getMainExecutor(getContext()));
        }


    }

    public final void bindCamera(LifecycleOwner lifecycleOwner) {
        // 根据屏幕尺寸选择最接近的宽高比（4:3 或 16:9），屏幕未就绪时按 480x640 计算

        int ratio = aspectRatio(480, 640);

        if (previewView.getDisplay() != null) {
            // 如果设备的屏幕准备好了则执行

            DisplayMetrics metrics = new DisplayMetrics();
            this.previewView.getDisplay().getRealMetrics(metrics);
            Log.d("CameraxView", "Screen metrics: " + metrics.widthPixels + " x " + metrics.heightPixels);
            // Example: 1080x2340 gives 2340/1080 ≈ 2.17. That is 0.83 from 4/3 and 0.39 from 16/9,
            // so RATIO_16_9 is chosen.
            ratio = this.aspectRatio(metrics.widthPixels, metrics.heightPixels);
        }

        Log.d("CameraxView", "Preview aspect ratio: " + ratio);
        Display display = this.previewView.getDisplay();
        // Without an attached display, every use case targets rotation 0.
        int rotation = display != null ? display.getRotation() : 0;


        Log.d("CameraxView", "rotation=" + rotation);
        // Nothing is built until ProviderReadyRunnable has stored the provider.
        ProcessCameraProvider provider = this.cameraProvider;
        if (provider != null) {

            // CameraSelector 决定使用前置还是后置摄像头
            CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(lensFacing).build();

            // Preview
            this.preview =
                    new Preview.Builder()
                            .setTargetAspectRatio(ratio)
                            .setTargetRotation(rotation)
                            .build();

            /**
             * ImageCapture 是以与长宽比对应的分辨率拍摄和保存照片的用例
             * 构建这个用例，并设置其的 ImageCapture.Builder 目标宽高比和首选旋转角度。
             */
            this.imageCapture =
                    new ImageCapture.Builder()
                            .setCaptureMode(1)
                            .setTargetAspectRatio(ratio)
                            .setTargetRotation(this.lensFacing == CameraSelector.LENS_FACING_FRONT ? Surface.ROTATION_180 : rotation)
                            .build();

            // 配置 ImageAnalysis 要生成的用例 ImageProxy 并传递给的对象 ImageAnalysis.Analyzer 在 CameraXExecutor 他们的参数。

            ImageAnalyzer analyzer = new ImageAnalyzer(DoubleLambda.INSTANCE);
            // The callback is copied into the analyzer here, so a later setCallback on the view
            // does not reach analysis frames until the next bind.
            analyzer.setCallback(callback);

            ImageAnalysis imageAnalysis =
                    new ImageAnalysis.Builder()

                            .setTargetAspectRatio(ratio)
                            .setTargetRotation(rotation)
                            .build();
            // Analysis runs on cameraExecutor, the same single thread that takePhoto passes for
            // its save callbacks.
            imageAnalysis.setAnalyzer(cameraExecutor, analyzer);
            this.analysis = imageAnalysis;

            // 将用例绑定到生命周期的摄像机 ImageCapture, ImageAnalysis, Preview
            provider.unbindAll();
            try {

                // The unbindAll call above detaches earlier use cases, so this bind replaces them.
                // A failure is only logged and leaves isBound false, so startCamera may try again.
                this.camera = provider.bindToLifecycle(lifecycleOwner, cameraSelector, this.preview, this.imageCapture, this.analysis);


                // 绑定成功后为预览设置 surface
                if (this.preview != null){
                    this.preview.setSurfaceProvider(this.previewView.getSurfaceProvider());
                }
                this.isBound = true;
            } catch (Exception e) {
                Log.e("CameraxView", "Use case binding failed", e);
                MLog.e("cameraxview", e.getMessage());
            }
        }

    }

    public final void initView(Context context) {
        // Each view owns its own executor; release shuts it down.
        this.cameraExecutor = Executors.newSingleThreadExecutor();

        // With attachToRoot true, root is this view itself, and the layout must contain
        // preview_view because bindCamera uses previewView without a null check.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_camerax_view, this, true);
        this.previewView = (PreviewView) root.findViewById(R.id.preview_view);
    }

    /**
     * Does nothing until bindCamera has built imageCapture.
     */
    public final void takePhoto() {
        try {
            ImageCapture imageCapture = this.imageCapture;
            if (imageCapture == null) {
                return;
            }

            File directory = new File(FileUtil.getFilePath());
            // The name is image_<currentTimeMillis>.jpg inside FileUtil's directory, and the file
            // is created up front if it is missing.
            File photoFile = FileNamer.buildFile(CameraxView.namer, directory, ".jpg");
            if (!photoFile.exists()) {
                photoFile.createNewFile();
                photoFile.setWritable(true);
            }
            Log.e("CameraxView", photoFile.getAbsolutePath() + " " + photoFile.canWrite());
            ImageCapture.Metadata metadata = new ImageCapture.Metadata();
            // For the front lens, CameraX writes the saved image flipped left to right.
            metadata.setReversedHorizontal(this.lensFacing == CameraSelector.LENS_FACING_FRONT);
            ImageCapture.OutputFileOptions outputOptionBuilder = new ImageCapture.OutputFileOptions.Builder(photoFile)
                            .setMetadata(metadata)
                            .build();

            ExecutorService executorService = this.cameraExecutor;
            if (executorService != null) {
                // If the executor is null, the capture is skipped without any callback.
                imageCapture.takePicture(outputOptionBuilder, executorService, new PhotoSaveCallback(imageCapture, outputOptionBuilder, photoFile, directory, this));
            }
        } catch (Throwable throwable) {
            // Checked exceptions, such as an IOException from createNewFile, propagate unchanged
            // without being declared.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * 清除相机资源
     */
    public final void release() {
        // Clears the analyzer before stopping the executor. The bound use cases stay attached to
        // the lifecycle owner.
        ImageAnalysis imageAnalysis = this.analysis;
        if (imageAnalysis != null) {
            imageAnalysis.clearAnalyzer();
        }
        ExecutorService executorService = this.cameraExecutor;
        if (executorService != null) {
            executorService.shutdown();
        }
    }

    /**
     * Picks the closer of 4:3 and 16:9 for the long-to-short ratio, and ties go to 4:3. Example:
     * 480x640 gives exactly 4/3, so RATIO_4_3 is chosen. A zero side gives Infinity, which is
     * equally far from both and yields 4:3.
     */
    public final int aspectRatio(int width, int height) {
        double previewRatio = (double) Math.max(width, height) / Math.min(width, height);
        if (Math.abs(previewRatio - ((double) 4 / 3)) <= Math.abs(previewRatio - ((double) 16 / 9))) {
            return AspectRatio.RATIO_4_3;
        }
        return AspectRatio.RATIO_16_9;
    }


    /**
     * The unchecked cast erases to Throwable, so any throwable leaves the method unwrapped; the
     * return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public final CaptureCallback getCallback() {
        return callback;
    }

    public final void setCallback(CaptureCallback callback) {
        this.callback = callback;
    }

    public final int getLensFacing() {
        return lensFacing;
    }

    public final void setLensFacing(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    public final boolean getMirrorFront() {
        return mirrorFront;
    }

    public final void setMirrorFront(boolean mirrorFront) {
        this.mirrorFront = mirrorFront;
    }

    public static final class FileNamer {

        public FileNamer() {
        }

        /**
         * Builds a file in the given directory whose name begins with "image_",
         * followed by the current system time in milliseconds and the given suffix.
         */
        public final File buildImageFile(File directory, String format) {
            return new File(directory, "image_" + System.currentTimeMillis() + format);
        }

        /**
         * Delegates to the instance method. Two calls within the same millisecond yield the same
         * name.
         */
        public static final File buildFile(CameraxView.FileNamer namer, File directory, String format) {
            return namer.buildImageFile(directory, format);
        }
    }

}
