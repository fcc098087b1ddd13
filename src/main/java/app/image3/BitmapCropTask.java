/*
 * Crops, rotates and optionally downscales a bitmap on a background thread, then writes the result
 * to a destination file, or copies the source file unchanged when no edit is needed. The
 * constructor copies the geometry and save options into fields. doInBackground checks the inputs,
 * runs performCrop and returns any error as a value rather than throwing it. onPostExecute, on the
 * main thread, passes either the destination Uri with the crop offsets and size, or the error, to
 * the callback.
 */
package app.image3;

import crop.model.CropGeometry;
import crop.model.SaveOptions;
import androidx.exifinterface.media.ExifInterface;

import app.util2.BuildVersion;
import app.util2.ExifUtils;
import app.util2.FileCopier;
import app.util.IoUtils;
import media.mime.MediaTypes;

import crop.callback.UriLoadCallback;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

public class BitmapCropTask extends AsyncTask<Void, Void, Throwable> {

    /**
     * A weak reference keeps the task from holding the context alive; saveBitmap writes nothing
     * once it is gone.
     */
    public final WeakReference<Context> contextRef;
    public final RectF imageRect;
    public final RectF cropRect;
    public final int maxWidth;
    public final int maxHeight;
    public final Bitmap.CompressFormat compressFormat;
    public final int quality;
    public final String srcPath;
    public final String destPath;
    public final UriLoadCallback callback;

    /**
     * Replaced by each scaled or rotated copy, with the previous bitmap recycled when a new one is
     * made.
     */
    public Bitmap bitmap;
    /**
     * Computed by performCrop in bitmap pixels and passed to the callback on success.
     */
    public int cropX, cropY;
    public int cropWidth, cropHeight;
    public float scale;
    public float rotation;

    public BitmapCropTask(Context context, Bitmap bitmap,
                          CropGeometry geometry, SaveOptions options, UriLoadCallback callback) {
        contextRef = new WeakReference<>(context);
        this.bitmap = bitmap;

        imageRect = geometry.getImageRect();
        cropRect = geometry.getCropRect();
        scale = geometry.getScale();
        rotation = geometry.getRotation();

        maxWidth = options.getMaxWidth();
        maxHeight = options.getMaxHeight();
        compressFormat = options.getCompressFormat();
        quality = options.getQuality();
        srcPath = options.getSrcPath();
        destPath = options.getDestPath();

        this.callback = callback;
    }

    @Override
    public Throwable doInBackground(Void... params) {
        // Bad input is returned as an exception, so it reaches onLoadFailed instead of crashing
        // the background thread.
        if (bitmap == null) {
            return new NullPointerException("ViewBitmap is null");
        } else if (bitmap.isRecycled()) {
            return new NullPointerException("ViewBitmap is recycled");
        } else if (cropRect.isEmpty()) {
            return new NullPointerException("CurrentImageRect is empty");
        }

        try {
            performCrop();
            // Drops the reference once the crop is done, so the task no longer holds the bitmap.
            bitmap = null;
        } catch (Throwable e) {
            return e;
        }

        return null;
    }

    /**
     * Returns true whenever both maximum sizes are set, or the rotation is non-zero, or any edge
     * differs by more than the tolerance. For 2500x1800, round(2.5) is 3, so the tolerance is 4
     * pixels.
     */
    public final boolean shouldCrop(int width, int height) {
        // Allowed deviation grows by one pixel per 1000 px of the larger side
        int pixelError = 1;
        pixelError += Math.round(Math.max(width, height) / 1000f);
        return (maxWidth > 0 && maxHeight > 0)
                || Math.abs(imageRect.left - cropRect.left) > pixelError
                || Math.abs(imageRect.top - cropRect.top) > pixelError
                || Math.abs(imageRect.bottom - cropRect.bottom) > pixelError
                || Math.abs(imageRect.right - cropRect.right) > pixelError
                || rotation != 0;
    }

    @Override
    public void onPostExecute(Throwable t) {
        // A null callback means the result is dropped silently.
        if (callback != null) {
            if (t == null) {
                callback.onLoadSuccess(Uri.fromFile(new File(destPath)), cropX, cropY, cropWidth, cropHeight);
            } else {
                callback.onLoadFailed(t);
            }
        }
    }

