package com.app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

/**
 * 图片尺寸与位图读取
 */
public class ImageUtil {
    private static final int MAX_DECODE_SIDE = 1920;

    /**
     * 聊天图片的显示宽高：长边缩放到 150dp，短边不小于 60dp；没有尺寸时为 100dp 的方块
     */
    public static int[] getPicFixWidtAndHeight(int width, int height) {
        int max = DisplayHelper.dp2px(150);
        int min = DisplayHelper.dp2px(60);
        if (width <= 0 || height <= 0) {
            int side = DisplayHelper.dp2px(100);
            return new int[]{side, side};
        }
        float scale = (float) max / Math.max(width, height);
        int w = Math.max(min, Math.round(width * scale));
        int h = Math.max(min, Math.round(height * scale));
        return new int[]{w, h};
    }

    /**
     * 图片文件的宽高，格式 "宽X高"；读不出时返回空串
     */
    public static String getBitmapSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return "";
        }
        return options.outWidth + "X" + options.outHeight;
    }

    public static void releaseBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    public static Bitmap loadFile(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * 读出按拍摄方向转正的位图，长边超过 MAX_DECODE_SIDE 时按 2 的倍数缩小读取
     */
    public static Bitmap getRightBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_DECODE_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int degree = 0;
        try {
            ExifInterface exif = new ExifInterface(path);
            degree = exif.getRotationDegrees();
        } catch (Exception e) {
            MLog.e("ImageUtil", "exif " + e.getMessage());
        }
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }
}
