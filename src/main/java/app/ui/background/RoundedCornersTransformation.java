/*
 * Center-crops a bitmap to the output's aspect ratio and draws it through a rounded rectangle with
 * a separate radius for each corner. Radii are given at output size and are rescaled to the crop's
 * pixel size before drawing, and the output bitmap is requested from Glide's pool.
 */
package app.ui.background;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;

import java.security.MessageDigest;

public class RoundedCornersTransformation implements Transformation<Bitmap> {

    /**
     * This is fetched from the context's Glide instance at construction, and is used to get the
     * output bitmap and to wrap the result.
     */
    public BitmapPool bitmapPool;

    public float topLeftRadius;
    public float bottomLeftRadius;
    public float topRightRadius;
    public float bottomRightRadius;

    public RoundedCornersTransformation(Context context, float topLeft, float bottomLeft, float topRight, float bottomRight) {

        bitmapPool = Glide.get(context).getBitmapPool();
        this.topLeftRadius = topLeft;
        this.bottomLeftRadius = bottomLeft;
        this.topRightRadius = topRight;
        this.bottomRightRadius = bottomRight;

    }

    /**
     * @param resource 来源bitmap
     * @param outWidth  目标视图的宽度
     * @param outHeight 目标试图的高度
     **/
    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {

        //(1) 裁剪源图符合to_view宽高比 (居中裁剪)
        Bitmap bitmap = resource.get();

        int bitmap_clipped_width;
        int bitmap_clipped_height;

        // For a wide output the full source width is kept and the height comes from the output
        // ratio: output 200x100 with source 400x300 gives a 400x200 crop. If that height is taller
        // than the source, the height is capped and the width derived instead.
        if (outWidth > outHeight) {

            float to_hw_ratio = (float) outHeight / outWidth;
            bitmap_clipped_width = bitmap.getWidth();
            bitmap_clipped_height = (int) (bitmap.getWidth() * to_hw_ratio);
            if (bitmap_clipped_height > bitmap.getHeight()) {

                bitmap_clipped_height = bitmap.getHeight();
                bitmap_clipped_width = (int) (bitmap.getHeight() * ((float) outWidth / outHeight));
            }

        } else if (outWidth < outHeight) {

            // For a tall output the full source height is kept: output 100x200 with source 300x400
            // gives a 200x400 crop.
            float to_wh_ratio = (float) outWidth / outHeight;

            bitmap_clipped_width = (int) (bitmap.getHeight() * to_wh_ratio);
            bitmap_clipped_height = bitmap.getHeight();
            if (bitmap_clipped_width > bitmap.getWidth()) {
                bitmap_clipped_width = bitmap.getWidth();
                bitmap_clipped_height = (int) (bitmap.getWidth() * ((float) outHeight / outWidth));
            }
        } else {
            // A square output takes the largest centered square, whose side is the shorter source
            // side.
            bitmap_clipped_width = Math.min(bitmap.getWidth(), bitmap.getHeight());
            bitmap_clipped_height = bitmap_clipped_width;
        }

        // The radii are scaled in place to the size of the cropped image
        float source_to_crop_ratio = (float) bitmap_clipped_height / outHeight;
        // Example: a crop height of 400 for an output height of 200 gives a ratio of 2, so a 10 px
        // radius becomes 20 px on the crop.
        topLeftRadius *= source_to_crop_ratio;
        bottomLeftRadius *= source_to_crop_ratio;
        topRightRadius *= source_to_crop_ratio;
        bottomRightRadius *= source_to_crop_ratio;

        //(2) assign rounded corner paint of cropped image
        Bitmap result = bitmapPool.get(bitmap_clipped_width, bitmap_clipped_height, Bitmap.Config.ARGB_8888);
        // If the pool gives back null, a new bitmap the size of the crop is created.
        if (result == null) {
            result = Bitmap.createBitmap(bitmap_clipped_width, bitmap_clipped_height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // 创建着色器
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        //裁剪多余的图
        int margin_h = (bitmap.getWidth() - bitmap_clipped_width) / 2;
        // Example: source 400x300 with crop 400x200 gives margin_v 50, so the shader shifts up 50
        // px and the output shows the centered rows.
        int margin_v = (bitmap.getHeight() - bitmap_clipped_height) / 2;
        if (margin_h != 0 || margin_v != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-margin_h, -margin_v);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rect = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());

        //@param radii: float The x and y radii of the arc at the four corners
        float[] radii =
                {topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                        bottomRightRadius, bottomRightRadius,
                        bottomLeftRadius, bottomLeftRadius};

        Path path = new Path();
        // The radii go clockwise from top-left (top-left, top-right, bottom-right, bottom-left),
        // with an equal x and y value for each corner.
        path.addRoundRect(rect, radii, Path.Direction.CW);
        canvas.drawPath(path, paint);

        //将原图裁剪匹配to_view比例并应用圆角，输出。
        return com.bumptech.glide.load.resource.bitmap.BitmapResource.obtain(result, bitmapPool);

    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }

}