    public final void saveBitmap(Bitmap croppedBitmap) throws FileNotFoundException {
        Context context = getContext();
        if (context == null) return;

        OutputStream outputStream = null;
        try {
            outputStream = context.getContentResolver().openOutputStream(Uri.fromFile(new File(destPath)));
            // The cropped bitmap is recycled right after compressing, and the stream is closed in
            // finally even if compress throws.
            croppedBitmap.compress(compressFormat, quality, outputStream);
            croppedBitmap.recycle();
        } finally {
            IoUtils.closeQuietly(outputStream);
        }
    }

    public final Context getContext() {
        return contextRef.get();
    }

    public final boolean performCrop() throws IOException {
        // Scale the bitmap down when the result would exceed the maximum size
        if (maxWidth > 0 && maxHeight > 0) {
            // Converts the on-screen size to bitmap pixels. For a width of 2000 at scale 0.5 this
            // gives 4000; with a 3000 height and both limits at 1000, minScale is 0.25, the bitmap
            // shrinks to a quarter, and scale becomes 0.5 / 0.25 = 2, so 2000 / 2 = 1000 fits.
            float width = imageRect.width() / scale;
            float height = imageRect.height() / scale;

            if (width > maxWidth || height > maxHeight) {
                float widthScale = maxWidth / width;
                float heightScale = maxHeight / height;
                float minScale = Math.min(widthScale, heightScale);

                Bitmap tmp = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * minScale),
                        Math.round(bitmap.getHeight() * minScale), false);
                // createScaledBitmap may return the same instance, so only a different result lets
                // the old bitmap be recycled.
                if (bitmap != tmp) {
                    bitmap.recycle();
                }
                bitmap = tmp;

                scale /= minScale;
            }
        }

        if (rotation != 0) {
            Matrix m = new Matrix();
            // Rotates about the bitmap centre; with a matrix, createBitmap sizes the result to
            // hold the rotated image.
            m.setRotate(rotation, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
            Bitmap tmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
            if (bitmap != tmp) {
                bitmap.recycle();
            }
            bitmap = tmp;
        }

        // The offsets and size are divided by the updated scale. For example, imageRect.left 100,
        // cropRect.left 40 and scale 2 give cropX = round(60 / 2) = 30.
        cropX = Math.round((imageRect.left - cropRect.left) / scale);
        cropY = Math.round((imageRect.top - cropRect.top) / scale);
        cropWidth = Math.round(imageRect.width() / scale);
        cropHeight = Math.round(imageRect.height() / scale);

        boolean shouldCrop = shouldCrop(cropWidth, cropHeight);
        Log.i("BitmapCropTask", "Should crop: " + shouldCrop);

        if (shouldCrop) {
            // EXIF is read from the source before the cropped file is written, so it can be copied
            // onto the new file afterwards.
            ExifInterface exif = null;
            ParcelFileDescriptor pfd = null;
            // Content URIs are read through a file descriptor
            if (BuildVersion.isNewApi() && MediaTypes.isContentUri(srcPath)) {
                pfd = getContext().getContentResolver().openFileDescriptor(Uri.parse(srcPath), "r");
                FileDescriptor fd = pfd.getFileDescriptor();
                exif = new ExifInterface(new FileInputStream(fd));
            } else {
                exif = new ExifInterface(srcPath);
            }

            saveBitmap(Bitmap.createBitmap(bitmap, cropX, cropY, cropWidth, cropHeight));

            // EXIF is copied only for JPEG output, with the new width and height.
            if (compressFormat.equals(Bitmap.CompressFormat.JPEG)) {
                ExifUtils.copyExif(exif, cropWidth, cropHeight, destPath);
            }

            if (pfd != null) {
                IoUtils.closeQuietly(pfd);
            }

            // True means a cropped bitmap was written. doInBackground ignores this value.
            return true;
        } else {
            // Nothing to change: copy the source file as it is
            if (BuildVersion.isNewApi() && MediaTypes.isContentUri(srcPath)) {
                // A content URI is opened read-only through its file descriptor, which is closed
                // after the copy.
                ParcelFileDescriptor pfd = getContext().getContentResolver().openFileDescriptor(Uri.parse(srcPath), "r");
                FileDescriptor fd = pfd.getFileDescriptor();
                FileCopier.copyStream(new FileInputStream(fd), destPath);
                IoUtils.closeQuietly(pfd);
            } else {
                // Plain paths are copied file to file.
                FileCopier.copyFile(srcPath, destPath);
            }


            return false;
        }
    }
}
